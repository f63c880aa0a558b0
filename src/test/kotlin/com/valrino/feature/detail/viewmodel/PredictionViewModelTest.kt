/*
 * Checks the prediction view model over the app's own Retrofit from AppContainer, which reaches a
 * MockWebServer through the sport.baseUrl system property. setUp seeds the user DataStore with a
 * user before any test builds the container, so the login status use case finds one. The server
 * answers in queue order: first the predictions fetched on load, then the set_prediction POST when
 * a test submits. Tests wait for the first non-Loading state, then drive submits and read toasts
 * from eventFlow one at a time.
 */
package com.valrino.feature.detail.viewmodel

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.di.AppContainer
import app.match.api.PredictionApi
import appcontext.ContextHolder
import com.norbevex.common.model.State
import com.valrino.data.user.local.saveUserData
import com.valrino.data.user.model.UserDTO
import com.valrino.domain.match.model.InputScore
import com.valrino.domain.match.model.SubmitButtonState
import com.valrino.domain.match.usecase.PredictionUseCase
import com.valrino.domain.match.usecase.PredictionsUseCase
import com.valrino.domain.user.usecase.GetLoginStatusUseCase
import com.valrino.feature.detail.model.DetailsUiEvent
import com.valrino.feature.detail.model.PredictionParam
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
import userstore.UserDataStoreHolder
import java.util.Date

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PredictionViewModelTest {
    private val server = MockWebServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // The property is read when a test calls buildRetrofit, so it must be set first; tearDown
        // clears it so it does not reach other test classes.
        System.setProperty("sport.baseUrl", server.url("/api/fa/").toString())
        runBlocking {
            // The edit is awaited in runBlocking, so the user is stored before any view model asks
            // for login status.
            UserDataStoreHolder.getDataStore(app).edit { it.saveUserData(UserDTO("jwt-1", "1", "", "ali", "0912")) }
        }
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        System.clearProperty("sport.baseUrl")
        server.shutdown()
    }

    @Test
    fun loggedInUserGetsSubmitForAnOpenMatchAndSubmitSendsBothScores() {
        server.enqueue(MockResponse().setBody(PREDICTIONS))
        server.enqueue(MockResponse().setBody("""{"msg":"ok","status":"success"}"""))
        val container = AppContainer(ContextHolder(app))
        val api = container.buildRetrofit().create(PredictionApi::class.java)
        // Kick-off is one hour ahead (3_600_000 ms), so the match is still open for predictions.
        val param = PredictionParam(
            42, "Esteghlal", "Persepolis", "h.png", "a.png",
            Date(System.currentTimeMillis() + 3_600_000), "۱۸:۰۰", playable = false,
        )
        val vm = PredictionViewModel(
            PredictionsUseCase(api), PredictionUseCase(api), GetLoginStatusUseCase(container.provideUserRepository()), param, app,
        )

        val ui = runBlocking { withTimeout(5000) { vm.stateFlow.first { it !is State.Loading } } }.data!!

        // takeRequest hands back requests in arrival order, so this one is the predictions fetch
        // made on load.
        assertTrue(server.takeRequest().path!!.contains("v1/Point/Point/get_user_prediction_match?match_id=42"))
        // The predictMatch row carries user scores 1-0 and gets Edit; the last row, the user's
        // own, has null scores in PREDICTIONS and gets Submit.
        assertEquals(listOf(SubmitButtonState.BeforeLiveEdit, SubmitButtonState.BeforeLiveSubmit), ui.matchPredictions.map { it.submitButtonState })
        assertEquals("۱۸:۰۰", ui.matchPredictions.last().sportStartTime)
        assertEquals(55, ui.homeWinPercentage)

        // Runs inside runBlocking, so the test expects the POST and its state update to be done
        // before the checks below.
        runBlocking { vm.submitPredictionCoroutine(42, "3", "1") }

        val sent = server.takeRequest()
        assertEquals("POST", sent.method)
        assertTrue(sent.path!!.contains("v1/Point/Point/set_prediction?match_id=42&home_team_score=3&away_team_score=1"))
        val own = vm.stateFlow.value.data!!.matchPredictions.last()
        // After a successful submit the own row turns to Edit and holds the two scores as typed.
        assertEquals(SubmitButtonState.BeforeLiveEdit, own.submitButtonState)
        assertEquals(InputScore("3") to InputScore("1"), own.inputScore)
        // The success toast must be the first event still waiting on eventFlow.
        assertEquals(DetailsUiEvent.Toast("پیش‌بینی شما ثبت شد"), runBlocking { withTimeout(5000) { vm.eventFlow.first() } })
    }

    @Test
    fun submitNeedsBothScoresAndStaysOpenUntilFifteenMinutesAfterKickOff() {
        server.enqueue(MockResponse().setBody(PREDICTIONS))
        server.enqueue(MockResponse().setBody("""{"msg":"ok","status":"success"}"""))
        val container = AppContainer(ContextHolder(app))
        val api = container.buildRetrofit().create(PredictionApi::class.java)
        // The kick-off that counts here is the Date passed to onSubmit; each call below sets it
        // relative to now.
        val param = PredictionParam(42, "Esteghlal", "Persepolis", "h.png", "a.png", Date(), "۱۸:۰۰", playable = false)
        val vm = PredictionViewModel(
            PredictionsUseCase(api), PredictionUseCase(api), GetLoginStatusUseCase(container.provideUserRepository()), param, app,
        )
        runBlocking { withTimeout(5000) { vm.stateFlow.first { it !is State.Loading } } }
        val now = System.currentTimeMillis()
        fun nextToast() = runBlocking { withTimeout(5000) { vm.eventFlow.first() } }

        // A home score of a single space counts as missing, so a toast comes and nothing is sent.
        vm.onSubmit(42, " ", "1", Date(now))
        assertEquals(DetailsUiEvent.Toast("نتیجه هر دو تیم را وارد کنید"), nextToast())
        // A kick-off 16 minutes in the past puts now beyond the 15-minute window, so the submit is
        // refused with a toast.
        vm.onSubmit(42, "3", "1", Date(now - 16 * 60_000))
        assertEquals(DetailsUiEvent.Toast("زمان پیش‌بینی این بازی گذشته است"), nextToast())
        // Only the load request reached the server; neither refused submit sent anything.
        assertEquals(1, server.requestCount)

        // Fourteen minutes after kick-off is still inside the window, so this submit goes out.
        vm.onSubmit(42, "3", "1", Date(now - 14 * 60_000))
        assertEquals(DetailsUiEvent.Toast("پیش‌بینی شما ثبت شد"), nextToast())
        // Drops the load request, so the next request read is the POST.
        server.takeRequest()
        assertTrue(server.takeRequest().path!!.contains("set_prediction?match_id=42&home_team_score=3&away_team_score=1"))
    }

    @Test
    fun aGuessWithTheFinalMarginButTheWrongWinnerIsOnlyPredicted() {
        // Final 2-1; the user guessed 1-2.
        server.enqueue(MockResponse().setBody(PREDICTIONS.replace("\"userPredictHomeTeamScore\":null,\"userPredictAwayTeamScore\":null",
            "\"userPredictHomeTeamScore\":1,\"userPredictAwayTeamScore\":2")))
        val container = AppContainer(ContextHolder(app))
        val api = container.buildRetrofit().create(PredictionApi::class.java)
        // Date(0) puts kick-off long past; homeScore and awayScore give the final result that is
        // compared with the user's 1-2.
        val param = PredictionParam(
            42, "Esteghlal", "Persepolis", "h.png", "a.png", Date(0), "۱۸:۰۰", playable = true, homeScore = 2, awayScore = 1,
        )
        val vm = PredictionViewModel(
            PredictionsUseCase(api), PredictionUseCase(api), GetLoginStatusUseCase(container.provideUserRepository()), param, app,
        )

        val ui = runBlocking { withTimeout(5000) { vm.stateFlow.first { it !is State.Loading } } }.data!!

        // totalPoint holds the comparison's title text, so this expectation follows the enum's
        // title.
        assertEquals(PredictionComparisonResult.JUST_PREDICTED.title, ui.matchPredictions.last().totalPoint)
    }

    private companion object {
        /**
         * predictMatch holds one other match with user scores 1-0, while the own-score keys at the
         * top start as null.
         */
        val PREDICTIONS = """
            {"userPredictHomeTeamScore":null,"userPredictAwayTeamScore":null,"homeWinPercentage":55,"awayWinPercentage":30,
             "drawPercentage":15,"topThreePredicts":[[1,0]],
             "predictMatch":[{"id":7,"result_team1":"-1","result_team2":"-1","team1_tag_name":"a","team1_f_tag_name":"A",
               "team2_tag_name":"b","team2_f_tag_name":"B","home_team_logo":"","away_team_logo":"",
               "start_time":"2030-01-01 18:00:00","sport_start_time":"۱ دی","user_home_score":1,"user_away_score":0}]}
        """.trimIndent()
    }
}
