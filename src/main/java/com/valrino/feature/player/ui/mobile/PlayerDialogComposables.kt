/*
 * Builds the player's modal dialogs. PlayerDialog wraps a Card in a Compose Dialog, shows an
 * optional title row with a close button, and passes its LazyColumn content lambda to the caller.
 * ItemListDialog and SnappingItemDialog fill that list with ActionButton rows and strike through
 * the current choice. A row click reports the value and then calls onDismiss, so the dialog
 * closes. PlayerStateRow is a separate round, tappable label that resets its UITextState whenever
 * icon changes.
 */
package com.valrino.feature.player.ui.mobile

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.S1_2
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.valrino.core.model.Language
import com.valrino.feature.player.state.UITextState
import kotlinx.collections.immutable.ImmutableList

/**
 * Composables for the player dialogs and their rows.
 */
@Composable
private fun PlayerTitle(
    @StringRes titleRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The close button sits before the title. PlayerDialog passes its onDismiss here as onClick,
    // so tapping it closes the dialog.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onClick) {
            // Because contentDescription is null, accessibility services announce no label for
            // this icon.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null
            )
        }
        androidx.compose.material3.Text(
            text = stringResource(titleRes),
            modifier = Modifier.padding(horizontal = 2.dp, vertical = 8.dp),
            style = Z3.c_2.b.current.h.copy(fontWeight = FontWeight.i)
        )
    }
}

/**
 * Draws a full-width tappable row. strike adds a line-through, which the dialog builders use to
 * mark the current value. onClick is the row's only action.
 */
@Composable
fun ActionButton(
    title: String,
    strike: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = S1_2.b,
        color = Color.g
    ) {
        androidx.compose.material3.Text(
            text = title,
            textAlign = TextAlign.Start,
            textDecoration = if (strike) TextDecoration.LineThrough else TextDecoration.None,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 4.dp)
        )
    }
}

/**
 * Language picker whose rows come from PlayerItemsContent. selectedIndex is compared with each
 * Language.matchId, not with list position, so callers must pass a matchId.
 */
@Composable
fun ItemListDialog(
    selectedIndex: Int,
    showTitle: Boolean,
    onItemClick: (Int) -> Unit,
    items: ImmutableList<Language>,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
) {
    PlayerDialog(
        // string resource id of the dialog title
        titleRes = 2131886623,
        showTitle = showTitle,
        onDismiss = onDismiss,
        modifier = modifier
    ) {
        // PlayerItemsContent is a LazyListScope extension, which is why it can be called directly
        // inside this content lambda.
        PlayerItemsContent(items, selectedIndex, onItemClick, onDismiss)
    }
}

/**
 * Float picker. When items is null, the dialog shows only its optional title and an empty list.
 */
@Composable
fun SnappingItemDialog(
    selectedValue: Float,
    showTitle: Boolean,
    onItemClick: (Float) -> Unit,
    items: ImmutableList<Float>?,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
) {
    PlayerDialog(
        // string resource id of the dialog title
        titleRes = 2131886631,
        showTitle = showTitle,
        onDismiss = onDismiss,
        modifier = modifier
    ) {
        if (items != null) {
            // Rows have no key, so they are identified by position. Selection uses exact Float
            // equality, so 1.5f is struck only when selectedValue is exactly 1.5f.
            items(items) { item ->
                ActionButton(
                    title = item.toString(),
                    strike = item == selectedValue,
                    onClick = {
                        onItemClick(item)
                        onDismiss()
                    }
                )
            }
        }
    }
}

/**
 * Round label button with optional trailing text. Its UITextState is reset when icon changes.
 */
@Composable
fun PlayerStateRow(
    icon: Boolean,
    textResId: Int,
    state: UITextState,
    modifier: Modifier = Modifier,
    changeText: String? = null,
    hasDivider: Boolean = true,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The effect is keyed on icon. state.reset() runs on first composition and again each time
    // icon flips, for example from false to true, but not on other recompositions.
    LaunchedEffect(icon) {
        state.reset()
    }
    // When hasDivider is false, nothing is drawn, but the reset effect above still runs.
    if (hasDivider) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This is a 32 dp circle. enabled only toggles the line-through on the label; clicks
            // still reach onClick either way.
            Surface(
                onClick = onClick,
                modifier = Modifier.size(32.dp),
                shape = CircleShape,
                color = Color.g
            ) {
                androidx.compose.material3.Text(
                    text = stringResource(textResId),
                    textAlign = TextAlign.Center,
                    textDecoration = if (enabled) TextDecoration.None else TextDecoration.LineThrough
                )
            }
            // Trailing text sits 4 dp from the button and is skipped when changeText is null.
            if (changeText != null) {
                Spacer(modifier = Modifier.size(4.dp))
                androidx.compose.material3.Text(
                    text = changeText,
                    style = Z3.c_2.b.current.l
                )
            }
        }
    }
}

/**
 * Shared dialog shell. It owns no open or closed state: it stays visible for as long as the caller
 * keeps composing it.
 */
@Composable
fun PlayerDialog(
    @StringRes titleRes: Int,
    showTitle: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    content: LazyListScope.() -> Unit
) {
    // A back press or a tap outside the card triggers onDismissRequest, which is forwarded to
    // onDismiss.
    Dialog(onDismissRequest = { onDismiss() }) {
        Card(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(24.dp)
        ) {
            if (showTitle) {
                PlayerTitle(titleRes = titleRes, onClick = onDismiss)
            }
            // The caller's lambda supplies every list item, placed below the title inside the
            // card.
            LazyColumn(modifier = Modifier.fillMaxWidth(), content = content)
        }
    }
}
