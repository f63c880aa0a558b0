package com.valrino.domain.chat.usecase

import android.net.Uri
import android.util.Base64
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.chat.mapper.BanUserMapper
import app.chat.mapper.MessageEventMapper
import app.network.result.CallAdapterFactory
import app.network.result.HttpError
import com.google.android.gms.internal.measurement.ChatDataSource
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valrino.core.model.chat.Acl
import com.valrino.core.model.chat.Ban
import com.valrino.core.model.chat.ChatConfig
import com.valrino.core.model.chat.ChatConnectionSetting
import com.valrino.core.model.chat.ChatEmote
import com.valrino.core.model.chat.ChatStatus
import com.valrino.core.model.chat.ChatTeam
import com.valrino.core.model.chat.EmoteItem
import com.valrino.core.model.chat.MatchDetails
import com.valrino.core.model.chat.Term
import com.valrino.core.model.chat.TermItem
import com.valrino.core.model.response.ViewType
import com.valrino.data.chat.local.ChatDatabase
import com.valrino.data.chat.model.data.DeleteMessageDTO
import com.valrino.data.chat.model.event.BanUserEventDTO
import com.valrino.data.chat.model.event.DeleteMessageEventDTO
import com.valrino.data.chat.model.event.Event
import com.valrino.data.chat.model.event.MessageEventDTO
import com.valrino.data.chat.model.request.SocketRequest
import com.valrino.data.chat.model.response.JoinRoomResponse
import com.valrino.data.chat.model.response.SendMessageResponse
import com.valrino.data.chat.model.response.SocketResponse
import com.valrino.data.chat.remote.ChatService
import com.valrino.data.chat.remote.RequestMapper
import com.valrino.data.chat.remote.SocketManager
import com.valrino.domain.chat.model.Badge
import com.valrino.domain.chat.model.FavouriteTeam
import com.valrino.domain.chat.model.JoinRoom
import com.valrino.domain.chat.model.Message
import com.valrino.domain.chat.model.ReplyInfo
import com.valrino.domain.chat.model.SocketError
import com.valrino.domain.chat.model.SocketEvent
import eventmapper.EventMapper
import io.socket.client.Ack
import io.socket.client.Manager
import io.socket.emitter.Emitter
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import provider.ConstantProvider
import responsemapper.ResponseMapper
import result.Failure
import result.Success
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import socket.Socket
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class ChatUseCasesTest {
    /**
     * No custom adapters are added, so every DTO is read and written by Kotlin reflection.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val server = MockWebServer()
    /**
     * JUnit builds a new test instance per test, so each test gets its own empty in-memory
     * database.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ChatDatabase::class.java).build()

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    /** The socket.io client socket, answering every emit with the next queued acknowledgement. */
    private class AckingSocket(private val acks: ArrayDeque<String>) :
        io.socket.client.Socket(Manager(URI("http://localhost")), "/", null) {
        /**
         * Each entry is an emitted event name paired with its first argument.
         */
        val sent = mutableListOf<Pair<String, JSONObject>>()

        override fun emit(event: String, args: Array<out Any?>, ack: Ack): Emitter {
            // The first argument is expected to be the JSONObject that the request mapper
            // produced.
            sent += event to args[0] as JSONObject
            // The ack runs synchronously inside emit, so the use case has its reply before emit
            // returns. removeFirst throws if more emits happen than replies were queued.
            ack.call(JSONObject(acks.removeFirst()))
            return this
        }
    }

    /** The chat socket with request and response mappers that write and read JSON with Moshi. */
    private fun socket(client: AckingSocket, responses: Map<String, Class<*>>): Socket {
        // One mapper serves every request. It serializes the request with the adapter for its
        // runtime class and wraps the JSON string in a JSONObject.
        val requestMapper = RequestMapper<SocketRequest> { JSONObject(moshi.adapter<Any>(it.javaClass).toJson(it)) }
        // No event mappers are registered. Request and response mappers are keyed by the same
        // event names, and each response mapper parses the ack's first argument into the class
        // given for that name.
        val manager = SocketManager(
            emptyMap(),
            responses.mapValues { requestMapper },
            responses.mapValues { (_, type) ->
                ResponseMapper { args -> moshi.adapter(type).fromJson(args[0].toString()) as SocketResponse }
            },
        )
        // The fake socket is installed before Socket wraps the manager, so every emit reaches
        // AckingSocket.
        manager.socket = client
        return Socket(manager)
    }

    /**
     * Team 3 is the home side and team 7 the away side. The single "goal" emote with image
     * goal.png is what sticker messages resolve against.
     */
    private val config = ChatConfig(
        acl = Acl(canChat = true, canDeleteMsg = false, canClearHistory = false),
        ban = null, delay = 3, uid = "u-1",
        terms = Term(TermItem("", ""), "", persistentListOf()),
        poll = null, token = "t", login = true, source = "app", roomId = "room-1", timestamp = 0L,
        username = "ali", authToken = "a", maxCharacter = 250,
        status = ChatStatus("", "", true), ipHermesWs = "", termMessage = "",
        serverDiffTime = 0L, maxCountHistory = 50, isEmoteOnly = false, isDefaultUsername = false,
        matchDetails = MatchDetails(ChatTeam(3, "Persepolis", "p.png"), ChatTeam(7, "Esteghlal", "e.png")),
        emotes = persistentListOf(
            ChatEmote("1", "goal", "sticker", ViewType.IMAGE, persistentListOf(EmoteItem("goal.png", "goal"))),
        ),
        reactions = persistentListOf(),
        connectionSetting = ChatConnectionSetting(1000L, 3, 0.5, 5000L),
    )

    @Test
    fun sentMessageIsUriThenBase64EncodedAndRejectionsCarryTheServerMessages() = runBlocking {
        // The two replies are used in order: the first send gets 200 and the second gets 403.
        val client = AckingSocket(
            ArrayDeque(
                listOf(
                    """{"header":{"status":200},"data":{"messages":null}}""",
                    """{"header":{"status":403},"data":{"messages":["slow down"]}}""",
                )
            )
        )
        val useCase = SendMessageUseCase(socket(client, mapOf("message" to SendMessageResponse::class.java)), ConstantProvider(0))

        val before = System.currentTimeMillis()
        // The last argument is added to the current time, which is why the time field is checked
        // against before + 250 below.
        assertEquals(Success(Unit), useCase.sendMessage("room-1", "m-9", "سلام 1+1", 250L))
        // single() fails if the send emitted anything other than exactly one event.
        val (method, body) = client.sent.single()
        assertEquals("message", method)
        val data = body.getJSONObject("data")
        // '+' is kept as is while the spaces and Persian letters are percent-encoded.
        val encoded = data.getString("message")
        assertEquals(Base64.encodeToString(Uri.encode("سلام 1+1", "+").toByteArray(), Base64.NO_WRAP), encoded)
        // Base64-decoding the payload gives back the percent-encoded text, where %20 is the space.
        assertEquals("%D8%B3%D9%84%D8%A7%D9%85%201+1", String(Base64.decode(encoded, Base64.DEFAULT)))
        assertTrue(data.getLong("time") >= before + 250L)
        // The reply id travels in payload.reply, beside data rather than inside it.
        assertEquals("m-9", body.getJSONObject("payload").getString("reply"))

        // A 403 reply becomes a Failure carrying the status and the server's message list. Here
        // there is no reply id and no added delay.
        assertEquals(Failure(SocketError(403, listOf("slow down"))), useCase.sendMessage("room-1", null, "hi", 0L))
    }

    @Test
    fun joinedRoomKeepsOnlyHistoryThatPassedTheProfanityCheck() = runBlocking {
        // Builds history entries encoded the same way as sent messages. A null reply renders as
        // JSON null, and the profanity fragment is appended raw after user_info.
        fun message(id: String, text: String, profanity: String, reply: String? = null) = """
            {"roomId":"room-1","message":"${Base64.encodeToString(Uri.encode(text, "+").toByteArray(), Base64.NO_WRAP)}",
             "message_id":"$id","badges":[{"name":"vip","url":"vip.png"}],"payload":{"reply":${reply?.let { "\"$it\"" }}},
             "user_info":{"is_guest":false,"username":"ali","profile_url":null,"team":7,"userid":"u-$id"}$profanity}"""
        // This fragment starts with a comma because it is spliced in straight after the user_info
        // object.
        val clean = ""","profanity":{"is_profanity":false}"""
        val history = listOf(
            message("m1", "salam", clean),
            message("m2", "bad word", ""","profanity":{"is_profanity":true}"""),
            // A message without a profanity check is dropped too.
            message("m3", "unchecked", ""),
            message("m4", "sticker:goal", clean, reply = "m1"),
            message("m5", "re", clean, reply = "m2"),
        )
        // The join reply comes first, and the 401 is consumed by the second joinRoom call at the
        // end.
        val client = AckingSocket(
            ArrayDeque(
                listOf(
                    """{"header":{"status":200},"data":{"room_id":"room-1","history":[${history.joinToString()}]}}""",
                    """{"header":{"status":401},"data":{"messages":["login"]}}""",
                )
            )
        )
        val useCase = JoinRoomUseCase(socket(client, mapOf("join_room" to JoinRoomResponse::class.java)), ConstantProvider(0))

        val room = (useCase.joinRoom(config) as Success<JoinRoom>).value

        assertEquals("join_room", client.sent.single().first)
        assertEquals("room-1", room.room)
        // m2 is flagged as profane and m3 has no profanity check, so only m1, m4 and m5 remain, in
        // their original order.
        assertEquals(listOf("m1", "m4", "m5"), room.messages.map { it.messageId })
        val text = room.messages[0] as Message.TextMessage
        // The text is decoded back from Base64 and URI encoding.
        assertEquals("salam", text.text)
        // Team 7 is the away side, so its badge is taken.
        assertEquals(Badge("Esteghlal", "e.png"), text.userInfo.teamBadge)
        assertEquals(listOf(Badge("vip", "vip.png")), text.badges)
        // "sticker:goal" becomes a StickerMessage because goal names the emote item in the config.
        val sticker = room.messages[1] as Message.StickerMessage
        assertEquals(EmoteItem("goal.png", "goal"), sticker.sticker)
        // The reply to m1 carries m1's id, username and decoded text.
        assertEquals(ReplyInfo.TextReplyInfo("m1", "ali", "salam"), sticker.replyInfo)
        // The reply target was filtered out, so no reply is shown.
        assertEquals(null, room.messages[2].replyInfo)

        // The second queued reply is a 401, which comes back as a Failure with its message list.
        assertEquals(Failure(SocketError(401, listOf("login"))), useCase.joinRoom(config))
    }

    @Test
    fun socketEventsAreMappedByTheirRegisteredMapper() = runBlocking {
        // Each mapper parses the event's first argument into its DTO with Moshi.
        val eventMappers = mapOf<String, EventMapper>(
            "banUser" to EventMapper { moshi.adapter(BanUserEventDTO::class.java).fromJson(it[0].toString()) },
            "message" to EventMapper { moshi.adapter(MessageEventDTO::class.java).fromJson(it[0].toString()) },
        )
        // dispatchEvent sends nothing, so no request or response mappers are needed.
        val manager = SocketManager(eventMappers, emptyMap(), emptyMap())
        // The !! fails the test if dispatchEvent returns null for a registered event.
        val ban = manager.dispatchEvent(
            "banUser",
            arrayOf(JSONObject("""{"data":{"uid":"u-5","room_id":"room-1","json_update":{"is_ban":true,"timeout":1735030800}}}""")),
        )!!
        // The sender is a guest with a null username and team 0, which matches neither team in the
        // config.
        val message = manager.dispatchEvent(
            "message",
            arrayOf(JSONObject("""{"data":{"roomId":"room-1","message":"aGk=","user_info":{"is_guest":true,"username":null,"profile_url":null,"team":0,"userid":"u-6"}}}""")),
        )!!

        // An event whose name has no mapper (deleteMsg here) is dropped.
        val events = ChatConfigFlow(
            flowOf<Event>(message, ban, DeleteMessageEventDTO(DeleteMessageDTO("m1", "room-1", null))),
            registry.SocketEventMappers(mapOf("banUser" to BanUserMapper(), "message" to MessageEventMapper())),
            config,
        ).toList()

        // The message event comes first and maps to a text message with the decoded text.
        assertEquals("hi", ((events[0] as SocketEvent.NewMessage).message as Message.TextMessage).text)
        // Only the ban follows, with is_ban and timeout from json_update and the timeout widened
        // to Long. The delete event is gone.
        assertEquals(listOf(SocketEvent.BanUser("u-5", "room-1", Ban(true, 1735030800L))), events.drop(1))
    }

    @Test
    fun favouriteTeamIsSavedAndObservedThroughRoom() = runBlocking {
        // The local side uses the Room DAO and the remote side uses ChatService on the mock
        // server. Only the local side is exercised here.
        val dataSource = ChatDataSource(ChatDataSource.Local(db.chatDao()), ChatDataSource.Remote(retrofit(server)))
        val saver = FavouriteTeamSaver(dataSource)

        saver.saveFavouriteTeam(FavouriteTeam("room-1", 3, "Persepolis"))
        // A second pick in the same room replaces the first.
        saver.saveFavouriteTeam(FavouriteTeam("room-1", 7, "Esteghlal"))

        // The first value observed for room-1 is the second pick, so the two saves left one team
        // for the room.
        assertEquals(FavouriteTeam("room-1", 7, "Esteghlal"), ObserveTeamUseCase(dataSource).observeTeam("room-1").first())
    }

    @Test
    fun chatStatusComesFromTheServiceAndErrorsPassThrough() = runBlocking {
        val useCase = ChatStatusUseCase(ChatDataSource(ChatDataSource.Local(db.chatDao()), ChatDataSource.Remote(retrofit(server))))
        // Responses are queued in call order: the first status fetch gets the body and the second
        // gets the 500.
        server.enqueue(MockResponse().setBody("""{"status":false}"""))
        server.enqueue(MockResponse().setResponseCode(500).setBody("down"))

        // The status field of the body becomes the Success value.
        assertEquals(Success(false), useCase.fetchChatStatus("room-1"))
        // The room id is appended as a path segment after the token segment.
        assertEquals(
            "/api/fa/v1/chat/chat/get_chat_status/token/CHAT_TOKEN_PLACEHOLDER/room_id/room-1",
            server.takeRequest().path,
        )
        assertEquals(Failure(HttpError(500, "Server Error", "down")), useCase.fetchChatStatus("room-1"))
    }

    /**
     * Builds ChatService on the same Moshi and CallAdapterFactory. The chat status test relies on
     * this to receive a 500 as Failure(HttpError) instead of an exception.
     */
    private fun retrofit(server: MockWebServer): ChatService = Retrofit.Builder()
        .baseUrl(server.url("/api/fa/"))
        .client(OkHttpClient())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(CallAdapterFactory())
        .build()
        .create(ChatService::class.java)

}
