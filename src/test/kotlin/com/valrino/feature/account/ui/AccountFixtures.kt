package com.valrino.feature.account.ui

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import app.di.AppContainer
import app.di.AppScopeComponent
import app.di.CategoryTagComponent
import appcontext.ContextHolder
import com.valrino.data.user.local.saveUserData
import com.valrino.domain.config.model.RemoteConfig
import com.valrino.data.user.model.UserDTO
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import userstore.UserDataStoreHolder

/**
 * The account screens' backend: a MockWebServer answering each path that contains a key of
 * [routes] with its body (a 404 otherwise), the app's base URL pointed at it, and the compose
 * host activity registered. [requests] records every request line and body.
 */
class AccountServer(private val app: Application) : ExternalResource() {
    val server = MockWebServer()
    /**
     * The first key found in the request line wins, so insertion order settles overlapping keys.
     */
    val routes = linkedMapOf<String, (String) -> MockResponse>()
    val requests = mutableListOf<String>()

    override fun before() {
        // A config fetched by an earlier test would send every call to its base path's host.
        RemoteConfig.baseUrl = ""
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        // The property is set before any component is built, so all calls go to this server.
        System.setProperty("sport.baseUrl", server.url("/api/fa/").toString())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The body joins the path so keys can match body text too. Reading the body
                // empties its buffer, so this line is the only copy.
                val line = request.path!! + " " + request.body.readUtf8()
                // dispatch runs on the server's thread, so writes and reads of requests share one
                // lock.
                synchronized(requests) { requests += line }
                // A handler gets the whole line and can shape its reply from the path or body.
                return routes.entries.firstOrNull { it.key in line }?.value?.invoke(line)
                    ?: MockResponse().setResponseCode(404)
            }
        }
        route("user/information", USER_INFO)
        route("user_profile_data", PROFILE_DATA)
        // The config's base path is the host every later call goes to.
        route(
            "get_update_config",
            CONFIG_JSON.replace("LOGIN_URL", server.url("/login").toString()).replace("BASE_PATH", server.url("/").toString()),
        )
    }

    override fun after() {
        System.clearProperty("sport.baseUrl")
        server.shutdown()
    }

    fun route(key: String, body: String) {
        // Re-routing an existing key replaces its handler but keeps its place in the map's order.
        routes[key] = { _ -> MockResponse().setBody(body) }
    }

    /** The requests whose path contains [key]. */
    fun requests(key: String): List<String> = synchronized(requests) { requests.filter { key in it } }

    /** The app's container and a view-model component over it, as ViewModelFactory builds them. */
    fun component(handle: SavedStateHandle = SavedStateHandle()): CategoryTagComponent {
        // Each call builds a fresh container.
        val container = AppContainer(ContextHolder(app))
        return CategoryTagComponent(container, AppScopeComponent(container), handle)
    }

    /** Stores a signed-in user with [jwt], or clears the session when null. */
    fun session(jwt: String?) = runBlocking {
        UserDataStoreHolder.getDataStore(app).edit {
            it.clear()
            // The store is cleared first, so a null jwt leaves no session behind.
            if (jwt != null) it.saveUserData(UserDTO(jwt, "42", "p.png", "ali", "09120000000"))
        }
    }

    /** The stored session's token ("" when signed out). */
    fun storedJwt(): String = runBlocking {
        // A fresh component reads the same store the screens write.
        component().component.provideUserRepository().localDataSource.userFlow.first().jwt
    }

    companion object {
        const val USER_INFO =
            """{"data": {"attributes": {"id": "42", "pic_b": "p.png", "mobile": "09120000000", "username": "ali"}, "meta": {}}}"""

        val PROFILE_DATA = """
            {"user_noty": {"start_match": "yes", "match_result": "no", "match_summary": "yes"},
             "all_sport": [], "user_default_pic": "a", "user_invite_count": "3", "user_follows_team": null,
             "profile_pic_list": [{"id": "a", "priority": "1", "url": "a.png"}]}
        """.trimIndent()

        val CONFIG_JSON = """
            [{"update": null,
              "appConfig": {"afcn": "af-1", "loginUrl": "LOGIN_URL", "base_path": "BASE_PATH", "extra_menu": null,
                            "refresh_time": 30, "max_follow_count": 2, "extra_menu_data": null,
                            "use_internal_ads_loader": false},
              "social": []}]
        """.trimIndent()
    }
}

/**
 * Waits in real time for [condition] (network replies arrive on other threads), running the main
 * looper and recomposing between checks; compose's waitUntil only advances its own clock here.
 */
fun androidx.compose.ui.test.junit4.ComposeTestRule.await(condition: () -> Boolean) {
    // The deadline is ten seconds of wall time. Each pass sleeps 20 ms.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        waitForIdle()
        // The condition is checked before the deadline, so one met on the last pass still returns.
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in 10 s" }
        Thread.sleep(20)
    }
}
