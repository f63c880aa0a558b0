/*
 * Runs one view-model action per integer type when invoked with no arguments, casting the stored
 * target to the class that case expects. The type picks both the target class and the action, so a
 * type paired with the wrong target fails with a ClassCastException only when invoked. Several
 * cases read the target's current state and do nothing unless it allows the action. Any type
 * without its own branch, negative ones included, calls reload on an AccountViewModel.
 */
package com.valrino.feature.account.ui.mobile.follow

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.norbevex.common.model.State
import com.norbevex.common.model.toSuccess
import com.valrino.data.chat.remote.ChatRemoteDataSource
import com.valrino.domain.chat.usecase.ChatConnectionUseCase
import com.valrino.feature.account.viewmodel.AccountFollowViewModel
import com.valrino.feature.account.viewmodel.AccountViewModel
import com.valrino.feature.category.viewmodel.LeagueTagViewModel
import com.valrino.feature.category.viewmodel.SportTagViewModel
import com.valrino.feature.category.viewmodel.TeamTagViewModel
import com.valrino.feature.chat.ChatViewModel
import com.valrino.feature.chat.viewmodel.ChatUsernameViewModel
import com.valrino.feature.player.state.PlayerErrorState
import com.valrino.feature.player.viewmodel.PlayerControlsViewModel
import com.valrino.feature.player.viewmodel.PlayerViewModel
import com.valrino.feature.splash.viewmodel.SplashViewModel
import kotlinx.coroutines.flow.update

class FollowActionReference(private val type: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (type) {
            0, 1 -> (target as AccountFollowViewModel).loadInitialData()
            2 -> (target as LeagueTagViewModel).let { vm ->
                vm.updateState(State.Loading())
                vm.launchLoad()
            }
            3 -> (target as SportTagViewModel).let { vm ->
                vm.updateState(State.Loading())
                vm.launchLoad()
            }
            4 -> (target as TeamTagViewModel).launchTagFlow()
            5 -> (target as TeamTagViewModel).let { vm ->
                val data = vm.state.value.data
                // When the current state holds no data, no team tags are launched.
                if (data != null) vm.launchTeamTags(data)
            }
            6 -> (target as ChatViewModel).launchLoad()
            7 -> {
                val socket = ((target as ChatConnectionUseCase).repository.dataSource as ChatRemoteDataSource).socket
                // When the remote data source has no socket, nothing is called.
                if (socket != null) D7.c_2.a(io.socket.client.p_2(socket, 0))
            }
            8 -> (target as ChatViewModel).submitMessage()
            9 -> (target as ChatUsernameViewModel).let { vm ->
                val uiState = vm.uiState
                // The update runs only for non-empty input that is neither saving nor already
                // saved, and validating is set to true before the launch.
                if (uiState.value.usernameInput.text.isNotEmpty() && !uiState.value.saving && !uiState.value.isSaved) {
                    vm.mutableUiState.update { it.copy(validating = true) }
                    vm.launchUserNameUpdate()
                }
            }
            // Deletes the character or the emote right before the cursor
            10 -> (target as ChatViewModel).let { vm ->
                val text = vm.uiState.value.input.text
                val cursor = vm.uiState.value.input.selection.start
                // A cursor at 0 or empty text leaves the input unchanged, so previous never goes
                // below 0. The cursor is the start of the selection.
                if (cursor != 0 && text.isNotEmpty()) {
                    val previous = cursor - 1
                    // A character matching the class (digits, Latin letters, the two Arabic
                    // blocks, symbols, punctuation or a space) is removed alone. For example,
                    // "hi!" with the cursor at 3 becomes "hi" with the cursor at 2.
                    if (Regex("[0-9A-Za-z\\u0600-\\u06FF\\u0750-\\u077F\\p{S}\\p{P} ]").matches(text[previous].toString())) {
                        vm.onInputChanged(TextFieldValue(text.removeRange(previous, cursor), TextRange(previous, previous)))
                    } else {
                        // Any other character is treated as the end of an emote. The first emote
                        // value that ends exactly at the cursor is removed, and the cursor moves
                        // to its start. If no emotes are loaded or none match, the input stays the
                        // same.
                        val emotes = vm.emotes
                        if (emotes != null) {
                            for (item in emotes) {
                                val length = item.value.length
                                val start = cursor - length
                                // The cursor >= length check keeps start from going negative. For
                                // example, a four-character emote ending at cursor 10 removes 6
                                // until 10 and leaves the cursor at 6.
                                if (cursor >= length && text.substring(start, cursor) == item.value) {
                                    vm.onInputChanged(TextFieldValue(text.removeRange(start, cursor), TextRange(start, start)))
                                    return
                                }
                            }
                        }
                    }
                }
            }
            11 -> (target as ChatViewModel).mutableUiState.update { it.copy(selectedMessage = null) }
            12 -> (target as ChatViewModel).resetMode()
            13 -> (target as ChatViewModel).let { vm ->
                val config = vm.config
                // The reactions source depends on whether more than one message is selected.
                val multipleSelected = vm.uiState.value.selectedMessages.size > 1
                vm.mutableUiState.update {
                    it.copy(
                        reactions = f6.b_2.M(
                            if (multipleSelected) H7.r_2.d1(1, config.reactions) else config.reactions
                        )
                    )
                }
            }
            14, 15 -> (target as ChatViewModel).clearError()
            16 -> (target as ChatViewModel).launchLocalClear()
            17, 18 -> (target as PlayerViewModel).let { vm ->
                vm.retryCount.set(0)
                vm.retryJob?.cancel()
                vm.retryPlayback()
            }
            19 -> (target as PlayerViewModel).let { vm ->
                val data = vm.uiState.value.data
                if (data != null) {
                    // Only a state that already has data is replaced, with a copy whose error
                    // state is PlayerErrorState(false). The retry count is reset in every case.
                    vm.mutableUiState.value = data.copy(errorState = PlayerErrorState(false)).toSuccess()
                }
                vm.retryCount.set(0)
            }
            20 -> (target as PlayerViewModel).let { vm ->
                val data = vm.uiState.value.data
                if (data != null) {
                    // Marks the ad as skipped and clears its URL. Without data, neither happens.
                    vm.adSkipped = true
                    vm.mutableUiState.value = data.copy(adInfo = data.adInfo.copy(url = null)).toSuccess()
                }
            }
            21, 22 -> (target as PlayerViewModel).checkAdPolicyAndPrepare()
            23, 24 -> (target as PlayerControlsViewModel).launchSettings()
            25 -> (target as SplashViewModel).loadConfig()
            26 -> (target as SplashViewModel).let { vm ->
                val url = vm.currentUrl
                // An empty URL starts no download.
                if (url.isNotEmpty()) vm.launchDownload(url)
            }
            27, 28 -> (target as d.w_2).f()
            else -> (target as AccountViewModel).reload()
        }
    }
}
