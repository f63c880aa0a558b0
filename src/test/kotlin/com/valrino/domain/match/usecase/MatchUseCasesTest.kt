/*
 * Tests the match list and reminder use cases over a MatchRepository whose MatchApi is a Retrofit
 * client on a MockWebServer. Each test queues responses in call order, runs GetMatchListUseCase,
 * UpdateRemindUseCase, DeleteRemindUseCase or MatchRowsUseCase, and checks the mapped Success or
 * the passed-on Failure. takeRequest then checks the path and method the use case sent. The
 * companion holds two match detail bodies: one scored and shown, and one marked hidden.
 */
package com.valrino.domain.match.usecase

import androidx.test.core.app.ApplicationProvider
import app.match.api.MatchApi
import app.match.api.MatchApiService
import app.network.result.CallAdapterFactory
import app.network.result.HttpError
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valrino.config.adapter.AdsAdapter
import com.valrino.config.adapter.DateAdapter
import com.valrino.core.model.AppConfig
import com.valrino.data.match.repository.MatchRepository
import com.valrino.domain.match.model.LiveStatus
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.ResourceProvider
import result.Failure
import result.Success
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class MatchUseCasesTest {
    private val server = MockWebServer()

    // Built as AppContainer.buildRetrofit and provideMatchRepository do.
    private val repository = MatchRepository(
        MatchApiService(
            Retrofit.Builder()
                .baseUrl(server.url("/api/fa/"))
                .client(OkHttpClient())
                .addConverterFactory(
                    MoshiConverterFactory.create(
                        Moshi.Builder().add(DateAdapter()).add(AdsAdapter()).add(KotlinJsonAdapterFactory()).build()
                    )
                )
                .addCallAdapterFactory(CallAdapterFactory())
                .build()
                .create(MatchApi::class.java)
        )
    )

    /**
     * The fourth argument is the server's root URL and the ninth is true; only MatchRowsUseCase
     * takes this config.
     */
    private val appConfig = AppConfig(
        "id", "android_app", "app", server.url("/").toString(), false, 1, "", "", true, "store", "1.0", "app",
    )

    /**
     * Shared by the row tests; JUnit builds a new instance for each test.
     */
    private val matchRows = MatchRowsUseCase(ResourceProvider(ApplicationProvider.getApplicationContext()), repository, appConfig)

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun liveStatusMapsStreamAndEndFlags() = runBlocking {
        // The first body is a live stream; the second has no link and an upper-case end flag.
        server.enqueue(MockResponse().setBody("""{"m3u8":"https://s/live.m3u8","live_end":"no"}"""))
        server.enqueue(MockResponse().setBody("""{"m3u8":null,"live_end":"YES"}"""))
        val useCase = GetMatchListUseCase(repository)

        // A present m3u8 with live_end "no" gives isLive true and isLiveEnd false.
        assertEquals(Success(LiveStatus("https://s/live.m3u8", isLive = true, isLiveEnd = false)), useCase.fetchLiveStatus("u-1"))
        // Only the first request's path is checked.
        assertEquals("/api/fa/v1/sport/sport/get_match_live_status?uuid=u-1", server.takeRequest().path)
        // no stream link: not live and an empty link; the end flag ignores case
        assertEquals(Success(LiveStatus("", isLive = false, isLiveEnd = true)), useCase.fetchLiveStatus("u-2"))
    }

    @Test
    fun liveStatusErrorIsPassedOn() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500).setBody("down"))

        assertEquals(Failure(HttpError(500, "Server Error", "down")), GetMatchListUseCase(repository).fetchLiveStatus("u-1"))
    }

    @Test
    fun remindUpdateAndDeleteKeepTheMessage() = runBlocking {
        // One body for the reminder that is set and one for the reminder that is removed, consumed
        // in that order.
        server.enqueue(MockResponse().setBody("""{"msg":"reminder set"}"""))
        server.enqueue(MockResponse().setBody("""{"msg":"reminder removed"}"""))

        assertEquals(Success("reminder set"), UpdateRemindUseCase(repository).updateRemind(12))
        assertEquals(Success("reminder removed"), DeleteRemindUseCase(repository).deleteRemind(12))

        // Requests are taken in the order they were sent, so this is the remind call.
        server.takeRequest().let {
            assertEquals("POST", it.method)
            assertEquals("/api/fa/v1/sport/sport/remind_match?match_id=12", it.path)
        }
        // Only the unremind path is checked, not its method.
        assertEquals("/api/fa/v1/sport/sport/unremind_match?match_id=12", server.takeRequest().path)
    }

    @Test
    fun remindFailureIsPassedOn() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(401).setBody("login"))

        assertEquals(Failure(HttpError(401, "Client Error", "login")), UpdateRemindUseCase(repository).updateRemind(12))
    }

    @Test
    fun matchesOfAJalaliDateBecomeOneUntitledRow() = runBlocking {
        // The top-level JSON is a flat array of match details, not grouped rows.
        server.enqueue(MockResponse().setBody("[$DETAIL_SCORED, $DETAIL_HIDDEN]"))

        // The Jalali date string is sent unchanged as the date query parameter.
        val rows = (matchRows.fetchMatchRows("1403-10-04") as Success).value

        assertEquals("/api/fa/v1/sport/sport/get_match_list_data?date=1403-10-04", server.takeRequest().path)
        // A dated list becomes a single row with an empty title that is not marked live.
        val row = rows.single()
        assertEquals("", row.title)
        assertEquals(false, row.isLive)
        // the hidden match is dropped; the shown one carries its Persian start time and score title
        val item = row.items.single()
        assertEquals("۱۸:۳۰", item.persianStartTime)
        // The title is built as "league: team1 result1 - result2 team2", so 2 and 0 give
        // "Esteghlal 2 - 0 Persepolis".
        assertEquals("Pro League: Esteghlal 2 - 0 Persepolis", item.title)
    }

    @Test
    fun withoutADateEveryGroupIsLoaded() = runBlocking {
        // Without a date the response is grouped, with type, title and details per group.
        server.enqueue(MockResponse().setBody("""[{"type":"live","title":"Live now","match_detail":[$DETAIL_SCORED]}]"""))

        val row = (matchRows.fetchMatchRows(null) as Success).value.single()

        // A null date switches to the "_app" endpoint, which has no query.
        assertEquals("/api/fa/v1/sport/sport/get_match_list_data_app", server.takeRequest().path)
        assertEquals("Live now", row.title)
        assertEquals(true, row.isLive)
        // live rows here get no refresh item
        assertEquals(listOf("1"), row.items.map { it.id })
    }

    @Test
    fun matchRowsErrorIsPassedOn() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(404).setBody("no matches"))

        // The 404 response comes back unchanged as a Failure.
        assertEquals(Failure(HttpError(404, "Client Error", "no matches")), matchRows.fetchMatchRows("1403-10-05"))
    }

    private companion object {
        /**
         * A shown match with scores and a Persian start time, so its title takes the score form.
         */
        val DETAIL_SCORED = """
            {"id":"1","uuid":"u1","title":"Esteghlal - Persepolis","team1_name":"Esteghlal","team2_name":"Persepolis",
             "result_team1":2,"result_team2":0,"reporter_name":"r","league_f_tag_name":"Pro League",
             "thumb_mobile":"m.jpg","thumb_website":"tv.jpg","start_time_hour_minute":"۱۸:۳۰","show_match":"yes"}
        """.trimIndent()
        /**
         * Marked with show_match "no", so the rows test expects it to be dropped.
         */
        val DETAIL_HIDDEN = """
            {"id":"2","uuid":"u2","title":"C - D","reporter_name":"r","thumb_website":"","show_match":"no"}
        """.trimIndent()
    }
}
