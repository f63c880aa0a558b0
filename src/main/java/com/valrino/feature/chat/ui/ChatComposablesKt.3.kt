/*
 * Composables for a chat screen: a term definition card over a dimmed backdrop, a round avatar
 * showing the user's initial, a row of term chips, a trailing action button and the decoration
 * around the chat text input. ChatInputField wraps OutlinedTextFieldDefaults.DecorationBox, using
 * EmptyPlaceholderText as its placeholder and ActionIconButton as its trailing icon. The caller's
 * MutableInteractionSource feeds both the decoration and its container. The other composables
 * stand alone and report taps only through the callbacks they are given. Apart from the remembered
 * interaction source in ActionIconButton, none of them holds state.
 */
package com.valrino.feature.chat.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import color.ControlBackground
import color.ControlBorder
import color.HintText
import com.valrino.core.model.chat.Term
import com.valrino.designsystem.component.mobile.AppButton
import kotlinx.collections.immutable.ImmutableList
import theme.AparatSportTheme

@Composable
internal fun TermCard(
    term: Term,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AparatSportTheme.colors
    // Full-size scrim tinted with the subtle border colour at 60% alpha. The empty clickable takes
    // taps on the dimmed area so they do not fall through to what lies beneath, and bottom
    // alignment keeps the card at the lower edge.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colors.borderSubtle.copy(alpha = 0.6f))
            .clickable {},
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Padding order matters here. The first padding leaves a 16dp side margin and an 8dp
        // vertical margin outside the rounded surface. The second padding sits inside that
        // surface, so the text is inset 12dp from the card edge on three sides and 8dp at the
        // bottom.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .background(colors.surface, RoundedCornerShape(8.dp))
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                Text(
                    text = term.title,
                    style = AparatSportTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
                    color = AparatSportTheme.colors.primary,
                )
            }
            item {
                Text(
                    text = term.definition,
                    style = AparatSportTheme.typography.bodySmall.copy(lineHeight = 28.sp),
                    color = AparatSportTheme.colors.textPrimary,
                )
            }
            // Only the source label calls onActionClick, so tapping the title or the definition
            // does nothing.
            item {
                Text(
                    text = term.sourceLabel,
                    modifier = Modifier.clickable(onClick = onActionClick),
                    style = AparatSportTheme.typography.labelSmall,
                    color = AparatSportTheme.colors.textSecondary,
                )
            }
        }
    }
}

@Composable
internal fun UserInitialAvatar(
    userName: String,
    modifier: Modifier = Modifier,
) {
    // The colour comes from inverting the bits of the hash and then forcing the top byte, which
    // holds alpha in ARGB, to 0xFF. For "A" the hashCode is 65 (0x41), its inverse is 0xFFFFFFBE,
    // and the OR leaves 0xFFFFFFBE, a pale yellow.
    Box(
        modifier = modifier
            .size(24.dp)
            .clip(CircleShape)
            // Opaque colour derived from the user name, so the same name always gets the same colour.
            .background(Color(userName.hashCode().inv() or 0xFF000000.toInt())),
        contentAlignment = Alignment.Center,
    ) {
        // userName must hold at least one character, because first() throws NoSuchElementException
        // on an empty string.
        Text(
            text = userName.first().uppercase(),
            fontSize = 10.sp,
            textAlign = TextAlign.Center,
            style = TextStyle(fontFamily = FontFamily.Default),
        )
    }
}

@Composable
internal fun ActionIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The source is remembered so the same instance survives recomposition. With indication set to
    // null, presses show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The shape has square start corners and 24dp rounded end corners. Background and border share
    // it, so both trace the same rounded end.
    val shape = RoundedCornerShape(topStart = 0.dp, topEnd = 24.dp, bottomEnd = 24.dp, bottomStart = 0.dp)
    // The offset moves the drawn button 4dp toward the start edge, following layout direction. The
    // 36dp minimum height is already exceeded by the content, since 8dp of padding on each side
    // plus the 24dp icon gives 40dp.
    Box(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .offset(x = (-4).dp, y = 0.dp)
            .defaultMinSize(minHeight = 36.dp)
            .background(ControlBackground, shape)
            .border(
                width = 1.dp,
                color = ControlBorder,
                shape = shape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Color.Unspecified leaves the drawable in its own colours. Because contentDescription is
        // null, accessibility services get no label for this icon.
        Icon(
            painter = painterResource(2131230964),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .size(24.dp),
            tint = Color.Unspecified,
        )
    }
}

@Composable
internal fun TermChipRow(
    onSelect: (String) -> Unit,
    onClick: () -> Unit,
    items: ImmutableList<String>,
    modifier: Modifier = Modifier,
) {
    // With two or more items the row stretches across the full width; with one item or none it
    // wraps its content. animateContentSize animates the change between the two sizes.
    LazyRow(
        modifier = modifier
            .then(
                if (items.size > 1) {
                    Modifier.fillMaxWidth()
                } else {
                    Modifier.wrapContentWidth()
                },
            )
            .animateContentSize(),
        contentPadding = PaddingValues(top = 4.dp, end = 8.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onSelect receives the tapped term before onClick runs, so the caller's onClick can rely
        // on the selection already being reported.
        items(items) { term ->
            Button(
                onClick = {
                    onSelect(term)
                    onClick()
                }
            ) {
                Text(text = term)
            }
        }
    }
}

@Composable
internal fun ChatButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // These are text-button colours with the theme's primary colour as the content colour, handed
    // to AppButton.
    val buttonColors = ButtonDefaults.textButtonColors(contentColor = AparatSportTheme.colors.primary)
    AppButton(
        onClick = onClick,
        modifier = modifier,
        colors = buttonColors,
    ) {
        Text(text = "")
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ChatInputField(
    value: String,
    enabled: Boolean,
    readOnly: Boolean,
    colors: TextFieldColors,
    isRecording: Boolean,
    hasError: Boolean,
    onTrailingClick: () -> Unit,
    innerTextField: @Composable () -> Unit,
    interactionSource: MutableInteractionSource,
) {
    // hasError and isRecording only hide the trailing button here, because the container is always
    // drawn with isError set to false. The outline therefore does not change for errors.
    // singleLine is fixed to true and no visual transformation is applied.
    OutlinedTextFieldDefaults.DecorationBox(
        value = value,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        placeholder = {
            if (!readOnly) {
                EmptyPlaceholderText()
            }
        },
        trailingIcon = {
            if (!readOnly && !isRecording && !hasError) {
                // The trailing button appears only while the field is editable, not recording and
                // free of errors, and its click goes straight to onTrailingClick.
                ActionIconButton(onClick = onTrailingClick)
            }
        },
        colors = colors,
        contentPadding = PaddingValues(
            start = 12.dp,
            top = 10.dp,
            end = 12.dp,
            bottom = 10.dp,
        ),
        container = {
            OutlinedTextFieldDefaults.Container(
                enabled = enabled,
                isError = false,
                interactionSource = interactionSource,
                colors = colors,
            )
        },
    )
}

@Composable
internal fun EmptyPlaceholderText(
    modifier: Modifier = Modifier,
) {
    // ChatInputField shows this placeholder only when the field is not read-only.
    Text(
        text = "",
        modifier = modifier,
        color = HintText,
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 18.sp,
    )
}

@Composable
internal fun TitleText(
    text: String,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth comes after the caller's modifier, so the title fills whatever width the
    // caller's constraints allow.
    Text(
        text = text,
        style = AparatSportTheme.typography.bodyMedium.copy(
            color = AparatSportTheme.colors.textSecondary,
        ),
        modifier = modifier.fillMaxWidth(),
    )
}
