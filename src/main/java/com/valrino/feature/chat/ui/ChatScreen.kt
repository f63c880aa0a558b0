/*
 * This is the match chat screen. It gets its ChatViewModel, collects its UI state and, on entry,
 * starts loading, shows the login prompt when required and turns snackbar events into snackbars.
 * The column stacks the mode panel, the message list, the ban notice, the reaction row, and either
 * the emote tabs or the text input; the snackbar host overlays the bottom. Every send action,
 * reaction, emote or text goes through chatViewModel.sendMessage. The username sheet is drawn over
 * the screen whenever state.usernameModal is set.
 */
@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package com.valrino.feature.chat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.state.SnackbarState
import com.valrino.core.model.chat.ChatConfig
import com.valrino.feature.chat.ChatViewModel
import com.valrino.feature.chat.R
import kotlinx.coroutines.flow.update
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The match chat: the room's messages, the ban notice and the input that sends through the view
 * model. Joins the room on entry; a login-required chat shows the login prompt, and only a user the
 * room's ACL lets chat can send.
 */
@Composable
fun ChatScreen(
    config: ChatConfig,
    loginRequired: Boolean,
    navigationAction: () -> Unit,
    onBack: () -> Unit,
    onSelect: (Any?) -> Unit,
    topBarColors: TopAppBarColors?,
    modifier: Modifier?,
    viewModel: ChatViewModel?,
) {
    // A view model passed in is used as is; otherwise factory.assistedViewModel supplies one for
    // config.roomId, built by applying its factory to config.
    val chatViewModel = viewModel ?: factory.assistedViewModel<ChatViewModel, (ChatConfig) -> ChatViewModel>(config.roomId) { it(config) }
    val state by chatViewModel.uiStateFlow.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val closedByUser = remember { mutableStateOf(false) }
    // The effect is keyed on the view model, so it runs once per instance: first loading, then the
    // login prompt, and then the event collection, which suspends for as long as the screen is
    // shown and so must come last.
    LaunchedEffect(chatViewModel) {
        chatViewModel.startLoading()
        if (loginRequired) chatViewModel.showLoginDialog { navigationAction() }
        // Only SnackbarState events are acted on; any other event is dropped.
        chatViewModel.events.collect { event ->
            if (event is SnackbarState) SnackbarEventHandler(snackbarHostState, event).run()
        }
    }
    // All four conditions must hold to send; for example, an ACL that allows chat with
    // state.active false still disables the input, the send button and the reactions.
    val canSend = config.acl.canChat && state.canChat && state.enabled && state.active
    Box(modifier = (modifier ?: Modifier).fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The favourite chips report to setFavouriteTeam with the team and its new selected
            // value.
            ChatModePanel(state, config.roomId, chatViewModel::setFavouriteTeam)
            LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
                // The picker visibility callback writes isEmotePickerVisible with update, which
                // replaces the state atomically instead of overwriting a concurrent change.
                ChatListLambda(state, { visible: Boolean -> chatViewModel.uiState.update { it.copy(isEmotePickerVisible = visible) } }, closedByUser)
                    .invoke(this)
            }
            // Copying the value to a local lets the null check smart-cast it for the Text below.
            val banText = state.banText
            if (banText != null) {
                Text(
                    text = banText,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
                    color = LocalAppColors.current.secondaryText,
                    style = LocalAppTypography.current.label,
                )
            }
            // Reactions appear only when the room enables them, and they follow the same canSend
            // rule as typed text.
            if (state.enabledReaction) ReactionRow(state.reactions, canSend, chatViewModel::sendMessage)
            // Emote-only turns typing off (enabled), not the emotes.
            if (state.isEmoteOnly) EmoteTypeTabs(state.emotes.orEmpty(), config.acl.canChat && state.canChat && state.active, chatViewModel::sendMessage)
            else Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Each edit goes to setUserStatus, and the field shows whatever state.value the
                // view model sends back.
                TextField(
                    value = state.value,
                    onValueChange = chatViewModel::setUserStatus,
                    modifier = Modifier.weight(1f),
                    enabled = canSend,
                    singleLine = true,
                    placeholder = { Text(stringResource(R.string.chat_input_hint)) },
                )
                // The text sent is state.value.text at the moment of the tap; text that is empty
                // or only spaces, such as "   ", keeps the button disabled.
                TextButton(
                    onClick = { chatViewModel.sendMessage(state.value.text) },
                    enabled = canSend && state.value.text.isNotBlank(),
                ) {
                    Text(stringResource(R.string.chat_send))
                }
            }
        }
        // Because it sits inside the Box, the snackbar host overlays the bottom of the chat rather
        // than taking space in the column.
        SnackbarHost(snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
    // The sheet lies outside the Box, and dismissing it calls clearError on the view model.
    if (state.usernameModal) UserNameSheet(config, onDismiss = chatViewModel::clearError)
}
