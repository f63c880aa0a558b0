/*
 * Button and chip overloads for detail screens. `ActionButton` takes custom row content.
 * `LabelButton` takes short parameter names and forwards to the `LabelButton` that has
 * `textStyle`, `iconRes` and `onClick`. `TagList` wraps tags into rows of chips and reports the
 * tapped tag back to the caller.
 */
package com.valrino.designsystem.component.mobile

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.valrino.core.model.TagItem
import kotlinx.collections.immutable.ImmutableList

/** A filled button around [content], padded by [contentPadding]. */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same 12dp corner as the other filled buttons. The caller's `content` is laid out in the
    // button's `RowScope`.
    Button(onClick = onClick, modifier = modifier, shape = RoundedCornerShape(12.dp), contentPadding = contentPadding, content = content)
}

/** An outlined button labelled [text] in [style], with the drawable [icon] before it. */
@Composable
fun LabelButton(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    style: TextStyle,
    icon: Int?,
    onclick: () -> Unit,
) {
    // The names `textStyle`, `iconRes` and `onClick` exist only on the other `LabelButton`, so
    // this call resolves to that overload and not to itself.
    LabelButton(text = text, color = color, modifier = modifier, textStyle = style, iconRes = icon, onClick = onclick)
}

/** The tags as chips; a tap hands the tag to [onTagClick]. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagList(tags: ImmutableList<Any>, modifier: Modifier = Modifier, onTagClick: (Any) -> Unit) {
    // Chips wrap onto a new line when a row is full, with an 8dp gap between chips on the same
    // line.
    FlowRow(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // A `TagItem` shows its `title`. Any other value falls back to `toString()`, so the list
        // accepts any type.
        tags.forEach { tag ->
            AssistChip(onClick = { onTagClick(tag) }, label = { Text((tag as? TagItem)?.title ?: tag.toString()) })
        }
    }
}
