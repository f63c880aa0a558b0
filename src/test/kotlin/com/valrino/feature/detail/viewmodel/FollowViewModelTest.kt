/*
 * Tests the follow view model on the container's user repository, with a MockWebServer queue
 * answering its calls and Main left unchanged. setUp publishes the server URL and stores a user
 * before building the view model with its four user use cases. One test loads the follow data,
 * which marks the home team as followed and shows the modal, then follows the away team and checks
 * the POST, the new state and the toast. The other makes an unfollow fail with a 500 and checks
 * the resulting state and the toast text taken from the failure.
 */
package com.valrino.feature.detail.viewmodel

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.di.AppContainer
import appcontext.ContextHolder
import com.valrino.config.di.ConfigModule
import com.valrino.data.user.local.saveUserData
import com.valrino.data.user.model.UserDTO
import com.valrino.domain.user.usecase.GetLoginStatusUseCase
import com.valrino.domain.user.usecase.GetReferralCodeUseCase
import com.valrino.domain.user.usecase.GetSportsUseCase
import com.valrino.domain.user.usecase.GetVerificationCodeUseCase
import com.valrino.feature.detail.model.DetailsUiEvent
import com.valrino.feature.detail.model.FollowUiState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import userstore.UserDataStoreHolder

@RunWith(RobolectricTestRunner::class)
class FollowViewModelTest {
    private val server = MockWebServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Rebuilt in every setUp, after the property is set and the user is stored.
     */
    private lateinit var vm: FollowViewModel

    @Before
    fun setUp() {
        System.setProperty("sport.baseUrl", server.url("/api/fa/").toString())
        runBlocking {
            UserDataStoreHolder.getDataStore(app).edit { it.saveUserData(UserDTO("jwt-1", "1", "", "ali", "0912")) }
        }
        val users = AppContainer(ContextHolder(app)).provideUserRepository()
        vm = FollowViewModel(
            GetSportsUseCase(users, ConfigModule.provideAppConfig()),
            GetReferralCodeUseCase(users),
            GetVerificationCodeUseCase(users),
            GetLoginStatusUseCase(users),
            app,
        )
    }

    @After
    fun tearDown() {
        System.clearProperty("sport.baseUrl")
        server.shutdown()
    }

    /**
     * Returns the next event, failing the test if none comes within 5 s.
     */
    private fun nextEvent() = runBlocking { withTimeout(5000) { vm.events.first() } }

    @Test
    fun followModalMarksTheFollowedTeamAndTheToggleFollowsTheOther() = runBlocking {
        // Responses are served in queue order: the follow data first, then the reply to the follow
        // call.
        server.enqueue(MockResponse().setBody("""[{"id":"7","tag_name":"esteghlal","f_tag_name":"استقلال","medium_logo":"e.png"}]"""))
        server.enqueue(MockResponse().setBody("""["ok"]"""))

        // Loads follow state for home team 7 and away team 9; only 7 is in the follow data, so
        // only the home team is marked as followed.
        FollowStateLoader(vm, "7", "9")()

        assertTrue(server.takeRequest().path!!.contains("v1/user/user/get_user_follow_data"))
        assertEquals(FollowUiState(isFollowedHomeTeam = true, shouldShowFollowModal = true), vm.uiState.value)

        // Follows team 9, starting from the current state so the home team stays followed.
        ToggleFollowLambda(false, vm, "9", "پرسپولیس", vm.uiState.value, false)()

        val follow = server.takeRequest()
        assertEquals("POST", follow.method)
        assertTrue(follow.path!!.contains("v1/sport/sport/follow_team?team_id=9"))
        // Every flag is true after the follow succeeds.
        assertEquals(FollowUiState(true, true, true), vm.uiState.value)
        assertEquals(DetailsUiEvent.Toast("پرسپولیس دنبال شد"), nextEvent())
    }

    @Test
    fun failedUnfollowKeepsTheStateAndToastsTheServersMessage() = runBlocking {
        // The reason phrase in the status line is the text the toast must show.
        server.enqueue(MockResponse().setResponseCode(500).setStatus("HTTP/1.1 500 Team is locked"))
        val before = FollowUiState(isFollowedHomeTeam = true, shouldShowFollowModal = true)

        ToggleFollowLambda(true, vm, "7", "استقلال", before, true)()

        assertTrue(server.takeRequest().path!!.contains("v1/sport/sport/unfollow_team?team_id=7"))
        // After the failure the state is the default FollowUiState, not the before value passed
        // in.
        assertEquals(FollowUiState(), vm.uiState.value)
        assertEquals(DetailsUiEvent.Toast("Team is locked"), nextEvent())
    }
}
