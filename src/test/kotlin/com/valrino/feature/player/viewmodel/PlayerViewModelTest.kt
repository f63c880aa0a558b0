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
    private val server = MockWebServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()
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
    private val appConfig = AppConfig(
        "id", "android_app", "app", server.url("/").toString(), false, 1, "", "", true, "store", "1.0", "app",
    )

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        server.shutdown()
    }

    /** The view model as SwitchingProvider builds it (case 10). */
    private fun viewModel(): PlayerViewModel {
        val matchRepository = MatchRepository(MatchApiService(retrofit.create(MatchApi::class.java)))
        val userRepository = UserInfoRepository(
            UserLocalDataSource(UserDataStoreHolder.getDataStore(context)),
            UserRemoteDataSource(retrofit.create(UserApi::class.java)),
        )
        return PlayerViewModel(
            appConfig,
            SavedStateHandle(mapOf("uuid" to "u-1")),
            MatchInfoUseCase(ResourceProvider(context), matchRepository, appConfig),
            CrabRepositoryProvider(matchRepository, 3),
            GetMatchListUseCase(matchRepository),
            GetLoginStatusUseCase(userRepository),
            NetworkMonitor(context),
            RatingLocalDataSource(ValueHolder(RatingDataSource(RatingDataStoreHolder.getDataStore(context)))),
        )
    }

    private fun loaded(viewModel: PlayerViewModel) = runBlocking {
        withTimeout(10_000) { viewModel.state.first { it !is State.Loading } }
    }

    @Test
    fun liveMatchPlaysItsStreamWithTheChatEnabled() {
        server.enqueue(MockResponse().setBody(MATCH))

        val data = (loaded(viewModel()) as State.Success<AparatPlayerUiState>).data!!

        assertEquals("/api/fa/v2/match/match/get_match_with_uuid?uuid=u-1", server.takeRequest().path)
        assertEquals("https://s/live.m3u8", data.playerUiState.mediaLink)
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

        assertEquals(PlayerError(HttpError(500, "Server Error", "down"), appConfig.isMobile), (state as State.Error).error)
    }

    private companion object {
        val MATCH = """
            {"data": {"attributes": {
              "ads": null, "info": {"lineup": true}, "uid": "u-1", "m3u8": "https://s/live.m3u8",
              "dvr": "on", "title": "Esteghlal - Persepolis", "match_id": 12, "live_end": "no",
              "home_team_id": "7", "away_team_id": "9", "descr": "", "stat_url": null,
              "team1_name": "Esteghlal", "team2_name": "Persepolis", "result_team1": 2, "result_team2": 0,
              "extra_time_result_team1": -1, "extra_time_result_team2": -1,
              "home_team_penalty_score": -1, "away_team_penalty_score": -1,
              "video_link": "", "loginForce": false, "league_logo": "l.png",
              "home_team_logo": "h.png", "away_team_logo": "a.png", "league_f_tag_name": "Pro League",
              "is_aparat_hash": false, "reporter_name": null, "start_time": "۱۸:۳۰",
              "start_time_date": "1403-01-01 18:30:00", "chat_config": {
                "acl": {"can_chat": true, "can_delete_msg": false, "can_clear_history": false}, "ban": null,
                "uid": "c-1", "uuid": "u-1", "delay": "5", "token": "t", "login": true, "source": "app", "poll": null,
                "terms": {"head": {"icon": "i", "text": "Rules"}, "body": "Be kind", "rules": []},
                "room_id": "room-7", "timestamp": 0, "username": null,
                "status": {"type": "open", "msg": "", "status": true}, "auth_token": null, "ip_hermes_ws": "wss://c",
                "max_character": 200, "term_message": "", "emotes": null, "is_emote_only": false, "reaction": [],
                "max_messages_shown": 50, "default_username": false, "match_details": null,
                "connection_setting": {"reconnectionDelay": 1000, "reconnectionAttempts": 5, "reconnectionDelayMax": 5000, "randomizationFactor": 0.5}},
              "tag_config": [], "video_data": null, "predict_status": "active", "remind_match": "yes", "other_language": null
            }}}
        """.trimIndent()
    }
}
