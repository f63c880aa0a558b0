/*
 * Runs the Compose chat screen against the fixture view model, checking what the user sees and
 * what reaches the recording socket. A rule chain first registers ComponentActivity with
 * Robolectric's package manager, and the compose rule then launches it to host ChatScreen. The
 * tests wait for history text, type and send a message, check a banned user's disabled controls,
 * and tap an emote in an emote-only room. Each time the second recorded emit is read as the
 * outgoing message. Main is not replaced here, so the tests wait with compose.waitUntil.
 */
package com.valrino.feature.chat.ui

import com.valrino.core.model.response.ViewType
import com.valrino.core.model.chat.EmoteItem
import com.valrino.core.model.chat.ChatEmote
import android.app.Application
import com.valrino.feature.chat.RecordingSocket
import com.valrino.feature.chat.chatConfig
import com.valrino.feature.chat.chatViewModel
import com.valrino.feature.chat.encoded
import android.content.ComponentName
import android.net.Uri
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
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
import com.valrino.domain.chat.usecase.ChatSourceHolder
import com.valrino.domain.chat.usecase.ChatStatusUseCase
import com.valrino.domain.chat.usecase.FavouriteTeamSaver
import com.valrino.domain.chat.usecase.FavouriteTeamUseCase
import com.valrino.domain.chat.usecase.JoinRoomUseCase
import com.valrino.domain.chat.usecase.ObserveTeamUseCase
import com.valrino.domain.chat.usecase.SendMessageUseCase
import com.valrino.feature.chat.ChatViewModel
import io.socket.client.Ack
import io.socket.client.Manager
import io.socket.emitter.Emitter
import kotlinx.collections.immutable.persistentListOf
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefstore.ChatDataStoreHolder
import provider.ConstantProvider
import registry.SocketEventMappers
import repository.ChatRepository
import responsemapper.ResponseMapper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import socket.Socket
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    /**
     * Not annotated as a rule itself; it runs only through the chain below, after the activity
     * registration.
     */
    private val compose = createComposeRule()

    /** The app's manifest declares no activity; the host activity of the compose rule is registered first. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        // Runs before the compose rule starts, because the outer rule wraps around(compose).
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // addActivityIfNotPresent leaves an existing entry alone, so running it before every
            // test adds no duplicates.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val server = MockWebServer()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A fresh in-memory database per test instance, closed in tearDown along with the server.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, ChatDatabase::class.java).build()

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    /**
     * The base config has no match details, no ban, and emote-only turned off.
     */
    private val config = chatConfig()

    /**
     * Every view model uses this test's database and the mock server's /api/fa/ URL.
     */
    private fun viewModel(client: RecordingSocket, config: ChatConfig): ChatViewModel =
        chatViewModel(context, db, moshi, server.url("/api/fa/"), client, config)

    /**
     * The same config goes to both the screen and its view model; the remaining ChatScreen
     * arguments are empty callbacks, nulls and false.
     */
    private fun show(viewModel: ChatViewModel, config: ChatConfig) {
        compose.setContent { ChatScreen(config, false, {}, {}, {}, null, null, viewModel) }
    }

    @Test
    fun showsTheRoomsMessagesAndSendsATypedMessage() {
        // Queued for the view model's single HTTP call to the mock server.
        server.enqueue(MockResponse().setBody("""{"status":false}"""))
        val history = """
            {"roomId":"room-1","message":"${encoded("salam")}","message_id":"m1","badges":[],"payload":{"reply":null},
             "user_info":{"is_guest":false,"username":"reza","profile_url":null,"team":3,"userid":"u-2"},
             "profanity":{"is_profanity":false}}"""
        // Two acks: join_room receives one history message from user reza, and the typed message
        // receives an empty reply.
        val client = RecordingSocket(
            ArrayDeque(
                listOf(
                    """{"header":{"status":200},"data":{"room_id":"room-1","history":[$history]}}""",
                    """{"header":{"status":200},"data":{"messages":null}}""",
                )
            )
        )
        show(viewModel(client, config), config)

        // Waits until some node contains the decoded history text, meaning the join ack has been
        // handled.
        compose.waitUntil(10_000) { compose.onAllNodes(hasTextPart("salam")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTextPart("reza")).assertExists()

        // The input and the send button are found by their displayed text, so changing those
        // strings breaks these lookups.
        compose.onNodeWithText("پیام خود را بنویسید").performTextInput("khosh amadid")
        compose.onNodeWithText("ارسال").performClick()
        // Two recorded emits mean join_room plus the message; the wait polls the socket's list
        // rather than the UI.
        compose.waitUntil(10_000) { client.sent.size == 2 }

        val (method, body) = client.sent[1]
        assertEquals("message", method)
        assertEquals(encoded("khosh amadid"), body.getJSONObject("data").getString("message"))
    }

    @Test
    fun aBannedUserSeesTheBanTextAndCannotSend() {
        server.enqueue(MockResponse().setBody("""{"status":false}"""))
        // Epoch seconds of now plus 7,260, so the ban is still in force during the test.
        val until = System.currentTimeMillis() / 1000 + 2 * 3600 + 60
        val banned = config.copy(ban = Ban(true, until))
        // Only the join ack is queued, because this test sends nothing.
        val client = RecordingSocket(ArrayDeque(listOf("""{"header":{"status":200},"data":{"room_id":"room-1","history":[]}}""")))
        show(viewModel(client, banned), banned)

        // Compose test lookups wait for the UI to be idle, so no explicit waitUntil is needed
        // before these checks.
        compose.onNode(hasTextPart("شما تا ساعت")).assertExists()
        compose.onNodeWithText("ارسال").assertIsNotEnabled()
        compose.onNodeWithText("پیام خود را بنویسید").assertIsNotEnabled()
    }

    @Test
    fun anEmoteOnlyRoomSendsTheTappedEmoteWithoutATextField() {
        server.enqueue(MockResponse().setBody("""{"status":false}"""))
        // One text-type emote group with a single item, the football emoji; it is what the test
        // taps.
        val emotes = persistentListOf(ChatEmote("1", "e", "text", ViewType.TEXT, persistentListOf(EmoteItem("⚽", "ball"))))
        // Emote-only mode, which the test confirms by the missing text field after the send.
        val room = config.copy(isEmoteOnly = true, emotes = emotes)
        val client = RecordingSocket(ArrayDeque(listOf("""{"header":{"status":200},"data":{"room_id":"room-1","history":[]}}""")))
        show(viewModel(client, room), room)

        // Tapping the emote sends it: the second recorded emit carries it encoded like any text
        // message.
        compose.onNodeWithText("⚽").performClick()
        compose.waitUntil(10_000) { client.sent.size == 2 }
        compose.onNodeWithText("پیام خود را بنویسید").assertDoesNotExist()
        assertEquals(encoded("⚽"), client.sent[1].second.getJSONObject("data").getString("message"))
    }

    /**
     * Matches nodes whose text only contains the given text, so surrounding text in the node does
     * not break the lookup.
     */
    private fun hasTextPart(text: String) = androidx.compose.ui.test.hasText(text, substring = true)
}
