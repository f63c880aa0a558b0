/*
 * Runs the match detail view model on the app container's real repositories, with HTTP answered by
 * a MockWebServer. The server's dispatcher routes each request by path and records its path. setUp
 * publishes the server URL under the sport.baseUrl system property and stores a user in the user
 * data store before any view model is built. The test waits for a Success state with today's
 * matches, then checks the requested paths and the mapped UI fields. Finally it sets a reminder
 * and checks the reminder call, the toast event and the updated state.
 */
package com.valrino.feature.detail.viewmodel

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppContainer
import appcontext.ContextHolder
import com.norbevex.common.model.State
import com.valrino.config.di.ConfigModule
import com.valrino.data.user.local.saveUserData
import com.valrino.data.user.model.UserDTO
import com.valrino.domain.config.usecase.IsMultiLanguageEnabledUseCase
import com.valrino.domain.match.usecase.DeleteRemindUseCase
import com.valrino.domain.match.usecase.GetMatchListUseCase
import com.valrino.domain.match.usecase.MatchInfoUseCase
import com.valrino.domain.match.usecase.MatchRowsUseCase2
import com.valrino.domain.match.usecase.UpdateRemindUseCase
import com.valrino.domain.user.usecase.GetLoginStatusUseCase
import com.valrino.feature.detail.model.DetailUiState
import com.valrino.feature.detail.model.DetailsUiEvent
import com.valrino.feature.detail.model.TabType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import userstore.UserDataStoreHolder

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class DetailViewModelTest {
    private val server = MockWebServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Appended from MockWebServer's threads, hence the synchronized add on the list itself.
     */
    private val paths = mutableListOf<String>()

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // Set before any AppContainer is built in the test and cleared in tearDown.
        System.setProperty("sport.baseUrl", server.url("/api/fa/").toString())
        // Routes by path instead of serving a queue, so requests may arrive in any order and any
        // number of times; any path not matched gets a 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                synchronized(paths) { paths += path }
                return when {
                    // Branches are tried top to bottom, and the first path fragment contained in
                    // the request wins.
                    path.contains("get_match_with_uuid") -> MockResponse().setBody(MATCH)
                    path.contains("get_today_match_data") -> MockResponse().setBody(TODAY)
                    path.contains("remind_match") -> MockResponse().setBody("""{"msg":"Reminder set"}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        runBlocking {
            // Stores a user with token jwt-1; although MATCH sets loginForce to true, the test
            // expects loginRequired to be false.
            UserDataStoreHolder.getDataStore(app).edit { it.saveUserData(UserDTO("jwt-1", "1", "", "ali", "0912")) }
        }
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        System.clearProperty("sport.baseUrl")
        server.shutdown()
    }

    /** The view model on the container's repositories, as SwitchingProvider builds it. */
    private fun viewModel(uuid: String): DetailViewModel {
        // A new container per call, built on the application context.
        val container = AppContainer(ContextHolder(app))
        val matches = container.provideMatchRepository()
        val resources = container.provideResourceProvider()
        val config = ConfigModule.provideAppConfig()
        // Arguments are positional and follow DetailViewModel's constructor order, ending with the
        // saved uuid and the application.
        return DetailViewModel(
            IsMultiLanguageEnabledUseCase(container.provideConfigRepository()),
            GetLoginStatusUseCase(container.provideUserRepository()),
            GetMatchListUseCase(matches),
            MatchInfoUseCase(resources, matches, config),
            DeleteRemindUseCase(matches),
            UpdateRemindUseCase(matches),
            MatchRowsUseCase2(resources, matches, config),
            SavedStateHandle(mapOf("uuid" to uuid)),
            app,
        )
    }

    /**
     * Blocks for up to 5 s until a Success state whose data satisfies until, and returns that
     * data; no other state matches, so a failed load ends in a timeout.
     */
    private fun DetailViewModel.await(until: (DetailUiState) -> Boolean): DetailUiState = runBlocking {
        withTimeout(5000) { state.first { it is State.Success && until(it.data!!) } }!!.data!!
    }

    @Test
    fun matchLoadsWithTodaysMatchesAndRemindCallsTheApi() {
        // The uuid u-1 given here shows up as the query parameter of both requests checked below.
        val vm = viewModel("u-1")

        val ui = vm.await { it.matches.isNotEmpty() }

        assertTrue(paths.any { it.contains("v2/match/match/get_match_with_uuid?uuid=u-1") })
        assertTrue(paths.any { it.contains("v1/sport/sport/get_today_match_data?uuid=u-1") })
        // The Latin digits in league_f_tag_name come back as Persian digits.
        assertEquals("Pro League ۱۴۰۴", ui.title)
        // Built from result_team1 = 2 and result_team2 = 1, with one space on each side.
        assertEquals(" 2 - 1 ", ui.finalResult)
        assertEquals(listOf(TabType.TODAY_MATCH, TabType.PREDICTION), ui.tabItems.map { it.type })
        assertFalse(ui.showPredictionButton)
        // TODAY holds two match_detail entries, so there are two items.
        assertEquals(2, ui.totalMatchItems)
        assertEquals(true, ui.predictionParam!!.playable)
        assertFalse(ui.loginRequired)

        // Sets the reminder from the loaded state; the next await waits for enabledRemindMatch to
        // become true.
        vm.remindMatchBlock(ui)

        val reminded = vm.await { it.enabledRemindMatch }
        // match_id 42 from MATCH is sent as the reminder's query parameter.
        assertTrue(paths.any { it.contains("v1/sport/sport/remind_match?match_id=42") })
        // The toast carries the server's msg field unchanged.
        assertEquals(DetailsUiEvent.Toast("Reminder set"), runBlocking { withTimeout(5000) { vm.events.first() } })
        // Setting the reminder leaves today's match list intact.
        assertEquals(2, reminded.totalMatchItems)
    }

    private companion object {
        val MATCH = """
            {"data":{"attributes":{"info":{"h2H":false},"title":"Derby","match_id":42,"live_end":"yes",
             "home_team_id":"7","away_team_id":"9","descr":"","team1_name":"Esteghlal","team2_name":"Persepolis",
             "result_team1":2,"result_team2":1,"extra_time_result_team1":-1,"extra_time_result_team2":-1,
             "home_team_penalty_score":-1,"away_team_penalty_score":-1,"video_link":"","loginForce":true,
             "league_logo":"l.png","home_team_logo":"h.png","away_team_logo":"a.png","league_f_tag_name":"Pro League 1404",
             "is_aparat_hash":false,"start_time":"۱۲ دی","start_time_date":"2025-01-01 18:00:00",
             "tag_config":[["yes","football","فوتبال","sport"],["no","hidden","x","team"]],"predict_status":"active","remind_match":"no"}}}
        """.trimIndent()

        /**
         * Builds one match entry; id n gives uuid u-n, title Match n, and null scores.
         */
        fun detail(id: String) = """
            {"id":"$id","uuid":"u-$id","title":"Match $id","team1_name":"A","team2_name":"B","result_team1":null,
             "result_team2":null,"reporter_name":"","thumb_website":"t.png","start_time_hour_minute":"18:00"}
        """.trimIndent()

        /**
         * One match group holding two matches, which is where totalMatchItems of 2 comes from.
         */
        val TODAY = """[{"type":"match","title":"Today","match_detail":[${detail("1")},${detail("2")}]}]"""
    }
}
