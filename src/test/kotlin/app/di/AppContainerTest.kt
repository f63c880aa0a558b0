/*
 * Tests the HTTP stack AppContainer builds, using a MockWebServer. It checks that a stored JWT is
 * sent as a Bearer header and that a 401 clears the session. It also checks that cookies persist
 * across requests and that a repository call is parsed end to end. setUp sets the base URL
 * property before building the container, because the container's config reads the property when
 * it is built. Each test then makes real calls through the container's OkHttp client and reads the
 * recorded requests back in order.
 */
package app.di

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import appcontext.ContextHolder
import com.valrino.data.user.local.saveUserData
import com.valrino.data.user.model.UserDTO
import com.valrino.domain.user.usecase.GetJwtUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.Success
import userstore.UserDataStoreHolder

@RunWith(RobolectricTestRunner::class)
class AppContainerTest {
    /**
     * Each test queues its replies on this server and reads the requests back with takeRequest.
     */
    private val server = MockWebServer()
    private lateinit var container: AppContainer

    @Before
    fun setUp() {
        // ConfigModule.provideAppConfig() reads the base URL from this property.
        System.setProperty("sport.baseUrl", server.url("/api/fa/").toString())
        // Built after the property is set, so every client this container makes targets the
        // server.
        container = AppContainer(ContextHolder(ApplicationProvider.getApplicationContext()))
    }

    @After
    fun tearDown() {
        System.clearProperty("sport.baseUrl")
        server.shutdown()
    }

    /** Sends a GET through the OkHttp client of a freshly built container Retrofit. */
    private fun send(path: String, client: OkHttpClient = container.buildRetrofit().callFactory() as OkHttpClient) =
        client.newCall(Request.Builder().url(server.url(path)).build()).execute().use { it.code }

    /**
     * Writes a logged-in user with the given JWT into the data store that the container's
     * interceptors read.
     */
    private fun storeJwt(jwt: String) = runBlocking {
        UserDataStoreHolder.getDataStore(ApplicationProvider.getApplicationContext()).edit {
            it.saveUserData(UserDTO(jwt, "1", "", "ali", "0912"))
        }
    }

    @Test
    fun storedJwtIsSentAsBearerAndA401LogsOut() = runBlocking {
        storeJwt("jwt-9")
        server.enqueue(MockResponse())
        assertEquals(200, send("/api/fa/v1/user/user/information"))
        // The stored JWT is sent with a "Bearer " prefix.
        assertEquals("Bearer jwt-9", server.takeRequest().getHeader("Authorization"))

        server.enqueue(MockResponse().setResponseCode(401))
        assertEquals(401, send("/api/fa/v1/user/user/information"))
        // The 401 request itself still carried the token; the logout takes effect only after this
        // response.
        assertEquals("Bearer jwt-9", server.takeRequest().getHeader("Authorization"))

        // The logout cleared the session the container's repository reads.
        assertEquals("", GetJwtUseCase(container.provideUserRepository()).getJwt())
        // After the 401, the stored JWT reads as empty and the user data reports logged out.
        assertFalse(container.provideUserRepository().getUserData().first().isLogin)
        server.enqueue(MockResponse())
        send("/api/fa/v1/user/user/information")
        // With the session cleared, a later request carries no Authorization header at all.
        assertNull(server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun cookiesSetByOneResponseGoBackOnLaterRequests() {
        // A single client is used for the first three requests, so they share one cookie jar
        // instance.
        val client = container.buildRetrofit().callFactory() as OkHttpClient
        server.enqueue(MockResponse().addHeader("Set-Cookie", "sid=abc; Max-Age=3600; Path=/"))
        // Only sid has a Max-Age; tmp has none, so it lives only for the session.
        server.enqueue(MockResponse().addHeader("Set-Cookie", "tmp=1; Path=/"))
        server.enqueue(MockResponse())
        server.enqueue(MockResponse())
        send("/api/fa/a", client)
        send("/api/fa/b", client)
        send("/api/fa/c", client)
        // The first request goes out before any Set-Cookie reply, so it carries no cookie. Each
        // later request carries every cookie set so far.
        assertNull(server.takeRequest().getHeader("Cookie"))
        assertEquals("sid=abc", server.takeRequest().getHeader("Cookie"))
        assertEquals("sid=abc; tmp=1", server.takeRequest().getHeader("Cookie"))

        // A newly built client restores the persistent cookie only, not the session one.
        send("/api/fa/d")
        assertEquals("sid=abc", server.takeRequest().getHeader("Cookie"))
    }

    @Test
    fun matchRepositoryAnswersThroughTheContainerStack() = runBlocking {
        // A stored JWT is needed so the repository request carries an Authorization header.
        storeJwt("jwt-3")
        server.enqueue(MockResponse().setBody(MATCH_JSON))

        // The cast to Success fails the test if the repository returns any other result.
        val match = (container.provideMatchRepository().getMatch("u-1") as Success).value

        val request = server.takeRequest()
        // The device info interceptor adds the device type to every request.
        assertEquals("/api/fa/v2/match/match/get_match_with_uuid?uuid=u-1&device_type=m", request.path)
        assertEquals("Bearer jwt-3", request.getHeader("Authorization"))
        // The title is taken from the fixture's attributes.title.
        assertEquals("Esteghlal - Persepolis", match.title)
        // The expected millis are what the repository produces when it parses the fixture's
        // start_time_date, "2024-12-24 12:30:00".
        assertEquals(1735030800000L, match.startTimeDate!!.time)
    }

    private companion object {
        /**
         * A finished match, match_id 12, with scores 2-0 and a start date in December 2024.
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
