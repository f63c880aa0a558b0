/*
 * Renders the crab and toori screens in a bare ComponentActivity, using view models built from the
 * app's own dependency container. Each test first writes rows into the container's database with
 * raw SQL, then builds a CategoryTagComponent and casts the provider it needs to the view model
 * type. The Main dispatcher is swapped for an unconfined test dispatcher around each test, so
 * view-model work launched on Main runs at once. The toori test switches between the list and
 * details screens with local compose state, in the way the navigation would.
 */
package com.norbevex.toori.presentation.ui

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.room.useWriterConnection
import androidx.test.core.app.ApplicationProvider
import app.di.AppContainer
import app.di.AppScopeComponent
import app.di.CategoryTagComponent
import com.norbevex.crab.data.local.CrabDatabase
import com.norbevex.crab.presentation.ui.CrabScreen
import com.norbevex.crab.presentation.viewmodel.CrabViewModel
import com.norbevex.sport.App
import com.norbevex.toori.data.local.TooriDatabase
import com.norbevex.toori.presentation.viewModel.TooriDetailViewModel
import com.norbevex.toori.presentation.viewModel.TooriListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class CrabAndTooriScreenTest {
    private val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            // createComposeRule launches ComponentActivity, which Robolectric can only start once
            // it is registered with the shadow package manager.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    // The app's own container: its "crab" and "toori" databases and the view models' providers.
    private val container = (app as App).getGeneratedComponent() as AppContainer

    /**
     * Each call builds a new component, and the saved state handle passed in is what the view
     * models read their arguments from.
     */
    private fun component(handle: SavedStateHandle = SavedStateHandle()) =
        CategoryTagComponent(container, AppScopeComponent(container), handle)

    /**
     * The unconfined dispatcher runs Main-dispatched coroutines eagerly, so view-model loads start
     * as soon as they are launched.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Resetting Main keeps the test dispatcher from leaking into other test classes.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun waitForText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun crabScreenShowsTheCrabsItsDatabaseHolds() {
        runBlocking {
            (container.chatHolder.get() as CrabDatabase).useWriterConnection { transactor ->
                transactor.usePrepared("INSERT INTO `CrabDTO` (`sandbox`,`product`,`is_active`) VALUES (?,?,?)") {
                    it.bindText(1, "sandbox-1")
                    it.bindText(2, "product-1")
                    it.bindLong(3, 1L)
                    it.step()
                }
            }
        }
        // The rows are written before the view model is created, so its first read already sees
        // them.
        val viewModel = component().scopedProvider2.get() as CrabViewModel

        compose.setContent { CrabScreen(onBackClick = {}, onTooriClick = {}, viewModel = viewModel) }

        // The product text is awaited first; by then the row's sandbox text has to be on screen as
        // well.
        waitForText("product-1")
        compose.onNodeWithText("sandbox-1").assertIsDisplayed()
    }

    @Test
    fun tooriListShowsTheStoredToorisAndATapOpensItsDetails() {
        runBlocking {
            (container.unusedProvider.get() as TooriDatabase).useWriterConnection { transactor ->
                for ((message, date) in listOf("older" to 1_000L, "newer" to 2_000L)) {
                    transactor.usePrepared("INSERT INTO `TooriDTO` (`message`,`header`,`trace`,`date`) VALUES (?,?,?,?)") {
                        it.bindText(1, message)
                        it.bindText(2, "GET /$message")
                        it.bindText(3, "trace of $message")
                        it.bindLong(4, date)
                        it.step()
                    }
                }
            }
        }
        val listViewModel = component().scopedProvider20.get() as TooriListViewModel
        // A null id shows the list; setting an id swaps in the details screen on the next
        // recomposition.
        var openId by mutableStateOf<Long?>(null)

        compose.setContent {
            // As tooriGraph registers them: a tapped toori opens its details route.
            when (val id = openId) {
                null -> TooriListScreen(onBackClick = {}, onTooriClick = { openId = it }, viewModel = listViewModel)
                else -> TooriDetailsScreen(
                    onBackClick = {},
                    viewModel = remember(id) { component(SavedStateHandle(mapOf("id" to id))).scopedProvider19.get() as TooriDetailViewModel },
                )
            }
        }

        // Waiting for the newer row first confirms the list has loaded before the older row is
        // tapped.
        waitForText("GET /newer")
        compose.onNodeWithText("GET /older").assertIsDisplayed().performClick()

        // The trace only appears in the details screen, so its presence shows the tap opened the
        // older row's details.
        waitForText("trace of older")
        compose.onNodeWithText("GET /older").assertIsDisplayed()
    }
}
