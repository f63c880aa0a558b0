/*
 * Checks the match detail view model against a MockWebServer through a real Retrofit and Moshi
 * stack. Each test queues one response, builds the view model for a uuid with viewModel, and reads
 * the first state past Loading with awaitResult. The server answers requests in queue order. The
 * success cases check how line-ups, formation rows and standings come out of the parsed body. The
 * failure case checks how an HTTP 404 ends up as a MatchDetailsError.
 */
package com.valrino.feature.detail.viewmodel

import com.valrino.domain.match.usecase.MatchDetailFixture
import app.compat.ValueHolder
import app.match.api.MatchDetailApi
import app.network.result.CallAdapterFactory
import app.network.result.HttpError
import com.norbevex.common.model.State
import com.norbevex.crab.domain.usecase.CrabRepositoryProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valrino.config.adapter.AdsAdapter
import com.valrino.config.adapter.DateAdapter
import com.valrino.core.model.AppConfig
import com.valrino.domain.match.usecase.MatchDetailsUseCase
import com.valrino.feature.detail.model.InfoUiState
import com.valrino.feature.detail.model.MatchDetailsError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class MatchDetailsViewModelTest {
    private val server = MockWebServer()

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        server.shutdown()
    }

    /** The view model on the match detail API as provideCrabUseCase holds it. */
    private fun viewModel(uuid: String): MatchDetailsViewModel {
        // Moshi tries adapters in the order they were added, so the date and ads adapters win over
        // KotlinJsonAdapterFactory for the types they handle.
        val retrofit = Retrofit.Builder()
            .baseUrl(server.url("/api/fa/"))
            .client(OkHttpClient())
            .addConverterFactory(
                MoshiConverterFactory.create(
                    Moshi.Builder().add(DateAdapter()).add(AdsAdapter()).add(KotlinJsonAdapterFactory()).build()
                )
            )
            .addCallAdapterFactory(CallAdapterFactory())
            .build()
        // The fourth argument is the server root, the only argument here tied to the test server.
        val appConfig = AppConfig(
            "id", "android_app", "app", server.url("/").toString(), false, 1, "", "", true, "store", "1.0", "app",
        )
        // No load call follows: the tests only read state, so the fetch starts without being asked
        // for.
        return MatchDetailsViewModel(
            uuid,
            MatchDetailsUseCase(CrabRepositoryProvider(ValueHolder(retrofit.create(MatchDetailApi::class.java))), appConfig),
        )
    }

    private fun MatchDetailsViewModel.awaitResult(): State<InfoUiState> = runBlocking {
        // first skips every Loading value; if nothing else arrives within 5000 ms, withTimeout
        // throws and the test fails.
        withTimeout(5000) { state.first { it !is State.Loading } }
    }

    @Test
    fun matchInfoLoadsWithStartersAndTheTwoTeamsStandings() {
        server.enqueue(MockResponse().setBody(MatchDetailFixture.MATCH_DETAIL))

        val info = viewModel("u-1").awaitResult().data!!

        // The whole path is compared, so the request must reach the server root rather than the
        // /api/fa/ base given to Retrofit.
        assertEquals("/hub/matchCenter/getMatchDetail?uuid=u-1", server.takeRequest().path)
        // substitutes leave the line-up; the team as sent keeps them
        assertEquals(listOf("Striker", "Keeper"), info.teamLineUp!!.away.players.map { it.name })
        assertEquals(3, info.awayTeam!!.players.size)
        // too few players for 4-4-2: no formation rows
        assertEquals(emptyList<Any>(), info.homePlayers)
        // Exactly one standing row, with id 7, must come through.
        assertEquals(listOf(7), info.tournamentInfo!!.standing!!.map { it.id })
        assertEquals(true, info.hasAnyInfoData)
    }

    @Test
    fun aBlankFormationBeforeLineUpsAreConfirmedGivesNoRows() {
        // replace only acts when the fixture has this exact text, with no spaces around the colon.
        server.enqueue(MockResponse().setBody(MatchDetailFixture.MATCH_DETAIL.replace("\"formation\":\"4-4-2\"", "\"formation\":\"\"")))

        assertEquals(emptyList<Any>(), viewModel("u-1").awaitResult().data!!.awayPlayers)
    }

    @Test
    fun missingMatchIsAnEmptyContentError() {
        server.enqueue(MockResponse().setResponseCode(404).setBody("no match"))

        val state = viewModel("gone").awaitResult()

        // The cast throws ClassCastException if the state is anything but an Error.
        assertEquals(MatchDetailsError(HttpError(404, "Client Error", "no match"), isEmptyContent = true), (state as State.Error).error)
    }
}
