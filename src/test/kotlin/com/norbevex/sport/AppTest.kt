/*
 * Runs the App declared in the manifest under Robolectric against a MockWebServer. Before any test
 * starts the app, the companion puts the server's URL in the sport.baseUrl system property. One
 * test builds HomeViewModel through the app's generated component graph and waits for home data
 * served from a queued JSON body. The other reads OneSignal's static state by reflection to check
 * the app id it was started with and the external id queued for a guest when the app starts again.
 * Around each test the main dispatcher is swapped for an unconfined test dispatcher, so view-model
 * coroutines run at once.
 */
package com.norbevex.sport

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppContainer
import app.di.AppScopeComponent
import app.di.CategoryTagComponent
import com.norbevex.common.model.State
import com.onesignal.OneSignal
import com.valrino.config.di.ConfigModule
import com.valrino.feature.home.viewmodel.HomeViewModel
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
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun manifestAppStartsItsContainerAndHomeLoadsFromTheServer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is App)
        // The manifest-built application exposes its dependency container, and its surtur holds
        // the application itself as context.
        val container = (app as App).getGeneratedComponent() as AppContainer
        assertTrue(app.surtur.context === app)

        // HomeViewModel as the app's SwitchingProvider builds it (case 6).
        server.enqueue(MockResponse().setBody(HOME_JSON))
        // scopedProvider6 is expected to yield HomeViewModel. The component needs the container,
        // an app-scoped component over it and a fresh SavedStateHandle.
        val component = CategoryTagComponent(container, AppScopeComponent(container), SavedStateHandle())
        val vm = component.scopedProvider6.get() as HomeViewModel

        // The state flow may first emit other states or an empty success, so the test waits, at
        // most 10 s, for a success that holds home sections.
        val loaded = runBlocking { withTimeout(10_000) { vm.state.first { it is State.Success && it.data!!.home.isNotEmpty() } } }
        // The base URL ends in /api/fa/, so the home call's relative path, with its device_type=m
        // query, lands under it.
        assertEquals("/api/fa/v2/home/home/get_home_data?device_type=m", server.takeRequest().path)
        // The single live_match section's one match_detail entry gives the expected item id m-1.
        assertEquals(listOf("m-1"), loaded.data!!.home.single().items.map { it.id })
    }

    @Test
    fun appStartsOneSignalWithTheAppIdAndTheGuestsExternalIdAndLogsNoException() {
        val app = ApplicationProvider.getApplicationContext<Application>() as App

        // OneSignal 4.x keeps the context it was started with in a static field and, until its
        // server's remote params arrive, the app id in its delayed-init parameters and
        // setExternalUserId calls in its task queue (static too, so earlier tests' apps left theirs).
        runBlocking {
            withTimeout(10_000) {
                // Polls every 50 ms until OneSignal holds this test's application and its init
                // parameters, since another test's app may have left its own there.
                while (OneSignal::class.java.staticField("appContext") !== app || OneSignal::class.java.staticField("delayedInitParams") == null) {
                    kotlinx.coroutines.delay(50)
                }
            }
        }
        assertEquals(ConfigModule.provideAppConfig().appId, OneSignal::class.java.staticField("delayedInitParams")!!.field("appId"))
        val queue = OneSignal::class.java.staticField("taskRemoteController")!!.field("taskQueueWaitingForInit") as MutableCollection<*>
        // A guest (no stored user; earlier tests' users share the process's DataStore) is "1".
        runBlocking { app.surtur.userUseCase.repository.clearUserData() }
        // With the stored user cleared and the queue emptied, only tasks queued by the start below
        // remain, and each is expected to carry the guest id "1".
        queue.clear()
        runBlocking { app.surtur.start() }
        assertEquals(listOf("1"), queue.map { it!!.field("innerTask")!!.field("val\$externalId") }.distinct())
        // Firebase, AppMetrica, OneSignal and AdTrace started without logging an exception.
        assertEquals(emptyList<String>(), ShadowLog.getLogs().filter { it.throwable != null }.map { "${it.tag}: ${it.throwable}" })
    }

    /**
     * Reads a static field by name. getDeclaredField also finds private fields of this class, and
     * get(null) works because the field is static.
     */
    private fun Class<*>.staticField(name: String): Any? = getDeclaredField(name).apply { isAccessible = true }.get(null)

    /**
     * Walks up the superclass chain, because declaredFields lists only one class's own fields.
     * Throws NoSuchFieldException when no class in the chain declares the name.
     */
    private fun Any.field(name: String): Any? {
        var type: Class<*>? = javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { it.name == name }?.let { return it.apply { isAccessible = true }.get(this) }
            type = type.superclass
        }
        throw NoSuchFieldException(name)
    }

    companion object {
        /**
         * One server serves the whole class, so both tests share its queued responses, and
         * takeRequest returns requests in the order they arrived.
         */
        private val server = MockWebServer()

        /** Points the app's base URL at the server before the manifest's App starts. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.start()
            System.setProperty("sport.baseUrl", server.url("/api/fa/").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Clearing the property means a later class that checks it finds it unset, rather than
            // finding the address of this shut-down server.
            System.clearProperty("sport.baseUrl")
            server.shutdown()
        }

        /**
         * Shaped like the home endpoint's response: data.attributes lists sections by type, each
         * holding titled groups with their match_detail entries.
         */
        private val HOME_JSON = """
            {"data": {"attributes": [
              {"type": "live_match", "data": [{"type": "live", "title": "Live", "match_detail": [
                {"id": "m-1", "uuid": "u-1", "title": "Match", "team1_name": "A", "team2_name": "B",
                 "result_team1": 2, "result_team2": 1, "reporter_name": "r", "league_f_tag_name": "Cup",
                 "thumb_website": "t.png"}]}]}
            ]}}
        """.trimIndent()
    }
}
