/*
 * Checks MatchRepository.getMatch over Retrofit on MockWebServer, using the app's Date and Ads
 * adapters and the result call adapter. A successful body is unwrapped from data.attributes into a
 * match whose string flags become enums and whose start time becomes a Date. An HTTP error becomes
 * a Failure carrying an HttpError.
 */
package com.valrino.data.match.repository

import app.match.api.MatchApi
import app.match.api.MatchApiService
import app.network.result.CallAdapterFactory
import app.network.result.HttpError
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valrino.config.adapter.AdsAdapter
import com.valrino.config.adapter.DateAdapter
import com.valrino.core.model.chat.Status
import com.valrino.data.match.model.response.PredictStatus
import com.valrino.data.match.model.response.RemindMatch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.Failure
import result.Success
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class MatchRepositoryTest {
    private val server = MockWebServer()

    // Built as AppContainer.buildRetrofit does: ConfigModule's adapters, Moshi converter, the result call adapter.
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

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun matchIsUnwrappedFromItsEnvelope() = runBlocking {
        server.enqueue(MockResponse().setBody(MATCH_JSON))

        // The cast throws if the call failed, failing the test.
        val match = (repository.getMatch("u-1") as Success).value

        // The uuid argument becomes the uuid query parameter.
        assertEquals("/api/fa/v2/match/match/get_match_with_uuid?uuid=u-1", server.takeRequest().path)
        assertEquals("Esteghlal - Persepolis", match.title)
        // Lower-case strings map to enums: "on" to Status.ON here, and below "active" to
        // PredictStatus.ACTIVE and "no" to RemindMatch.NO.
        assertEquals(Status.ON, match.dvr)
        assertEquals(PredictStatus.ACTIVE, match.predictStatus)
        assertEquals(RemindMatch.NO, match.enabledRemindMatch)
        // start_time_date is read into a Date and compared by its epoch milliseconds. The !! fails
        // the test if the field came back null.
        assertEquals(1735030800000L, match.startTimeDate!!.time)
        // Both derived properties are checked together, so either one being false fails this
        // single assertion.
        assertEquals(true, match.hasResult && match.isPlayableArchive)
    }

    @Test
    fun httpErrorsComeBackAsFailure() = runBlocking {
        // The body is not JSON; on an error the raw text is kept instead of being parsed.
        server.enqueue(MockResponse().setResponseCode(404).setBody("no such match"))

        val error = (repository.getMatch("gone") as Failure).error

        // MockResponse.setResponseCode sets "Client Error" as the reason phrase for any 4xx code,
        // and HttpError keeps it alongside the code and body.
        assertEquals(HttpError(404, "Client Error", "no such match"), error)
    }

    private companion object {
        /**
         * Several fields are null (m3u8, stat_url, reporter_name, chat_config, video_data), so
         * parsing must accept nulls there.
         */
        val MATCH_JSON = """
            {"data": {"attributes": {
              "ads": false, "info": {"lineup": true}, "uid": "u-1", "m3u8": null, "dvr": "on",
              "title": "Esteghlal - Persepolis", "match_id": 12, "live_end": "YES",
              "home_team_id": "7", "away_team_id": "9", "descr": "", "stat_url": null,
              "team1_name": "Esteghlal", "team2_name": "Persepolis", "result_team1": 2, "result_team2": 0,
              "extra_time_result_team1": -1, "extra_time_result_team2": -1,
              "home_team_penalty_score": -1, "away_team_penalty_score": -1,
              "video_link": "https://v/1.mp4", "loginForce": false, "league_logo": "l.png",
              "home_team_logo": "h.png", "away_team_logo": "a.png", "league_f_tag_name": "Pro League",
              "is_aparat_hash": false, "reporter_name": null, "start_time": "12:30",
              "start_time_date": "2024-12-24 12:30:00", "chat_config": null, "tag_config": [["sport", "football"]],
              "video_data": null, "predict_status": "active", "remind_match": "no", "other_language": []
            }}}
        """.trimIndent()
    }
}
