/*
 * Immutable snapshot of everything the chat screen renders, from composer text and message lists
 * to ban, login and emote-picker status.
 */
package app.chat.state

/**
 * Only termMessage has a default, so every other property must be given at construction; updates
 * go through the data-class copy.
 */
data class ChatUiState(
    val term: com.valrino.core.model.chat.Term?,
    val poll: com.valrino.core.model.chat.Poll?,
    val reply: com.valrino.domain.chat.model.Message?,
    val active: Boolean,
    val enabled: Boolean,
    val canChat: Boolean,
    val loading: Boolean,
    val banText: String?,
    val banTimeOut: String?,
    val isReadTerm: Boolean,
    val termMessage: String? = null,
    val keyboardHeight: androidx.compose.ui.unit.Dp,
    val currentUserName : String,
    val isEmoteOnly : Boolean,
    val usernameModal: Boolean,
    val loginRequired: Boolean,
    val enabledReaction: Boolean,
    val matchDetails: com.valrino.core.model.chat.MatchDetails?,
    val isEmotePickerVisible: Boolean,
    val emotes: app.compose.lambda.ItemList<com.valrino.core.model.chat.ChatEmote>?,
    val value: androidx.compose.ui.text.input.TextFieldValue,
    val messages: app.compose.lambda.ItemList<com.valrino.domain.chat.model.Message>,
    val reactions: app.compose.lambda.ItemList<com.valrino.core.model.chat.Reaction>,
    val questionType: com.valrino.feature.chat.ChatMode
)
