/*
 * Checks the follow cap in `AccountFollowViewModel` with no UI, against a `MockWebServer` that
 * answers by path fragment and records every path. Setup sets the main dispatcher and a base-URL
 * property, and `viewModel` wires real repositories, data stores and use cases to a Retrofit
 * client built from that URL. The test waits for a loaded state through `awaitData`. It checks
 * that a third follow is refused with an event and no request, that unfollowing frees a slot, and
 * that the request paths come in that order.
 */
package com.valrino.feature.account.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.network.result.CallAdapterFactory
import app.ui.state.ErrorMessage
import app.ui.state.FollowedTeamsState
import com.norbevex.common.model.State
import com.valrino.config.di.ConfigModule
import com.valrino.data.category.remote.CategoryApi
import com.valrino.data.category.remote.CategoryApiService
import com.valrino.data.category.repository.CategoryRepositoryImpl
import com.valrino.data.config.local.ConfigLocalDataSource
import com.valrino.data.config.remote.ConfigApi
import com.valrino.data.config.remote.ConfigRemoteDataSource
import com.valrino.data.config.repository.ConfigRepository
import com.valrino.data.user.local.UserLocalDataSource
import com.valrino.data.user.remote.UserApi
import com.valrino.data.user.remote.UserRemoteDataSource
import com.valrino.data.user.repository.UserInfoRepository
import com.valrino.domain.category.usecase.GetLeaguesUseCase
import com.valrino.domain.category.usecase.GetTeamsUseCase
import com.valrino.domain.config.usecase.GetConfigUseCase
import com.valrino.domain.user.model.Team
import com.valrino.domain.user.usecase.GetReferralCodeUseCase
import com.valrino.domain.user.usecase.GetUserDataUseCase
import com.valrino.domain.user.usecase.GetVerificationCodeUseCase
import com.valrino.feature.account.R
import configstore.ConfigDataStoreHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import userstore.UserDataStoreHolder

@RunWith(RobolectricTestRunner::class)
class AccountFollowViewModelTest {
    private val server = MockWebServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Every request path in arrival order. Writes are synchronized because the dispatcher runs on
     * the server's thread while the test reads the list.
     */
    private val paths = mutableListOf<String>()

