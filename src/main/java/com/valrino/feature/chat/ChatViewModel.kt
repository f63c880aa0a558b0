/*
 * Drives a chat room screen. It keeps one ChatUiState in a state flow for the UI to read, and
 * sends one-off UI events such as snackbars through a buffered channel. At construction it starts
 * collecting room socket events, the favourite team, ban updates and the read-term preference, all
 * in viewModelScope, so they stop when the model is cleared. Socket events edit a deque of
 * messages, and each change republishes a snapshot of that deque into the state. Sending a message
 * starts a countdown that locks the input, and a ban locks it with a text that depends on how far
 * away its expiry is.
 */
package com.valrino.feature.chat

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.work.I
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.valrino.core.model.chat.Ban
import com.valrino.core.model.chat.ChatConfig
import com.valrino.core.model.chat.ChatEmote
import com.valrino.core.model.chat.MatchDetails
import com.valrino.core.model.response.ViewType
import com.valrino.data.chat.local.ChatPreferenceKeys
import com.valrino.data.chat.remote.SocketManager
import com.valrino.domain.chat.model.Message
import com.valrino.domain.chat.model.SocketEvent
import com.valrino.domain.chat.model.FavouriteTeam
import com.valrino.domain.chat.usecase.ChatSourceHolder
import com.valrino.domain.chat.usecase.ChatStatusUseCase
import com.valrino.domain.chat.usecase.FavouriteTeamSaver
import com.valrino.domain.chat.usecase.FavouriteTeamUseCase
import com.valrino.domain.chat.usecase.JoinRoomUseCase
import com.valrino.domain.chat.usecase.ObserveTeamUseCase
import com.valrino.domain.chat.usecase.SendMessageUseCase
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.copyWithReply
import provider.ConstantProvider
import repository.ChatRepository
import app.chat.state.ChatUiState
import state.CooldownStarted
import app.chat.state.SnackbarState
import util.localizeDigits
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

