/*
 * Tests the chat view model built by the shared fixtures. A scripted RecordingSocket answers the
 * join_room and message emits, a MockWebServer answers the view model's HTTP call, and an
 * in-memory Room database backs local storage. The first test joins a room, reads its history from
 * the UI state, sends a message, and then advances a shared TestCoroutineScheduler to watch the
 * slow-mode countdown start and end. The second builds a view model from a banned config and reads
 * its initial state. Every view model created is recorded so tearDown can cancel its scope before
 * Main is reset.
 */
package com.valrino.feature.chat

import android.app.Application
import android.net.Uri
import android.util.Base64
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.chat.mapper.BanUserMapper
import app.compat.ValueHolder
import app.network.result.CallAdapterFactory
import com.google.android.gms.internal.measurement.ChatDataSource
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valrino.core.model.chat.Acl
import com.valrino.core.model.chat.Ban
import com.valrino.core.model.chat.ChatConfig
import com.valrino.core.model.chat.ChatConnectionSetting
import com.valrino.core.model.chat.ChatStatus
import com.valrino.core.model.chat.ChatTeam
import com.valrino.core.model.chat.MatchDetails
import com.valrino.core.model.chat.Term
import com.valrino.core.model.chat.TermItem
import com.valrino.data.chat.local.ChatDatabase
import com.valrino.data.chat.model.request.SocketRequest
import com.valrino.data.chat.model.response.JoinRoomResponse
import com.valrino.data.chat.model.response.SendMessageResponse
import com.valrino.data.chat.model.response.SocketResponse
import com.valrino.data.chat.remote.ChatService
import com.valrino.data.chat.remote.RequestMapper
import com.valrino.data.chat.remote.SocketManager
import com.valrino.domain.chat.model.Message
import com.valrino.domain.chat.usecase.ChatSourceHolder
import com.valrino.domain.chat.usecase.ChatStatusUseCase
import com.valrino.domain.chat.usecase.FavouriteTeamSaver
import com.valrino.domain.chat.usecase.FavouriteTeamUseCase
import com.valrino.domain.chat.usecase.JoinRoomUseCase
import com.valrino.domain.chat.usecase.ObserveTeamUseCase
import com.valrino.domain.chat.usecase.SendMessageUseCase
import io.socket.client.Ack
import io.socket.client.Manager
import io.socket.emitter.Emitter
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.job
import kotlinx.coroutines.cancelAndJoin
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefstore.ChatDataStoreHolder
import provider.ConstantProvider
import registry.SocketEventMappers
import repository.ChatRepository
import responsemapper.ResponseMapper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import socket.Socket
import state.CooldownStarted
import java.net.URI

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {
    /**
     * The reflective Kotlin adapter factory lets Moshi handle both the requests and the ack
     * responses in the fixture.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val server = MockWebServer()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A fresh in-memory database per test instance, closed in tearDown.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, ChatDatabase::class.java).build()

    /**
     * The same scheduler backs Main, so advanceTimeBy moves the view models' delays forward
     * without real waiting.
     */
    private val scheduler = TestCoroutineScheduler()

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher(scheduler))

    /**
     * Filled by viewModel() below and drained by tearDown.
     */
    private val viewModels = mutableListOf<ChatViewModel>()

    @After
    fun tearDown() {
        // The view models' coroutines resume on Main: stop them before Main is reset.
        runBlocking { viewModels.forEach { it.viewModelScope.coroutineContext.job.cancelAndJoin() } }
        Dispatchers.resetMain()
        db.close()
        server.shutdown()
    }

    /**
     * The home team has id 3, the same team id the history message's user carries.
     */
    private val config = chatConfig(MatchDetails(ChatTeam(3, "Persepolis", "p.png"), ChatTeam(7, "Esteghlal", "e.png")))

    /**
     * All view models share this test's database and the server's /api/fa/ URL, and each one is
     * recorded for teardown.
     */
    private fun viewModel(client: RecordingSocket, config: ChatConfig): ChatViewModel =
        chatViewModel(context, db, moshi, server.url("/api/fa/"), client, config).also { viewModels += it }

    @Test
    fun joinedRoomShowsItsHistoryAndASentMessageStartsTheCooldown() = runBlocking {
        // The single HTTP response queued for the view model's call to the mock server; every
        // other exchange goes over the recording socket.
        server.enqueue(MockResponse().setBody("""{"status":false}"""))
        // One history entry in socket form: its message field holds the encoded text, which must
        // come back decoded as salam.
        val history = """
            {"roomId":"room-1","message":"${encoded("salam")}","message_id":"m1","badges":[],"payload":{"reply":null},
             "user_info":{"is_guest":false,"username":"reza","profile_url":null,"team":3,"userid":"u-2"},
             "profanity":{"is_profanity":false}}"""
        // Acks are consumed in emit order: the first answers join_room with the room and its
        // history, the second answers the message emit.
        val client = RecordingSocket(
            ArrayDeque(
                listOf(
                    """{"header":{"status":200},"data":{"room_id":"room-1","history":[$history]}}""",
                    """{"header":{"status":200},"data":{"messages":null}}""",
                )
            )
        )
        val viewModel = viewModel(client, config)

        // Starts the join; its emit is checked as sent[0] below.
        viewModel.startLoading()
        // The first state with messages appears only after the join ack's history has been mapped.
        val state = withTimeout(10_000) { viewModel.uiStateFlow.first { it.messages.isNotEmpty() } }

        assertEquals("join_room", client.sent[0].first)
        assertEquals(listOf("salam"), state.messages.map { (it as Message.TextMessage).text })
        assertEquals("Be kind", state.term!!.description)
        assertTrue(state.canChat)

        // The send is checked through its effects: a CooldownStarted event and the second recorded
        // emit.
        viewModel.sendMessage("khosh amadid")

        assertEquals(CooldownStarted, withTimeout(10_000) { viewModel.events.first() })
        val (method, body) = client.sent[1]
        assertEquals("message", method)
        assertEquals(encoded("khosh amadid"), body.getJSONObject("data").getString("message"))
        // A sent message starts the slow-mode countdown: the input shows the seconds left and sending waits.
        scheduler.advanceTimeBy(150)
        val cooling = viewModel.uiStateFlow.value
        assertFalse(cooling.active)
        assertFalse(cooling.enabled)
        assertEquals("۳ ثانیه تا پیام بعدی", cooling.value.text)
        // A further 3 s uses up the 3-second delay, so the input is active again and its text is
        // empty.
        scheduler.advanceTimeBy(3_000)
        assertTrue(viewModel.uiStateFlow.value.active)
        assertEquals("", viewModel.uiStateFlow.value.value.text)
    }

    @Test
    fun bannedUserCannotSendAndSeesWhenTheBanEnds() {
        server.enqueue(MockResponse().setBody("""{"status":false}"""))
        // Epoch seconds of now plus 2 h and 60 s; with now at 1,000,000 that gives 1,007,260, so
        // the ban is still running when the state is read.
        val until = System.currentTimeMillis() / 1000 + 2 * 3600 + 60

        // The state is read as the flow's current value without waiting, so on unconfined Main the
        // ban must already be applied once construction returns.
        val state = viewModel(RecordingSocket(ArrayDeque()), config.copy(ban = Ban(true, until))).uiStateFlow.value

        assertFalse(state.active)
        assertFalse(state.enabled)
        // Only the prefix is checked, so the clock time shown after it does not affect the test.
        assertTrue(state.banText!!.startsWith("شما تا ساعت"))
    }
}
