/*
 * Builds BoxScope content lambdas for rows in option lists: a radio row with a themed RadioButton
 * and a label, and a language row whose colour depends on selection and focus. The factories only
 * capture their arguments. LocalAppColors, LocalAppTypography and the string resource are resolved
 * when the returned lambda is composed, not when the factory is called, so the same lambda follows
 * theme changes.
 */
package com.valrino.feature.player.ui.tv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.tv.material3.RadioButton
import androidx.tv.material3.RadioButtonColors
import androidx.tv.material3.Text
import com.valrino.core.model.Language
import locale.languageDisplayName
import palette.NeutralColor
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * onClick is wired only to the RadioButton; the label Text has no click handler, so only the
 * button reacts to a click.
 */
fun radioOptionContent(
    isSelected: Boolean,
    onClick: () -> Unit,
    label: String,
): @Composable BoxScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = 8.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Selected uses the theme foreground and unselected uses the fixed NeutralColor. Both
        // disabled states share the theme's disabled colour.
        RadioButton(
            selected = isSelected,
            onClick = onClick,
            colors =
                RadioButtonColors(
                    selectedColor = LocalAppColors.current.foreground,
                    unselectedColor = NeutralColor,
                    disabledSelectedColor = LocalAppColors.current.disabled,
                    disabledUnselectedColor = LocalAppColors.current.disabled,
                ),
        )
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 2.dp, vertical = 12.dp),
        )
    }
}

/**
 * isFocused is passed as State and read inside the lambda, so a focus change recomposes just this
 * row.
 */
fun languageOptionContent(
    isSelected: Boolean,
    language: Language,
    isFocused: MutableState<Boolean>,
): @Composable BoxScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The theme foreground is used only when the row is neither selected nor focused; selected
        // or focused rows switch to black.
        val textColor =
            if (!isSelected && !isFocused.value) {
                LocalAppColors.current.foreground
            } else {
                Color.Black
            }
        val reporterName = language.reporterName
        // Adds the reporter's name to the language label when one is set
        val label =
            if (!reporterName.isNullOrBlank()) {
                // Formats the string resource with two arguments, the language display name and
                // then the reporter name.
                stringResource(
                    2131886624,
                    languageDisplayName(language.language),
                    language.reporterName ?: "",
                )
            } else {
                // Reached when reporterName is null, empty or only whitespace, so the label is
                // just the display name.
                languageDisplayName(language.language)
            }
        Text(
            text = label,
            color = textColor,
            style = LocalAppTypography.current.body.copy(fontWeight = FontWeight.Bold),
        )
    }
}
