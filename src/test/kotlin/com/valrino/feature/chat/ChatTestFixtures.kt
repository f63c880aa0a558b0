/*
 * Shared fixtures for the chat view model and chat screen tests. RecordingSocket replaces the
 * socket.io client: every emit is stored in sent and answered from a queue of JSON
 * acknowledgements. A test therefore scripts the server's replies in the order the view model
 * emits. chatViewModel wires the real socket manager, use cases, repository and Retrofit service
 * around that socket and a given database, chatConfig supplies the starting room config, and
 * encoded reproduces a text's wire form so sent payloads can be compared.
 */
package com.valrino.feature.chat

import android.app.Application
import android.net.Uri
import android.util.Base64
import app.chat.mapper.BanUserMapper
import app.compat.ValueHolder
import app.network.result.CallAdapterFactory
import com.google.android.gms.internal.measurement.ChatDataSource
import com.squareup.moshi.Moshi
import com.valrino.core.model.chat.Acl
import com.valrino.core.model.chat.ChatConfig
import com.valrino.core.model.chat.ChatConnectionSetting
import com.valrino.core.model.chat.ChatStatus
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
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.json.JSONObject
import prefstore.ChatDataStoreHolder
import provider.ConstantProvider
import registry.SocketEventMappers
import repository.ChatRepository
import responsemapper.ResponseMapper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import socket.Socket
import java.net.URI

/** The socket.io client socket, recording each emit and answering it with the next queued acknowledgement. */
class RecordingSocket(private val acks: ArrayDeque<String>) :
    io.socket.client.Socket(Manager(URI("http://localhost")), "/", null) {
    /**
     * Event name and first argument of each emit, in call order; tests index it, with sent[0]
     * being join_room and sent[1] the first message sent after joining.
     */
    val sent = mutableListOf<Pair<String, JSONObject>>()

    /**
     * Only the first argument is kept, and it must be a JSONObject or the cast throws. Once the
     * ack queue is empty, the ack is not called at all.
     */
    override fun emit(event: String, args: Array<out Any?>, ack: Ack): Emitter {
        sent += event to args[0] as JSONObject
        if (acks.isNotEmpty()) ack.call(JSONObject(acks.removeFirst()))
        return this
    }
}

/** A chat room's config as the chat tests start from. */
fun chatConfig(matchDetails: MatchDetails? = null) = ChatConfig(
    acl = Acl(canChat = true, canDeleteMsg = false, canClearHistory = false),
    ban = null, delay = 3, uid = "u-1",
    terms = Term(TermItem("", ""), "Be kind", persistentListOf()),
    poll = null, token = "t", login = true, source = "app", roomId = "room-1", timestamp = 0L,
    username = "ali", authToken = "a", maxCharacter = 250,
    status = ChatStatus("", "", true), ipHermesWs = "http://localhost:1", termMessage = "",
    serverDiffTime = 0L, maxCountHistory = 50, isEmoteOnly = false, isDefaultUsername = false,
    matchDetails = matchDetails, emotes = null, reactions = persistentListOf(),
    connectionSetting = ChatConnectionSetting(1000L, 3, 0.5, 5000L),
)

/** The view model over the real chat use cases; requests go through [client], the chat status to [baseUrl]. */
fun chatViewModel(
    context: Application,
    db: ChatDatabase,
    moshi: Moshi,
    baseUrl: HttpUrl,
    client: RecordingSocket,
    config: ChatConfig,
): ChatViewModel {
    // Serializes each request with Moshi by its runtime class and wraps it as a JSONObject, the
    // type RecordingSocket casts its first argument to.
    val requestMapper = RequestMapper<SocketRequest> { JSONObject(moshi.adapter<Any>(it.javaClass).toJson(it)) }
    // Only these two event names are mapped, and the request and response mappers below are keyed
    // by the same names.
    val responses = mapOf("join_room" to JoinRoomResponse::class.java, "message" to SendMessageResponse::class.java)
    // A response is decoded by turning the first ack argument back into a string and parsing it
    // with the adapter for that event's response class.
    val manager = SocketManager(
        emptyMap(),
        responses.mapValues { requestMapper },
        responses.mapValues { (_, type) ->
            ResponseMapper { args -> moshi.adapter(type).fromJson(args[0].toString()) as SocketResponse }
        },
    )
    // Assigned before Socket wraps the manager, so emits made through the use cases land in the
    // recording socket.
    manager.socket = client
    val socket = Socket(manager)
    // Chat HTTP calls go to the given base URL, so each test answers them from its own
    // MockWebServer.
    val service = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(CallAdapterFactory())
        .build()
        .create(ChatService::class.java)
    // The local side uses the given database's DAO and the remote side the service above; this one
    // data source backs every team and status use case below.
    val dataSource = ChatDataSource(ChatDataSource.Local(db.chatDao()), ChatDataSource.Remote(service))
    // Socket events come through their own manager, which never connects here.
    val events = SocketManager(emptyMap(), emptyMap(), emptyMap())
    // Arguments are positional and must follow ChatViewModel's parameter order;
    // ConstantProvider(0) is passed to each provider slot.
    return ChatViewModel(
        context, ConstantProvider(0),
        ChatRepository(events, SocketEventMappers(mapOf("banUser" to BanUserMapper()))),
        JoinRoomUseCase(socket, ConstantProvider(0)), config,
        ChatSourceHolder(ValueHolder(ChatDataStoreHolder.getDataStore(context))),
        FavouriteTeamSaver(dataSource), ObserveTeamUseCase(dataSource), SendMessageUseCase(socket, ConstantProvider(0)),
        false, events, ChatStatusUseCase(dataSource), ObserveTeamUseCase(dataSource), FavouriteTeamUseCase(socket),
        FavouriteTeamSaver(dataSource), ObserveTeamUseCase(dataSource),
    )
}

/** A chat text as it goes over the socket: URI-encoded keeping '+', then Base64. */
fun encoded(text: String): String = Base64.encodeToString(Uri.encode(text, "+").toByteArray(), Base64.NO_WRAP)
