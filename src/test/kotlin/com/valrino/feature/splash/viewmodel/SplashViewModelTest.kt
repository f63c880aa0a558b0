/*
 * Checks that SplashViewModel, built through splashViewModel, turns a forced-update config reply
 * into a Success state carrying that update. setUp routes Dispatchers.Main to an unconfined test
 * dispatcher and points sport.baseUrl at the MockWebServer before the view model exists. tearDown
 * undoes both and stops the server.
 */
package com.valrino.feature.splash.viewmodel

import android.app.Application
import com.valrino.feature.splash.splashViewModel
import androidx.test.core.app.ApplicationProvider
import com.norbevex.common.model.State
import com.valrino.domain.config.model.Update
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    private val server = MockWebServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Replacing Main lets the view model's coroutines run without the test driving the main
        // looper.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // Must be set before splashViewModel runs in the test, since the property is read from
        // then on; clearing it in tearDown keeps it from reaching other tests.
        System.setProperty("sport.baseUrl", server.url("/api/fa/").toString())
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        System.clearProperty("sport.baseUrl")
        server.shutdown()
    }

    @Test
    fun forcedUpdateFromTheConfigReachesTheSplashState() {
        server.enqueue(MockResponse().setBody(CONFIG_JSON))
        val vm = splashViewModel(app)

        // Skips the initial Loading value and takes the first settled state, failing with a
        // timeout after 5 s if none arrives.
        val state = runBlocking { withTimeout(5000) { vm.uiState.first { it !is State.Loading } } }
        assertTrue(state is State.Success)
        // The expected Update takes its values from the update object in CONFIG_JSON, including
        // the empty change log and forceUpdate true.
        assertEquals(Update("3.8.0", "f.apk", "dialog", "s", "", forceUpdate = true), state.data!!.update)
    }

    private companion object {
        /**
         * A single config entry as the server answers it, whose update has force_update true and
         * an empty change_log.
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
