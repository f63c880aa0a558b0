/*
 * Tests the player view model under Robolectric against a local MockWebServer that answers over a
 * real Retrofit client. Each test enqueues canned responses, builds a view model, and waits for
 * its state to leave Loading. It then calls player callbacks such as errors, playback end, tracker
 * updates and language changes. Each test checks both the resulting state and the exact requests
 * the server recorded. setUp installs a test dispatcher as Main, so retry delays advance only
 * through its scheduler, and tearDown undoes this.
 */
package com.valrino.feature.player.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.compat.ValueHolder
import app.match.api.MatchApi
import app.match.api.MatchApiService
import app.network.result.CallAdapterFactory
import app.network.result.HttpError
import app.util.NetworkMonitor
import com.google.android.gms.internal.measurement.RatingDataSource
import com.norbevex.common.model.State
import com.norbevex.crab.domain.usecase.CrabRepositoryProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valrino.config.adapter.AdsAdapter
import com.valrino.config.adapter.DateAdapter
import com.valrino.core.model.AppConfig
import com.valrino.data.match.repository.MatchRepository
import com.valrino.data.user.local.UserLocalDataSource
import com.valrino.data.user.remote.UserApi
import com.valrino.data.user.remote.UserRemoteDataSource
import com.valrino.data.user.repository.UserInfoRepository
import com.valrino.domain.match.usecase.GetMatchListUseCase
import com.valrino.domain.match.usecase.MatchInfoUseCase
import com.valrino.domain.rating.usecase.RatingLocalDataSource
import com.valrino.domain.user.usecase.GetLoginStatusUseCase
import com.valrino.feature.player.model.PlayerError
import com.valrino.feature.player.state.AparatPlayerUiState
import com.valrino.feature.player.state.ReadyState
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import androidx.media3.common.PlaybackException
import app.network.result.UnexpectedCallError
import com.valrino.feature.player.state.TrackerUpdate
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ratingstore.RatingDataStoreHolder
import resource.ResourceProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import userstore.UserDataStoreHolder

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest {
    /**
     * Responses are served first in, first out, and takeRequest reads recorded requests in the
     * same order, so a request left unread shifts every later path check.
     */
    private val server = MockWebServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The base URL ends in /api/fa/, so relative endpoints appear in recorded paths with that
     * prefix, as the assertions expect. Moshi tries adapters in the order they are added, so the
     * reflective Kotlin factory comes last and the custom Date and Ads adapters take precedence.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url("/api/fa/"))
        .client(OkHttpClient())
        .addConverterFactory(
            MoshiConverterFactory.create(
                Moshi.Builder().add(DateAdapter()).add(AdsAdapter()).add(KotlinJsonAdapterFactory()).build()
            )
        )
        .addCallAdapterFactory(CallAdapterFactory())
        .build()
    /**
     * Only the server root URL ties this config to the test. Expected errors read
     * appConfig.isMobile, so they follow whatever flag this config holds.
     */
    private val appConfig = AppConfig(
        "id", "android_app", "app", server.url("/").toString(), false, 1, "", "", true, "store", "1.0", "app",
    )

    /**
     * Unconfined runs Main coroutines eagerly until they suspend. Their delays pass only when
     * main.scheduler is advanced, which lets tests step through the 5 s retry timers.
     */
    private val main = UnconfinedTestDispatcher()

    @Before
    fun setUp() = Dispatchers.setMain(main)

    @After
    fun tearDown() {
        // Restoring Main keeps the test dispatcher from leaking into other test classes.
        Dispatchers.resetMain()
        server.shutdown()
    }

    /** The view model as SwitchingProvider builds it (case 10). */
    private fun viewModel(): PlayerViewModel = playerViewModel(context, retrofit, appConfig)

    /**
     * The timeout is real time because runBlocking has its own event loop. It turns a load that
     * never finishes into a failure after 10 s, not a hang.
     */
    private fun loaded(viewModel: PlayerViewModel) = runBlocking {
        withTimeout(10_000) { viewModel.state.first { it !is State.Loading } }
    }

    @Test
    fun liveMatchPlaysItsStreamWithTheChatEnabled() {
        server.enqueue(MockResponse().setBody(matchJson()))

        // If the load ended in Error, this cast throws and fails the test.
        val data = (loaded(viewModel()) as State.Success<AparatPlayerUiState>).data!!

        // The initial load is a single GET for the match by uuid u-1.
        assertEquals("/api/fa/v2/match/match/get_match_with_uuid?uuid=u-1", server.takeRequest().path)
        assertEquals("https://s/live.m3u8", data.playerUiState.mediaLink)
        // The selected language entry carries the same live link as the player.
        assertEquals("https://s/live.m3u8", data.language.mediaLink)
        assertFalse(data.playerUiState.isEnd)
        assertTrue(data.playerUiState.isLive)
        // Login is not forced for this match, so it is ready to play.
        assertEquals(ReadyState(false), data.loadState)
        assertTrue(data.isChatEnabled)
        assertEquals("room-7", data.chatConfig!!.roomId)
    }

    @Test
    fun failedMatchInfoBecomesThePlayerError() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("down"))

        val state = loaded(viewModel())

        // MockWebServer gives a 5xx code the reason phrase "Server Error", so the expected error
        // combines 500, that phrase and the body "down".
        assertEquals(PlayerError(HttpError(500, "Server Error", "down"), appConfig.isMobile), (state as State.Error).error)
    }

    /**
     * The initial match request is consumed here, so later nextPath calls see only requests
     * triggered by the test's own actions.
     */
    private fun loadedMatch(json: String): PlayerViewModel {
        server.enqueue(MockResponse().setBody(json))
        val viewModel = viewModel()
        loaded(viewModel)
        server.takeRequest()
        return viewModel
    }

    /**
     * This returns null after 5 s with no request, so a missing call fails the equality check
     * instead of blocking.
     */
    private fun nextPath() = server.takeRequest(5, TimeUnit.SECONDS)?.path

    @Test
    fun liveStreamErrorsIgnoreBehindLiveWindowAndRetryThroughTheLiveStatus() {
        val viewModel = loadedMatch(matchJson())
        val before = viewModel.state.value

        viewModel.onPlayerError(PlaybackException("behind", null, PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW), 7_000)
        // A behind-live-window error leaves the state equal to the earlier snapshot.
        assertEquals(before, viewModel.state.value)

        // This 500 answers the live-status retry, which the test expects 5 s after the bad-status
        // error.
        server.enqueue(MockResponse().setResponseCode(500))
        viewModel.onPlayerError(PlaybackException("bad status", null, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS), 7_000)
        // The player waits in its loading state for the first retry, 5 s later.
        assertEquals(ReadyState(true), (viewModel.state.value as State.Success).data!!.loadState)
        // For a live stream, the 7_000 ms position passed with the error is not kept.
        assertEquals(0L, viewModel.resumePosition)
        // Advancing by 5_001 ms steps just past the 5 s retry delay.
        main.scheduler.advanceTimeBy(5_001)
        assertEquals("/api/fa/v1/sport/sport/get_match_live_status?uuid=u-1", nextPath())
    }

    @Test
    fun aLiveWhoseStatusSaysEndedIsMarkedEndedWhenItsPlaybackEnds() {
        val viewModel = loadedMatch(matchJson())
        // A live status with a null link and live_end "yes" answers the status check made when
        // playback ends.
        server.enqueue(MockResponse().setBody("""{"m3u8": null, "live_end": "yes"}"""))

        viewModel.onPlaybackEnded()

        assertEquals("/api/fa/v1/sport/sport/get_match_live_status?uuid=u-1", nextPath())
        val state = runBlocking {
            // The cast inside the predicate throws if the state turns into Error, and the 5 s
            // real-time bound stops the wait from hanging.
            withTimeout(5_000) { viewModel.state.first { (it as State.Success).data!!.playerUiState.isEnd } }
        }
        assertFalse((state as State.Success).data!!.playerUiState.isLive)
    }

    @Test
    fun aFailedConnectionRetriesByLoadingTheMatchAgain() {
        val viewModel = loadedMatch(matchJson())

        server.enqueue(MockResponse().setBody(matchJson()))
        // A connection failure reloads the whole match instead of querying the live status.
        viewModel.onPlayerError(PlaybackException("no connection", null, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED), 0)
        assertEquals(ReadyState(true), (viewModel.state.value as State.Success).data!!.loadState)
        main.scheduler.advanceTimeBy(4_000)
        // At 4 s of virtual time no request exists yet. The 200 ms real wait confirms this.
        assertEquals(null, server.takeRequest(200, TimeUnit.MILLISECONDS))
        // Moving to 5_001 ms in total crosses the 5 s retry point.
        main.scheduler.advanceTimeBy(1_001)
        assertEquals("/api/fa/v2/match/match/get_match_with_uuid?uuid=u-1", nextPath())
    }

    @Test
    fun anArchiveErrorShowsThePlayerErrorAndKeepsThePosition() {
        // With liveEnd set to "yes", the match loads as an archive, not a live stream.
        val viewModel = loadedMatch(matchJson(liveEnd = "yes"))
        val error = PlaybackException("decoder", null, PlaybackException.ERROR_CODE_DECODING_FAILED)

        viewModel.onPlayerError(error, 42_000)

        assertEquals(PlayerError(UnexpectedCallError(error), appConfig.isMobile), (viewModel.state.value as State.Error).error)
        // Unlike the live case, the archive keeps the 42_000 ms position passed with the error.
        assertEquals(42_000L, viewModel.resumePosition)
    }

    @Test
    fun aWatchReportIsPostedToTheStatLinkAsAStatRequest() {
        val viewModel = loadedMatch(matchJson())
        server.enqueue(MockResponse().setBody("{}"))

        // As the assertions show, the arguments map as follows: "play" to current_state, true to
        // is_auto_quality, "1280x720" to player_resolution, 3_000 to playing_buffer_time, 120 to
        // watch_time and 9_000 to current_buffer_length. The final 42_000 becomes
        // current_player_time.
        viewModel.updateTracker(server.url("/stat/u-1").toString(), TrackerUpdate("play", true, "1280x720", 3_000, 120, 9_000), 42_000)

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("/stat/u-1", request.path)
        val body = JSONObject(request.body.readUtf8())
        // The fields speed, tech and player_type come from none of the arguments, so they are
        // expected to hold fixed values.
        assertEquals(1, body.getInt("speed"))
        assertEquals("HLS", body.getString("tech"))
        assertEquals(120, body.getInt("watch_time"))
        assertEquals("play", body.getString("current_state"))
        assertTrue(body.getBoolean("is_auto_quality"))
        assertEquals("android", body.getString("player_type"))
        assertEquals("1280x720", body.getString("player_resolution"))
        assertEquals(3_000L, body.getLong("playing_buffer_time"))
        assertEquals(42_000L, body.getLong("current_player_time"))
        assertEquals(9_000L, body.getLong("current_buffer_length"))
    }

    @Test
    fun aLanguageChangeSwitchesToThatLanguagesStreamAndStatLinkWithoutTheAd() {
        // The two entries differ in stream, match_id and stat_url, so each field checked after the
        // switch shows which entry was chosen.
        val languages = """[
            {"m3u8": "https://s/fa.m3u8", "title": "فارسی", "match_id": 12, "stat_url": "https://s/stat-fa", "language": "fa", "reporter_name": null},
            {"m3u8": "https://s/en.m3u8", "title": "English", "match_id": 13, "stat_url": "https://s/stat-en", "language": "en", "reporter_name": null}
        ]"""
        val viewModel = loadedMatch(matchJson(vast = "https://s/vast", otherLanguages = languages))

        viewModel.onLanguageChange("en")

        val data = (viewModel.state.value as State.Success).data!!
        assertEquals("https://s/en.m3u8", data.playerUiState.mediaLink)
        // After the switch, adsLink is empty even though the match was loaded with a VAST link.
        assertEquals("", data.playerUiState.adsLink)
        assertEquals("https://s/stat-en", data.statLink)
        // The selected language takes match_id 13 from the "en" entry.
        assertEquals(13, data.language.matchId)
    }
}
