/*
 * Tests HomeDataUseCase over a HomeRepository whose HomeApi is a Retrofit client on a
 * MockWebServer. Responses are parsed with a Moshi that routes HomeDataResponse to its own
 * adapter. useCase(isMobile) differs only in the device flag of AppConfig, so one JSON body shows
 * how mobile and TV builds filter and extend the rows. The section titles the test passes in
 * become row titles. The second test checks that an HTTP error comes back as a Failure with the
 * server's status and body.
 */
package com.valrino.domain.home.usecase

import app.compat.ValueHolder
import app.home.json.HomeDataResponseJsonAdapter
import app.network.result.CallAdapterFactory
import app.network.result.HttpError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valrino.config.adapter.AdsAdapter
import com.valrino.config.adapter.DateAdapter
import com.valrino.core.model.AppConfig
import com.valrino.core.model.HomeDataResponse
import com.valrino.data.home.remote.HomeApi
import com.valrino.data.home.repository.HomeRepository
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resource.ResourceProvider
import result.Failure
import result.Success
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class HomeDataUseCaseTest {
    private val server = MockWebServer()

    /**
     * The first factory returns HomeDataResponseJsonAdapter only for HomeDataResponse and null for
     * every other type, so Moshi falls through to the later adapters. Moshi asks adapters in the
     * order they are added, so KotlinJsonAdapterFactory comes last as the general fallback.
     */
    private val moshi = Moshi.Builder()
        .add(JsonAdapter.Factory { type, _, moshi ->
            if (type == HomeDataResponse::class.java) HomeDataResponseJsonAdapter(moshi) else null
        })
        .add(DateAdapter()).add(AdsAdapter()).add(KotlinJsonAdapterFactory())
        .build()

    /**
     * Every call builds a new Retrofit client against the same server. The ninth AppConfig
     * argument is the isMobile flag, and the other arguments are fixed.
     */
    private fun useCase(isMobile: Boolean) = HomeDataUseCase(
        AppConfig("1", "android_app", "sport", "", false, 1, "", "", isMobile, "", "1.0", "sport"),
        ResourceProvider(RuntimeEnvironment.getApplication()),
        HomeRepository(
            ValueHolder(
                Retrofit.Builder()
                    .baseUrl(server.url("/api/fa/"))
                    .client(OkHttpClient())
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .addCallAdapterFactory(CallAdapterFactory())
                    .build()
                    .create(HomeApi::class.java)
            )
        )
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun homeRowsFollowTheDeviceAndTheSectionsPresent() = runBlocking {
        // Two responses are queued because two use cases are each called once; MockWebServer
        // serves them in FIFO order.
        server.enqueue(MockResponse().setBody(HOME_JSON))
        server.enqueue(MockResponse().setBody(HOME_JSON))

        val mobile = (useCase(true).fetchHomeData("Teams", "Games", "Football", "Other") as Success).value
        val tv = (useCase(false).fetchHomeData("Teams", "Games", "Football", "Other") as Success).value

        // takeRequest returns the first recorded request, the mobile one; the TV request is not
        // checked.
        assertEquals("/api/fa/v2/home/home/get_home_data", server.takeRequest().path)
        // Sliders are kept for the own device type only.
        assertEquals(listOf("s-app"), mobile.slider.map { it.id })
        assertEquals(listOf("s-tv"), tv.slider.map { it.id })
        // A played match is titled with its score; TV adds a refresh item to a live row.
        assertEquals(listOf("Cup: A 2 - 1 B"), mobile.matches.single().items.map { it.title })
        // The live row in HOME_JSON has one match, m-1; the TV build appends an item with id
        // "refresh", while mobile gets only the match.
        assertEquals(listOf("m-1", "refresh"), tv.matches.single().items.map { it.id })
        // Absent top sections give no row, absent video sections an empty one.
        assertEquals(listOf("t/1"), mobile.topTeams!!.tags.map { it.tags })
        assertNull(mobile.topGames)
        // The football video section is missing from HOME_JSON, yet the row exists with the passed
        // title "Football" and zero items.
        assertEquals("Football" to 0, mobile.footballVideos!!.title to mobile.footballVideos!!.items.size)
        // The item image comes from posters.aparat_video_big_poster and the id from uuid.
        assertEquals(listOf("v-1" to "b.jpg"), mobile.otherVideos!!.items.map { it.id to it.image })
    }

    @Test
    fun serverErrorComesBackAsFailure() = runBlocking {
        // With no body parsing on error, the raw "busy" text ends up in HttpError.
        server.enqueue(MockResponse().setResponseCode(503).setBody("busy"))

        val error = (useCase(true).fetchHomeData("Teams", "Games", "Football", "Other") as Failure).error

        assertEquals(HttpError(503, "Server Error", "busy"), error)
    }

    private companion object {
        /**
         * Returns an unclosed JSON object fragment; device_type is the field the use case filters
         * sliders on.
         */
        fun slider(id: String, device: String) = """
            {"id": "$id", "pic": "p.png", "link": "/l", "uuid": "u-$id", "title": "Final", "tag_name": "cup",
             "priority": "1", "video_link": "", "match_title": "A - B", "team1_fname": "A", "team2_fname": "B",
             "new_slider_image": "n.png", "device_type": "$device"}
        """

        /**
         * Four sections are present: sliders for both devices, one live match scored 2-1, one top
         * team and one other video. There is no top_game or football section, which drives the
         * null and empty-row checks.
         */
        val HOME_JSON = """
            {"data": {"attributes": [
              {"type": "home_sliders", "data": [${slider("s-app", "android_app")}, ${slider("s-tv", "android_tv")}]},
              {"type": "live_match", "data": [{"type": "live", "title": "Live", "match_detail": [
                {"id": "m-1", "uuid": "u-1", "title": "Match", "team1_name": "A", "team2_name": "B",
                 "result_team1": 2, "result_team2": 1, "reporter_name": "r", "league_f_tag_name": "Cup",
                 "thumb_website": "t.png"}]}]},
              {"type": "top_team", "data": [{"link": "t/1", "name": "Esteghlal", "image": "e.png"}]},
              {"type": "other_videos", "data": [{"uuid": "v-1", "title": "Goals", "video_link": "",
                "posters": {"aparat_video_big_poster": "b.jpg"}}]}
            ]}}
        """.trimIndent()
    }
}
