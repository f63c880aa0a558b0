/*
 * Composables for the chat screen. The input row pairs a single-line text field with a send label
 * and two caller-supplied slots. The screen body stacks the message list, an optional term card
 * and a loading indicator in one Box. The file also holds a header button, a status label, a
 * bordered dialog frame and a details section that picks its dialog from the state's mode. Each
 * composable gets its data and callbacks as parameters, and the only remembered values are an
 * interaction source and a message callback.
 */
package com.valrino.feature.chat.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.u_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.O1_2
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valrino.designsystem.component.mobile.AppButton
import com.valrino.designsystem.component.mobile.AppTextButton
import com.valrino.feature.chat.ChatMode
import loading.LoadingIndicator
import app.navgraph.NavigationAction
import palette.AppPalette
import app.chat.state.ChatUiState
import theme.LocalAppColors
import theme.LocalAppTypography

@Composable
fun ChatTextField(
    enabled: Boolean,
    isEditing: Boolean,
    value: TextFieldValue,
    canEdit: Boolean,
    showTrailingAction: Boolean,
    onSend: (TextFieldValue) -> Unit,
    onTrailingActionClick: () -> Unit,
    onValueChange: (TextFieldValue) -> Unit,
    trailingContent: @Composable () -> Unit,
    actionsContent: @Composable () -> Unit,
    modifier: Modifier
) {
    // The BasicTextField and its DecorationBox share this one interaction source, so the
    // decoration reacts to the same focus and press state as the field. remember keeps it across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // Sending needs text; while editing it depends on canEdit instead of enabled.
    val hasContent = value.text.isNotEmpty() && if (isEditing) canEdit else enabled
    // Focused, unfocused and disabled states share one container color and one indicator color, so
    // a change of focus does not restyle the background or the indicator line.
    val textFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = AppPalette.fieldBackground,
        unfocusedContainerColor = AppPalette.fieldBackground,
        disabledContainerColor = AppPalette.fieldBackground,
        cursorColor = AppPalette.accent,
        focusedIndicatorColor = AppPalette.border,
        unfocusedIndicatorColor = AppPalette.border,
        disabledIndicatorColor = AppPalette.border
    )
    Row(
        modifier = modifier.padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the field whatever width is left after the send label and both slots
        // are measured. Because the field is single-line, long text scrolls sideways instead of
        // wrapping.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            enabled = enabled,
            textStyle = LocalAppTypography.current.body.copy(
                color = LocalAppColors.current.textPrimary,
                lineHeight = 16.sp
            ),
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(AppPalette.accent),
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = value.text,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    colors = textFieldColors
                )
            }
        )
        // The label sends the value from this composition and is enabled only by hasContent. For
        // example, with text "hi", isEditing=true, canEdit=false and enabled=true, hasContent is
        // false. With isEditing=false and the same other inputs, it is true.
        SelectableLabel(onClick = { onSend(value) }, enabled = hasContent)
        // The actions slot and then the trailing slot follow the send label in the same vertically
        // centred row.
        actionsContent()
        trailingContent()
    }
}

@Composable
fun SendButton(enabled: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The top padding of 8 dp is added after any caller modifier. The content is the shared
    // sendButtonContent, and the text color comes from the theme.
    AppButton(
        onClick = onClick,
        modifier = modifier.padding(top = 8.dp),
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(contentColor = LocalAppColors.current.textPrimary),
        content = sendButtonContent
    )
}

@Composable
fun ChatScreenContent(
    state: ChatUiState,
    keyboardController: O1_2,
    onTermAction: () -> Unit,
    focusManager: u_2,
    onMessageClick: (String) -> Unit,
    modifier: Modifier
) {
    // The wrapper is rebuilt whenever any key changes, which includes every new state. It passes
    // the message id straight to onMessageClick.
    val onMessageAction = remember(state, focusManager, keyboardController, onMessageClick) {
        { messageId: String -> onMessageClick(messageId) }
    }
    // Box draws its children in order, so the term card and the loading indicator sit above the
    // message list, all aligned to the top start.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        MessageList(state, onMessageAction)
        // Copying term into a local value lets the null check smart-cast it for TermCard.
        val term = state.term
        // The term card is shown until it has been hidden.
        if (!state.isTermHidden && term != null) {
            TermCard(term = term, onActionClick = onTermAction)
        }
        // The indicator is drawn over the list and the card instead of replacing them.
        if (state.isLoading) {
            LoadingIndicator()
        }
    }
}

@Composable
fun ChatHeaderText(
    navigationAction: NavigationAction,
    modifier: Modifier
) {
    // A text button with no background color that runs navigationAction when clicked.
    AppTextButton(
        text = stringResource(2131886150),
        color = LocalAppColors.current.primary,
        modifier = modifier,
        backgroundColor = Color.Unspecified,
        onClick = navigationAction
    )
}

@Composable
fun StatusLabel(
    isVisible: Boolean,
    modifier: Modifier = Modifier
) {
    // isVisible chooses between two string resources, and both are shown in the secondary text
    // color.
    val text = stringResource(if (isVisible) 2131886289 else 2131886288)
    Text(
        text = text,
        modifier = modifier,
        style = LocalAppTypography.current.body.copy(
            color = LocalAppColors.current.textSecondary,
            lineHeight = 16.sp
        )
    )
}

@Composable
fun ChatDialog(
    title: String,
    onDismiss: () -> Unit,
    modifier: Modifier,
    subtitle: String = "",
    content: @Composable ColumnScope.() -> Unit
) {
    // The outer 16 dp padding comes before the background and border, so the card is inset from
    // the caller's bounds. The inner padding comes after them and keeps content 8 dp from the
    // sides and 12 dp from the top and bottom of the border. animateContentSize animates the card
    // as its children change size.
    Column(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth()
            .background(
                color = LocalAppColors.current.cardBackground,
                shape = RoundedCornerShape(8.dp)
            )
            .border(
                width = 1.dp,
                color = AppPalette.border,
                shape = RoundedCornerShape(8.dp)
            )
            .animateContentSize()
            .padding(horizontal = 8.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        IconTextButton(title, onDismiss, Modifier.fillMaxWidth())
        // The placeholder is added only for a non-empty subtitle. With the default empty subtitle,
        // content follows the title directly.
        if (subtitle.isNotEmpty()) {
            EmptyPlaceholderText()
        }
        content()
    }
}

@Composable
fun ChatDetailsSection(
    state: ChatUiState,
    onDismiss: () -> Unit,
    onMatchClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only MATCH_DETAILS composes anything, and every other mode shows nothing. That branch
    // requires matchDetails to be non-null, because the !! throws otherwise.
    when (state.mode) {
        ChatMode.MATCH_DETAILS -> {
            ShowMatchDetailsDialog(
                matchDetails = state.matchDetails!!,
                onClick = onMatchClick,
                onDismiss = onDismiss,
                modifier = modifier
            )
        }
        else -> {}
    }
}
