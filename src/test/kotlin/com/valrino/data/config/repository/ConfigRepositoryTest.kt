/*
 * Checks fetchAndStoreConfig end to end. The repository from the configRepository fixture calls
 * the update-config endpoint on MockWebServer, returns the parsed config as Success and writes
 * some of its fields into the config DataStore. On an HTTP error it returns Failure, and the store
 * keeps the values of an emptied store. setUp must set the base URL property before the fixture
 * builds Retrofit, and tearDown clears it again.
 */
package com.valrino.data.config.repository

import com.valrino.data.config.repository.configRepository
import androidx.test.core.app.ApplicationProvider
import app.network.result.HttpError
import com.valrino.data.config.local.ConfigLocalDataSource
import com.valrino.data.config.model.ConfigPreferencesDTO
import configstore.ConfigDataStoreHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.Failure
import result.Success

@RunWith(RobolectricTestRunner::class)
class ConfigRepositoryTest {
    private val server = MockWebServer()
    private val local = ConfigLocalDataSource(ConfigDataStoreHolder.getDataStore(ApplicationProvider.getApplicationContext()))
    /**
     * lateinit because the repository can only be built in setUp, once the base URL property is in
     * place.
     */
    private lateinit var repository: ConfigRepository

    @Before
    fun setUp() = runBlocking {
        // The fixture takes its base URL from ConfigModule.provideAppConfig(), so this property
        // has to be set before configRepository is called.
        System.setProperty("sport.baseUrl", server.url("/api/fa/").toString())
        repository = configRepository(ApplicationProvider.getApplicationContext())
        // Makes the block's value, and so setUp's return type, Unit, as JUnit requires of @Before
        // methods.
        Unit
    }

    @After
    fun tearDown() {
        // Cleared so no later test picks up this server's URL.
        System.clearProperty("sport.baseUrl")
        server.shutdown()
    }

    @Test
    fun configIsFetchedForThisBuildAndStored() = runBlocking {
        server.enqueue(MockResponse().setBody(CONFIG_JSON))

        val config = (repository.fetchAndStoreConfig() as Success).value

        // The path carries version, device type and store segments after the /api/fa/ base.
        assertEquals("/api/fa/v1/sport/sport/get_update_config/v/3.7.1/devicetype/m/store/android_app", server.takeRequest().path)
        assertEquals(true, config.update!!.forceUpdate)
        assertEquals(30, config.appConfig.liveRefreshTime)
        // afcn and the login URL from the response's appConfig are written to the store.
        assertEquals(ConfigPreferencesDTO("af-1", "", "https://login/", true), local.configFlow.first())
    }

    @Test
    fun failedFetchStoresNothing() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(503).setBody("busy"))

        val error = (repository.fetchAndStoreConfig() as Failure).error

        assertEquals(HttpError(503, "Server Error", "busy"), error)
        // These are the values read from the store the fixture emptied, so the failed fetch wrote
        // nothing.
        assertEquals(ConfigPreferencesDTO("", "", "", true), local.configFlow.first())
    }

    private companion object {
        /**
         * The response is a JSON array holding one config object.
         */
        val CONFIG_JSON = """
            [{"update": {"version": "3.8.0", "file_url": "f.apk", "show_type": "dialog", "store_url": "s",
                         "change_log": "", "force_update": true},
              "appConfig": {"afcn": "af-1", "loginUrl": "https://login/", "base_path": "https://b/", "extra_menu": null,
                            "refresh_time": 30, "max_follow_count": 5, "extra_menu_data": null,
                            "use_internal_ads_loader": false},
              "social": []}]
        """.trimIndent()
    }
}
