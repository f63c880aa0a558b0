/*
 * Tests the config use cases against a MockWebServer through the repository that configRepository
 * builds. setUp points the "sport.baseUrl" system property at the server, builds the repository
 * and resets the global RemoteConfig fields. Each test then stubs one exchange, runs a use case
 * and checks the mapped result. The checks cover what the fetch writes into RemoteConfig and what
 * it stores for the other config use cases. The download test reads a byte body through
 * DownloadFileUseCase and checks the progress it reports and the file it writes.
 */
package com.valrino.domain.config.usecase

import com.valrino.data.config.repository.configRepository
import androidx.test.core.app.ApplicationProvider
import app.network.result.HttpError
import com.valrino.core.model.Event
import com.valrino.data.config.local.ConfigLocalDataSource
import com.valrino.data.config.repository.ConfigRepository
import com.valrino.domain.config.model.LoginUrl
import com.valrino.domain.config.model.RemoteConfig
import com.valrino.domain.config.model.Social
import configstore.ConfigDataStoreHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.Failure
import result.Success
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ConfigUseCasesTest {
    /**
     * JUnit builds a new instance for each test, so each test starts its own server and tearDown
     * shuts it.
     */
    private val server = MockWebServer()
    private val local = ConfigLocalDataSource(ConfigDataStoreHolder.getDataStore(ApplicationProvider.getApplicationContext()))
    private lateinit var repository: ConfigRepository

    @Before
    fun setUp() = runBlocking {
        // The property is set to the server's "/api/fa/" address before configRepository is
        // called, and tearDown clears it so nothing outside this class sees it.
        System.setProperty("sport.baseUrl", server.url("/api/fa/").toString())
        repository = configRepository(ApplicationProvider.getApplicationContext())
        // RemoteConfig holds global mutable state, so both fields are reset to known values before
        // every test; the failure test relies on baseUrl still being "".
        RemoteConfig.baseUrl = ""
        RemoteConfig.useInternalAdsLoader = false
    }

    @After
    fun tearDown() {
        System.clearProperty("sport.baseUrl")
        server.shutdown()
    }

    @Test
    fun configIsMappedAndAnOldVersionGetsAForcedUpdate() = runBlocking {
        // The server gates by the version in the path: below the minimum 3.8.0 the update is forced.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Takes the path segment after "/v/", for example "3.7.2" from ".../v/3.7.2/...".
                val version = request.path!!.substringAfter("/v/").substringBefore("/")
                // Packs the version as a*10000 + b*100 + c. For example, "3.7.2" gives 30702,
                // which is below 30800, so force_update is true; "3.8.0" gives exactly 30800 and
                // is not forced. The destructuring needs at least three numeric parts.
                val forced = version.split(".").map { it.toInt() }.let { (a, b, c) -> a * 10000 + b * 100 + c } < 30800
                return MockResponse().setBody(configJson(forced))
            }
        }

        // The cast throws if the use case returns a Failure, which fails the test.
        val config = (GetConfigUseCase(repository).getConfig() as Success).value

        assertEquals("3.8.0", config.update!!.version)
        // This passes only if the app version that the repository sent in the path parsed below
        // 30800.
        assertTrue(config.update!!.forceUpdate)
        assertEquals(Event("https://e/", "i.png", "Event"), config.event)
        assertEquals(listOf(Social("https://s/", "s.png")), config.socials)
        assertEquals(5, config.maxFollowCount)
        assertEquals(30, config.liveRefreshTime)
        // base_path from the response is copied into the global RemoteConfig as a side effect of
        // getConfig.
        assertEquals("https://b/", RemoteConfig.baseUrl)
        assertTrue(RemoteConfig.useInternalAdsLoader)
        // The stored preferences serve the other config use cases.
        assertEquals(LoginUrl("https://login/"), GetLoginUrlUseCase(repository).getLoginUrl())
        // The afcn value "af-1" is read back from the stored preferences, not from a second
        // request.
        assertEquals("af-1", GetAfcnUseCase(repository).getAfcn().id)
        assertFalse(IsMultiLanguageEnabledUseCase(repository).isMultiLanguageEnabled())
    }

    @Test
    fun failureIsPassedOnAndRemoteConfigIsUntouched() = runBlocking {
        // Only one response is queued, so a retried or second request would find no stubbed
        // answer.
        server.enqueue(MockResponse().setResponseCode(503).setBody("busy"))

        val error = (GetConfigUseCase(repository).getConfig() as Failure).error

        // The error carries the status code, MockWebServer's default reason phrase for a 5xx, and
        // the raw body.
        assertEquals(HttpError(503, "Server Error", "busy"), error)
        assertEquals("", RemoteConfig.baseUrl)
        // After the failed fetch nothing was stored, so the login URL reads back empty.
        assertEquals(LoginUrl(""), GetLoginUrlUseCase(repository).getLoginUrl())
    }

    @Test
    fun updateFileIsDownloadedWithProgress() = runBlocking {
        // The body is 16384 bytes whose values repeat 0 to 255.
        server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(16384) { it.toByte() })))
        val file = File.createTempFile("update", ".apk")

        val values = DownloadFileUseCase(file, repository, Dispatchers.IO).downloadFileFlow(server.url("/f.apk").toString()).toList()

        // Progress reaches 50 and then 100 percent over the 16384 bytes. A last item with percent
        // 0 carries the finished file.
        assertEquals(listOf(50, 100, 0), values.map { it.percent })
        assertEquals(file, values.last().file)
        assertEquals(16384L, file.length())
    }

    /**
     * Builds a one-element JSON array; only force_update varies, and the dispatcher sets it from
     * the requested version.
     */
    private fun configJson(forced: Boolean) = """
        [{"update": {"version": "3.8.0", "file_url": "f.apk", "show_type": "dialog", "store_url": "s",
                     "change_log": "", "force_update": $forced},
          "appConfig": {"afcn": "af-1", "loginUrl": "https://login/", "base_path": "https://b/", "extra_menu": true,
                        "refresh_time": 30, "max_follow_count": 5,
                        "extra_menu_data": {"url": "https://e/", "icon": "i.png", "title": "Event"},
                        "use_internal_ads_loader": true},
          "social": [{"url": "https://s/", "icon": "s.png"}]}]
    """.trimIndent()
}