    @Before
    fun setUp() {
        // An unconfined main dispatcher lets `viewModelScope` work run without an Android main
        // loop.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // Set before `viewModel()` calls `provideAppConfig`, whose `baseUrl` the Retrofit client
        // uses.
        System.setProperty("sport.baseUrl", server.url("/api/fa/").toString())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                synchronized(paths) { paths += path }
                // The `unfollow_team` check must come before `follow_team`, because the second
                // fragment also matches unfollow paths. Unmatched paths return 404 from inside the
                // `when`.
                return MockResponse().setBody(
                    when {
                        "user_profile_data" in path -> PROFILE_DATA
                        "get_update_config" in path -> CONFIG_JSON
                        "get_teams" in path -> LEAGUES_JSON
                        "unfollow_team" in path -> """["unfollowed"]"""
                        "follow_team" in path -> """["followed"]"""
                        else -> return MockResponse().setResponseCode(404)
                    }
                )
            }
        }
    }

    @After
    fun tearDown() {
        // Restores the dispatcher and property so later tests in the same JVM are not affected.
        Dispatchers.resetMain()
        System.clearProperty("sport.baseUrl")
        server.shutdown()
    }

    /**
     * Uses the app's own Moshi instance and call adapter, so replies parse as they do in the app.
     */
    private fun retrofit() = Retrofit.Builder()
        .baseUrl(ConfigModule.provideAppConfig().baseUrl)
        .client(OkHttpClient())
        .addConverterFactory(MoshiConverterFactory.create(ConfigModule.provideMoshi()))
        .addCallAdapterFactory(CallAdapterFactory())
        .build()

    /**
     * Wires the view model by hand from real repositories backed by on-device data stores and the
     * mock server, with an empty saved state.
     */
    private fun viewModel(): AccountFollowViewModel {
        val config = ConfigModule.provideAppConfig()
        val retrofit = retrofit()
        val users = UserInfoRepository(
            UserLocalDataSource(UserDataStoreHolder.getDataStore(app)),
            UserRemoteDataSource(retrofit.create(UserApi::class.java))
        )
        val categories = CategoryRepositoryImpl(CategoryApiService(retrofit.create(CategoryApi::class.java)))
        val configs = ConfigRepository(
            ConfigRemoteDataSource(app, retrofit.create(ConfigApi::class.java), config),
            ConfigLocalDataSource(ConfigDataStoreHolder.getDataStore(app)),
        )
        return AccountFollowViewModel(
            app, config, SavedStateHandle(),
            GetTeamsUseCase(config, categories), GetLeaguesUseCase(config, categories),
            GetReferralCodeUseCase(users), GetVerificationCodeUseCase(users),
            GetConfigUseCase(configs), GetUserDataUseCase(users),
        )
    }

    /**
     * Suspends until a `State.Success` whose data passes `check`, giving up after 10 s. Returns
     * that data.
     */
    private suspend fun AccountFollowViewModel.awaitData(check: (FollowedTeamsState) -> Boolean) =
        withTimeout(10_000) { state.first { it is State.Success && check(it.data!!) } }.data!!

    @Test
    fun followIsRefusedAtMaxFollowCountAndAllowedOnceASlotIsFree() = runBlocking {
        val viewModel = viewModel()

        // Two followed teams of max_follow_count 2; the first sport's leagues come without the
        // slider header.
        val loaded = viewModel.awaitData { it.leagues.isNotEmpty() }
        // The followed ids come from `user_follows_team`, and the cap of 2 from the config's
        // `max_follow_count`.
        assertEquals(listOf("1", "2"), loaded.followedTeams.map { it.id })
        assertEquals(2, loaded.maxFollow)
        // The league's fourth field is its `medium_logo`.
        assertEquals(listOf(Team("7", "premier-league", "لیگ برتر", "m7.png")), loaded.leagues)
        assertEquals(R.string.preferred_league_list, loaded.titleRes)

        // A third follow is refused with the limit message and no request is made.
        val third = Team("3", "sepahan", "سپاهان", "m3.png")
        // Both slots are taken, so the toggle emits an event instead of calling the server.
        viewModel.toggleTeamSelection(third)
        val refused = withTimeout(10_000) { viewModel.eventFlow.first() }
        assertEquals(ErrorMessage(app.getString(R.string.account_follow_limit, 2)), refused)
        // No follow request was made for the refused team.
        assertEquals(0, paths.count { "follow_team" in it })

        // Unfollowing frees a slot, and then the follow goes through.
        viewModel.toggleTeamSelection(loaded.followedTeams[1])
        // Waits until the unfollow has left one followed team.
        viewModel.awaitData { it.followedTeams.size == 1 }
        viewModel.toggleTeamSelection(third)
        val followed = viewModel.awaitData { it.followedTeams.size == 2 }

        // The new team is added after the remaining one, giving 1 then 3.
        assertEquals(listOf("1", "3"), followed.followedTeams.map { it.id })
        assertEquals(true, followed.followedTeams[1].selected)
        // The filter matches both follow and unfollow paths, so the list shows their order:
        // unfollow of 2 first, then follow of 3.
        assertEquals(
            listOf("/api/fa/v1/sport/sport/unfollow_team?team_id=2", "/api/fa/v1/sport/sport/follow_team?team_id=3"),
            paths.filter { "follow_team" in it }
        )
    }

    private companion object {
        const val TEAM_1 = """{"id": "1", "tag_name": "Persepolis", "f_tag_name": "پرسپولیس", "large_logo": "l1", "medium_logo": "m1", "tag_pic": null}"""
        const val TEAM_2 = """{"id": "2", "tag_name": "Esteghlal", "f_tag_name": "استقلال", "large_logo": "l2", "medium_logo": "m2", "tag_pic": null}"""

        val PROFILE_DATA = """
            {"user_noty": {"start_match": "yes", "match_result": "no", "match_summary": "yes"},
             "all_sport": [{"id": "4", "tag_name": "football", "f_tag_name": "فوتبال", "large_logo": "l4", "medium_logo": "m4", "tag_pic": null}],
             "user_default_pic": "a", "user_invite_count": "3", "user_follows_team": [$TEAM_1, $TEAM_2],
             "profile_pic_list": [{"id": "a", "priority": "1", "url": "a.png"}]}
        """.trimIndent()

        /**
         * The config reply is a one-element array. Its `max_follow_count` of 2 sets the cap.
         */
        val CONFIG_JSON = """
            [{"update": null,
              "appConfig": {"afcn": "af-1", "loginUrl": "https://login/", "base_path": "https://b/", "extra_menu": null,
                            "refresh_time": 30, "max_follow_count": 2, "extra_menu_data": null,
                            "use_internal_ads_loader": false},
              "social": []}]
        """.trimIndent()

        /**
         * One league, which becomes the single item of `leagues`.
         */
        val LEAGUES_JSON = """
            {"data": {"attributes": [{"id": "7", "tag_name": "premier-league", "f_tag_name": "لیگ برتر",
              "large_logo": "l7.png", "medium_logo": "m7.png", "tag_pic_url": "p7.png", "background_desktop": null}]}}
        """.trimIndent()
    }
}
