/*
 * Checks the drawer tabs and the analytics data that MainViewModel derives from the stored user
 * and an optional event. The repository comes from the app's own container. Tests change the user
 * by clearing or writing its DataStore, then wait for the view model's UI state to reflect it.
 */
package com.norbevex.sport.ui.main

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.di.AppContainer
import com.norbevex.sport.App
import com.norbevex.sport.R
import com.valrino.config.di.ConfigModule
import com.valrino.core.model.Event
import com.valrino.data.user.local.saveUserData
import com.valrino.data.user.model.UserDTO
import com.valrino.domain.user.usecase.UserAvatarProvider
import com.valrino.feature.shared.model.ClarityData
import com.valrino.navigation.screen.DrawerScreen
import com.valrino.navigation.screen.DrawerTabs
import D4.DrawerLinkItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val repository = ((app as App).getGeneratedComponent() as AppContainer).provideUserRepository()
    private val event = Event("https://event.example/", "https://event.example/icon.png", "جام")

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // Clearing the stored user makes each test start as a logged-out guest, because the
        // repository belongs to the app's container and not to this test.
        runBlocking { repository.clearUserData() }
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    /** MainViewModel as the app's event graph builds it (EventWebLambda). */
    private fun viewModel(event: Event?) =
        MainViewModel(UserAvatarProvider(repository), ConfigModule.provideAppConfig(), app, event)

    @Test
    fun loggedOutUserGetsTheLoginTitledTabAndTheEventTabSitsThird() {
        // Waits, at most 10 s, for the first state that has clarityData, and takes the tabs from
        // that state.
        val state = runBlocking { withTimeout(10_000) { viewModel(event).uiState.first { it.clarityData != null } } }

        // With an event, its link tab sits third, after home and score. Without a user, the user
        // tab keeps its last place but shows the login title.
        assertEquals(
            listOf(
                DrawerTabs.homeTab,
                DrawerTabs.scoreTab,
                DrawerLinkItem(event.icon, event.title, DrawerScreen.Event, true),
                DrawerTabs.videoTab,
                DrawerTabs.userTab.copy(title = R.string.screen_title_login),
            ),
            state.tabs,
        )
    }

    @Test
    fun signedInUserWithPictureGetsTheProfileLinkTab() {
        runBlocking {
            // Writes the user straight into the repository's DataStore, so the view model reads it
            // like any stored user.
            repository.localDataSource.dataStore.edit {
                it.saveUserData(UserDTO("jwt-1", "u-7", "https://cdn.example/u7.png", "ali", "09120000000"))
            }
        }

        val state = runBlocking {
            // Waiting on the user id skips states emitted before the written user was read.
            withTimeout(10_000) { viewModel(null).uiState.first { it.clarityData?.userId == "u-7" } }
        }

        // With no event there is no event tab. A user with a picture gets a link item that shows
        // that picture with the expected profile title and points at the user screen, with false
        // where the event item has true.
        assertEquals(
            listOf(
                DrawerTabs.homeTab,
                DrawerTabs.scoreTab,
                DrawerTabs.videoTab,
                DrawerLinkItem("https://cdn.example/u7.png", "پروفایل", DrawerScreen.User, false),
            ),
            state.tabs,
        )
        // The clarity data pairs the config's app id with the stored user's id and phone.
        assertEquals(ClarityData(ConfigModule.provideAppConfig().appId, "u-7", "09120000000"), state.clarityData)
    }
}
