/*
 * Compose UI tests of AccountScreen under Robolectric, against a MockWebServer whose dispatcher
 * answers by matching parts of the request path. The outer rule registers the host activity and
 * the server before the compose rule starts. viewModel builds the AccountViewModel by hand from
 * repositories over Retrofit. appViewModel takes it from the app's DI components and shares one
 * container with the assertions, so tests can inspect that container's user store and chat table
 * afterwards. The unauthorized flag switches profile data to a 401 reply to drive the
 * forced-logout path.
 */
package com.valrino.feature.account.ui

import android.app.Application
import android.content.ComponentName
import androidx.lifecycle.SavedStateHandle
import app.di.AppContainer
import app.di.AppScopeComponent
import app.di.CategoryTagComponent
import appcontext.ContextHolder
import com.valrino.data.chat.model.data.TeamDTO
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertNull
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.network.result.CallAdapterFactory
import app.ui.state.MenuItem
import com.google.android.gms.internal.measurement.ChatDataSource
import com.valrino.config.di.ConfigModule
import com.valrino.data.chat.local.ChatDatabase
import com.valrino.data.chat.remote.ChatService
import com.valrino.data.config.local.ConfigLocalDataSource
import com.valrino.data.config.remote.ConfigApi
import com.valrino.data.config.remote.ConfigRemoteDataSource
import com.valrino.data.config.repository.ConfigRepository
import com.valrino.data.user.local.UserLocalDataSource
import com.valrino.data.user.local.saveUserData
import com.valrino.data.user.model.UserDTO
import com.valrino.data.user.remote.UserApi
import com.valrino.data.user.remote.UserRemoteDataSource
import com.valrino.data.user.repository.UserInfoRepository
import com.valrino.domain.config.usecase.GetConfigUseCase
import com.valrino.domain.user.usecase.ClearUserDataUseCase
import com.valrino.domain.user.usecase.GetProfileUseCase
import com.valrino.domain.user.usecase.GetUserDataUseCase
import com.valrino.domain.user.usecase.UserAvatarProvider
import com.valrino.feature.account.ui.mobile.AccountScreen
import com.valrino.feature.account.viewmodel.AccountViewModel
import com.norbevex.sport.R
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import configstore.ConfigDataStoreHolder
import userstore.UserDataStoreHolder

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private val compose = createComposeRule()
    private val server = MockWebServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The in-memory chat database is used only by viewModel() and is closed in tearDown.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, ChatDatabase::class.java).build()

    /** The app's manifest declares no activity; the host activity of the compose rule is registered first. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            // Robolectric starts the compose rule's ComponentActivity only when the package
            // manager lists it, so this must run before the compose rule in the chain.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            System.setProperty("sport.baseUrl", server.url("/api/fa/").toString())
            // The dispatcher runs on the server's thread. The return inside when ends with a 401
            // or 404 without a body.
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val path = request.path!!
                    return MockResponse().setBody(
                        when {
                            "user/information" in path ->
                                """{"data": {"attributes": {"id": "42", "pic_b": "p.png", "mobile": "09120000000", "username": "ali"}, "meta": {}}}"""
                            "user_profile_data" in path ->
                                if (unauthorized) return MockResponse().setResponseCode(401) else PROFILE_DATA
                            // The config's base path is the host every later call goes to.
                            "get_update_config" in path -> CONFIG_JSON.replace("https://b/", server.url("/").toString())
                            else -> return MockResponse().setResponseCode(404)
                        }
                    )
                }
            }
        }
    }).around(compose)

    /** Profile data answers 401 while set. */
    @Volatile private var unauthorized = false

    @After
    fun tearDown() {
        System.clearProperty("sport.baseUrl")
        db.close()
        server.shutdown()
    }

    /** The account view model as SwitchingProvider builds it, over MockWebServer; [jwt] signs a user in. */
    private fun viewModel(jwt: String?): AccountViewModel {
        // provideAppConfig takes its base URL from the property set in the rule.
        val config = ConfigModule.provideAppConfig()
        val retrofit = Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(ConfigModule.provideMoshi()))
            .addCallAdapterFactory(CallAdapterFactory())
            .build()
        val users = UserInfoRepository(
            UserLocalDataSource(UserDataStoreHolder.getDataStore(app)),
            UserRemoteDataSource(retrofit.create(UserApi::class.java))
        )
        // The session is reset, and optionally written, before the view model exists, so its first
        // read sees the intended state.
        runBlocking {
            users.clearUserData()
            if (jwt != null) users.localDataSource.dataStore.edit {
                it.saveUserData(UserDTO(jwt, "42", "p.png", "ali", "09120000000"))
            }
        }
        val configs = ConfigRepository(
            ConfigRemoteDataSource(app, retrofit.create(ConfigApi::class.java), config),
            ConfigLocalDataSource(ConfigDataStoreHolder.getDataStore(app)),
        )
        // Chat storage is built over the in-memory database, so the ClearUserDataUseCase has a
        // chat store to clear.
        val chat = ChatDataSource(ChatDataSource.Local(db.chatDao()), ChatDataSource.Remote(retrofit.create(ChatService::class.java)))
        return AccountViewModel(
            app, config, ClearUserDataUseCase(users, chat), UserAvatarProvider(users),
            GetConfigUseCase(configs), GetProfileUseCase(users), GetUserDataUseCase(users),
        )
    }

    @Test
    fun signedInUserSeesTheMenuAndTapsReachTheNavigation() {
        val tapped = mutableListOf<Any?>()
        val viewModel = viewModel("jwt-42")
        compose.setContent { AccountScreen({}, { item, _ -> tapped += item }, viewModel) }

        // The username appears only once the profile has loaded, and waitUntil allows up to 10
        // seconds for it.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("ali")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("09120000000").assertExists()
        compose.onNodeWithText(app.getString(R.string.menu_edit_profile)).assertExists()
        compose.onNodeWithText(app.getString(R.string.menu_logout)).assertExists()
        // A menu tap passes the MenuItem to the second callback, and the test records it.
        compose.onNodeWithText(app.getString(R.string.menu_follow)).performClick()
        assertEquals(listOf(MenuItem.FOLLOW), tapped)
        // Signed-in users do not see the login action.
        compose.onNodeWithText(app.getString(R.string.account_login_action)).assertDoesNotExist()
    }

    @Test
    fun signedOutUserSeesOnlyTheLoginPrompt() {
        var loginClicks = 0
        val viewModel = viewModel(null)
        compose.setContent { AccountScreen({ loginClicks++ }, { _, _ -> }, viewModel) }

        val login = app.getString(R.string.account_login_action)
        // Without a session, the login action is the first thing that appears.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(login)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.account_login_required)).assertExists()
        compose.onNodeWithText(app.getString(R.string.menu_edit_profile)).assertDoesNotExist()
        // The login button calls the first callback exactly once.
        compose.onNodeWithText(login).performClick()
        assertEquals(1, loginClicks)
    }


    /**
     * The lazy container is created once per test instance. appViewModel and the assertions
     * therefore read the same user store and chat DAO.
     */
    private val container by lazy { AppContainer(ContextHolder(app)) }

    /** The account view model as the app's ViewModelFactory builds it (SwitchingProvider case 1). */
    private fun appViewModel(jwt: String?): AccountViewModel {
        // The session is written straight to the holder's DataStore before the component builds
        // the view model.
        runBlocking {
            UserDataStoreHolder.getDataStore(app).edit {
                it.clear()
                if (jwt != null) it.saveUserData(UserDTO(jwt, "42", "p.png", "ali", "09120000000"))
            }
        }
        // The first scoped provider of the view-model component returns the AccountViewModel, and
        // the cast relies on that.
        return CategoryTagComponent(container, AppScopeComponent(container), SavedStateHandle()).scopedProvider1.get() as AccountViewModel
    }

    @Test
    fun logoutAfterItsConfirmClearsTheSessionAndTheChatTable() {
        val chat = container.provideChatRepository().local.chatDao
        // A team row is stored so the test can confirm that logout removes it.
        runBlocking { chat.upsertTeam(TeamDTO("room-1", "Team", 1, 0L)) }
        val viewModel = appViewModel("jwt-42")
        compose.setContent { AccountScreen({}, { _, _ -> }, viewModel) }
        // await idles the main looper and sleeps in real time, because network replies arrive on
        // other threads.
        compose.await { compose.onAllNodes(hasText("ali")).fetchSemanticsNodes().isNotEmpty() }

        val logout = app.getString(R.string.menu_logout)
        // The logout item is scrolled into view before the click.
        compose.onNodeWithText(logout).performScrollTo().performClick()
        // Cancel keeps the user signed in.
        compose.onNodeWithText(app.getString(R.string.action_cancel)).performClick()
        // After cancel, the confirmation text is gone and the user stays signed in.
        compose.onNodeWithText(app.getString(R.string.account_logout_confirm)).assertDoesNotExist()
        compose.onNodeWithText(logout).performScrollTo().performClick()
        // Confirming the dialog clears the session and the chat table.
        compose.onNodeWithText(app.getString(R.string.account_logout_action)).performClick()

        compose.await { compose.onAllNodes(hasText(app.getString(R.string.account_login_action))).fetchSemanticsNodes().isNotEmpty() }
        runBlocking {
            assertEquals("", container.provideUserRepository().localDataSource.userFlow.first().jwt)
            // observeTeams giving null for room-1 shows that the stored team was removed.
            assertNull(chat.observeTeams("room-1").first())
        }
        compose.onNodeWithText("ali").assertDoesNotExist()
    }

    @Test
    fun anUnauthorizedReplyLogsOutAndThePageShowsTheGuestState() {
        // The flag is set before the view model loads, so its first profile request already gets a
        // 401.
        unauthorized = true
        val viewModel = appViewModel("jwt-old")
        compose.setContent { AccountScreen({}, { _, _ -> }, viewModel) }

        compose.await { compose.onAllNodes(hasText(app.getString(R.string.account_login_action))).fetchSemanticsNodes().isNotEmpty() }
        // The 401 alone empties the stored token, with no user action.
        runBlocking { assertEquals("", container.provideUserRepository().localDataSource.userFlow.first().jwt) }
    }

    private companion object {
        /**
         * Profile data with no followed teams and a single picture is enough for the account
         * screen.
         */
        val PROFILE_DATA = """
            {"user_noty": {"start_match": "yes", "match_result": "no", "match_summary": "yes"},
             "all_sport": [], "user_default_pic": "a", "user_invite_count": "3", "user_follows_team": null,
             "profile_pic_list": [{"id": "a", "priority": "1", "url": "a.png"}]}
        """.trimIndent()

        /**
         * The fixture's base_path is replaced with the server's URL in the dispatcher.
         */
        val CONFIG_JSON = """
            [{"update": null,
              "appConfig": {"afcn": "af-1", "loginUrl": "https://login/", "base_path": "https://b/", "extra_menu": null,
                            "refresh_time": 30, "max_follow_count": 2, "extra_menu_data": null,
                            "use_internal_ads_loader": false},
              "social": []}]
        """.trimIndent()
    }
}