class ChatViewModel(
    application: Application,
    constantProvider: ConstantProvider,
    private val chatRepository: ChatRepository,
    internal val chatSocketUseCase: JoinRoomUseCase,
    internal val chatConfig: ChatConfig,
    private val authUseCase: ChatSourceHolder,
    private val sessionUseCase: FavouriteTeamSaver,
    private val sendMessageUseCase: ObserveTeamUseCase,
    internal val pollUseCase: SendMessageUseCase,
    emoteOnly: Boolean,
    private val socketHolder: SocketManager,
    internal val emoteUseCase: ChatStatusUseCase,
    internal val favouriteUseCase: ObserveTeamUseCase,
    internal val statusUseCase: FavouriteTeamUseCase,
    internal val profileUseCase: FavouriteTeamSaver,
    private val moderationUseCase: ObserveTeamUseCase
) : AndroidViewModel(application) {

    private var collectJob: Job? = null
    private var banTimerJob: Job? = null

    /**
     * The single mutable state. Every writer goes through update or a copy of the current value,
     * so fields that a write does not name are kept.
     */
    internal val uiState: MutableStateFlow<ChatUiState> = MutableStateFlow(
        ChatUiState(
            null,
            chatConfig.poll,
            null,
            true,
            true,
            chatConfig.acl.canChat,
            true,
            null,
            null,
            false,
            null,
            250.dp,
            chatConfig.username,
            false,
            false,
            emoteOnly,
            true,
            chatConfig.matchDetails,
            false,
            null,
            TextFieldValue(""),
            persistentListOf(),
            chatConfig.reactions.take(1).toImmutableList(),
            if (chatConfig.poll != null) {
                // Poll takes priority over match details. A config with both a poll and match
                // details starts in Poll, and a config with neither starts in None.
                ChatMode.Poll
            } else if (chatConfig.matchDetails != null) {
                ChatMode.Favourite
            } else {
                ChatMode.None
            }
        )
    )
    val uiStateFlow: StateFlow<ChatUiState> = uiState.asStateFlow()
    /**
     * BUFFERED lets init queue a snackbar before the UI starts collecting. receiveAsFlow hands
     * each event to exactly one collector, once.
     */
    internal val eventChannel = Channel<Any>(Channel.BUFFERED)
    val events: Flow<Any> = eventChannel.receiveAsFlow()

    // Only text emotes are offered in the picker.
    val emotes = chatConfig.emotes?.flatMap { emote ->
        if (emote.viewType == ViewType.TEXT) emote.list else persistentListOf()
    }?.toImmutableList()
    /**
     * Holds the message history. Each change to it is followed by a copy into uiState, because the
     * UI only sees the immutable snapshot.
     */
    val messageBuffer: ConcurrentLinkedDeque<Message> = ConcurrentLinkedDeque()
    var usesDefaultUsername: Boolean = chatConfig.isDefaultUsername

    /** This user's bans from the room's socket events. */
    private val bans = MutableSharedFlow<Ban?>(extraBufferCapacity = 1)

    /** A string resource of the app, formatted with [args]; the chat helpers read it. */
    internal fun getString(id: Int, vararg args: Any): String = I.z(this, id, *args)

    /** Handles one socket event of the room: bans of this user, deleted and cleared messages. */
    private fun onEvent(event: SocketEvent) {
        // A DeleteMessage for an id that is not in the buffer removes nothing, but it still
        // republishes the same list.
        when (event) {
            is SocketEvent.BanUser -> if (event.userId == chatConfig.uid) bans.tryEmit(event.ban)
            is SocketEvent.DeleteMessage -> {
                messageBuffer.removeIf { it.messageId == event.messageId }
                uiState.update { it.copy(messages = messageBuffer.toImmutableList()) }
            }
            // A posted message goes below the history, with the message it replies to.
            is SocketEvent.NewMessage -> {
                // Looks up the reply target among the buffered messages only, so a reply to a
                // message that has already been removed finds no match.
                messageBuffer.addLast(event.message.copyWithReply(messageBuffer.find { it.messageId == event.message.replyId }))
                uiState.update { it.copy(messages = messageBuffer.toImmutableList()) }
            }
            // Empties the buffer and the published list together, so that later snapshots do not
            // bring the old messages back.
            SocketEvent.ClearMessages -> {
                messageBuffer.clear()
                uiState.update { it.copy(messages = persistentListOf()) }
            }
            else -> Unit
        }
    }

    /** Keeps isReadTerm in step with the read-term flag of the chat preferences [authUseCase] holds. */
    @Suppress("UNCHECKED_CAST")
    private fun readTerm() {
        (authUseCase.dataSource.value as DataStore<Preferences>).data
            .map { it[ChatPreferenceKeys.isReadTerm] ?: false }
            .catch { }
            .onEach { read -> uiState.update { it.copy(isReadTerm = read) } }
            .launchIn(viewModelScope)
    }

    /** Asks the server for the room's chat status again. */
    fun checkChatStatus() {
        // Runs the same status check as init, in its own coroutine, so the call returns at once.
        viewModelScope.launch { ChatStatusLambda(this@ChatViewModel)() }
    }

    init {
        // Each event from the repository flow reaches onEvent in order. catch swallows errors,
        // which silently ends that collection.
        chatRepository(chatConfig)
            .catch { }
            .onEach(::onEvent)
            .launchIn(viewModelScope)
        // Team updates from the store are applied with on = false.
        sendMessageUseCase.observeTeam(chatConfig.roomId)
            .catch { }
            .onEach { team -> setFavouriteTeam(team, false) }
            .launchIn(viewModelScope)
        viewModelScope.launch {
            ChatStatusLambda(this@ChatViewModel)()
        }
        // distinctUntilChanged drops a repeat of the same Ban, so an identical event does not
        // restart the timer. The ban from chatConfig bypasses this flow.
        bans
            .distinctUntilChanged()
            .catch { }
            .onEach { ban -> applyBan(ban) }
            .launchIn(viewModelScope)
        // The config ban is applied before the emote mode. This order matters because
        // updateEmoteMode keeps the input disabled while banText is set, and applyBan's clearing
        // branch would otherwise re-enable input in emote-only rooms.
        applyBan(chatConfig.ban)
        updateEmoteMode(chatConfig.isEmoteOnly, chatConfig.emotes)
        if (usesDefaultUsername) {
            // The default-username prompt is queued once. The flag is then cleared so the prompt
            // is not repeated from this instance.
            eventChannel.trySend(
                SnackbarState(
                    message = I.y(this, 2131886643),
                    actionLabel = I.y(this, 2131886640),
                    callAction = { uiState.update { it.copy(usernameModal = true) } },
                )
            )
            usesDefaultUsername = false
        }
        readTerm()
    }

    /**
     * Marks the user as unable to chat and offers the caller's action on the snackbar button.
     */
    internal fun showLoginDialog(action: () -> Unit) {
        uiState.value = uiState.value.copy(canChat = false)
        eventChannel.trySend(
            SnackbarState(
                message = I.y(this, 2131886642),
                actionLabel = I.y(this, 2131886641),
                callAction = { action() },
                icon = 2131230995
            )
        )
    }

    /**
     * The local selection changes first, so the UI reflects the new team before the suspend call
     * finishes.
     */
    internal fun setFavouriteTeam(team: FavouriteTeam, on: Boolean) {
        uiState.update {
            it.copy(matchDetails = it.matchDetails?.let { details -> markFavouriteTeam(details, team.id) })
        }
        viewModelScope.launch {
            FavouriteTeamToggleSuspend(team, on)
        }
    }

    // Slow mode: counts down in the input field, then re-enables sending.
    internal suspend fun startBanCooldown() {
        // The 100 ms pause gives the UI a moment to react to CooldownStarted before the field text
        // is overwritten.
        eventChannel.trySend(CooldownStarted)
        delay(100)
        var remaining = chatConfig.delay
        // With a delay of 3, the field shows 3, 2 and 1, each for about a second, and then
        // restores the input. A delay of 0 or less skips the loop.
        while (remaining > 0) {
            uiState.update {
                val countdown = localizeDigits(I.z(this, 2131886195, remaining))
                it.copy(
                    reply = null,
                    enabled = false,
                    active = false,
                    value = TextFieldValue(countdown)
                )
            }
            remaining--
            delay(1.seconds)
        }
        // Input comes back enabled only when the room is not emote-only, and the field is emptied.
        uiState.update {
            it.copy(
                enabled = !uiStateFlow.value.isEmoteOnly,
                active = true,
                loading = false,
                value = TextFieldValue()
            )
        }
    }

    /**
     * The team whose id matches is selected and the other is deselected. An id that matches
     * neither side deselects both.
     */
    internal fun markFavouriteTeam(details: MatchDetails?, teamId: Int): MatchDetails? {
        if (details != null) {
            return details.copy(
                details.home.copy(selected = teamId == details.home.id),
                details.away.copy(selected = teamId == details.away.id)
            )
        }
        return null
    }

    /**
     * Closes the room socket along with the model.
     */
    override fun onCleared() {
        socketHolder.close()
    }

    fun applyBan(ban: Ban?) {
        // Cancelling first means a newer ban, or a lift, replaces any pending auto-unban.
        banTimerJob?.cancel()
        val expiry = ban?.timeout
        // With && binding tighter than ||, input is restored when the ban is only a non-ban
        // marker, or when there is no timeout at all, which includes a null ban.
        if (ban != null && !ban.isBan || expiry == null) {
            uiState.update {
                it.copy(
                    enabled = true,
                    banText = null,
                    banTimeOut = null,
                    active = true,
                    value = TextFieldValue()
                )
            }
        } else if (expiry > 0L) {
            // The expiry is in epoch seconds. If expiry is now + 5400, hours is 1 and the text
            // shows the clock time of the expiry. At now + 90000, hours is 25 and the text shows a
            // day count. At now + 1800, hours is 0 and the fixed text is used.
            val now = System.currentTimeMillis() / 1000
            val hours = TimeUnit.SECONDS.toHours(expiry - now).toInt()
            val banMessage = if (hours in 1..23) {
                val timeText = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(expiry * 1000))
                I.z(this, 2131886128, timeText)
            } else if (hours >= 24) {
                I.z(this, 2131886127, TimeUnit.SECONDS.toDays(expiry - now).toInt())
            } else {
                I.y(this, 2131886126)
            }
            uiState.update {
                it.copy(
                    enabled = false,
                    banText = localizeDigits(banMessage),
                    active = false
                )
            }
            // Only bans under an hour schedule their own lift. A past expiry gives a negative
            // delay, which resumes at once.
            if (hours < 1) {
                banTimerJob = viewModelScope.launch {
                    delay((expiry - now).seconds)
                    applyBan(null)
                }
            }
        } else {
            // A timeout of 0 or less locks the input with the fixed text and no timer.
            uiState.update {
                it.copy(
                    enabled = false,
                    banText = I.y(this, 2131886126),
                    active = false
                )
            }
        }
    }

    fun clearMessages() {
        uiState.update {
            it.copy(messages = messageBuffer.toImmutableList())
        }
    }

    /**
     * Re-enables chatting before the join runs, so the UI can react at once.
     */
    fun startLoading() {
        uiState.value = uiState.value.copy(canChat = true)
        viewModelScope.launch {
            JoinRoomSuspend()
        }
    }

    /**
     * On loss of connection, the socket is closed and the term message is dropped. Reconnecting
     * does nothing here.
     */
    fun onNetworkStateChanged(isConnected: Boolean) {
        if (!isConnected) {
            socketHolder.close()
            uiState.update {
                it.copy(termMessage = null)
            }
        }
    }

    /**
     * Hides the poll or favourite prompt by returning the question mode to None.
     */
    fun resetMode() {
        uiState.update {
            it.copy(questionType = ChatMode.None)
        }
    }

    fun clearError() {
        uiState.update {
            it.copy(usernameModal = false)
        }
    }

    fun sendMessage(text: String) {
        viewModelScope.launch {
            // The reply id is read when the coroutine runs. The cooldown starts only after the
            // send call returns.
            pollUseCase.sendMessage(chatConfig.roomId, uiStateFlow.value.reply?.messageId, text, chatConfig.serverDiffTime)
            startBanCooldown()
        }
    }

    fun setUserStatus(value: TextFieldValue) {
        viewModelScope.launch {
            uiState.update { it.copy(value = value) }
        }
    }

    /**
     * Entering emote-only mode empties the typed text. Input stays disabled while a ban text is
     * shown, even when emotes are off.
     */
    fun updateEmoteMode(isEmote: Boolean, emotes: ImmutableList<ChatEmote>?) {
        uiState.update {
            it.copy(
                enabled = !isEmote && it.banText == null,
                isEmoteOnly = isEmote,
                emotes = emotes,
                value = if (isEmote) TextFieldValue() else it.value
            )
        }
    }
}
