/*
 * Factories for the slot lambdas of a button, a confirmation card and a bottom sheet; the host Row
 * or Column invokes each one inside its own scope. Colors and typography come from LocalAppColors
 * and LocalAppTypography and are read when the lambda composes, so they follow the caller's theme.
 * Card button labels come from string resources. Label text passed into buttonContent goes through
 * localizeDigits before it is shown. bottomSheetContent only forwards its arguments to
 * SheetContent in the same order.
 */
package com.valrino.designsystem.component.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valrino.designsystem.R
import palette.IconTint
import sheet.SheetContent
import util.localizeDigits
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Button content: a progress indicator while [loading], otherwise an optional icon
 * followed by the centered label.
 */
internal fun buttonContent(
    loading: Boolean,
    icon: Int?,
    text: String,
    textStyle: TextStyle,
): @Composable RowScope.() -> Unit = {
    if (loading) {
        // While loading is true, only the 24dp spinner is composed. Neither the icon nor the label
        // is drawn, so the button shows no text during loading.
        CircularProgressIndicator(modifier = Modifier.size(24.dp))
    } else {
        // With a null icon the label stands alone, with no spacer before it.
        if (icon != null) {
            // The icon has a null contentDescription, so accessibility services treat it as
            // decorative and read only the label.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
            // The 8dp gap is added only when an icon precedes the text.
            Spacer(modifier = Modifier.width(8.dp))
        }
        // The label is always centered and styled by the caller's textStyle.
        Text(
            text = localizeDigits(text),
            textAlign = TextAlign.Center,
            style = textStyle,
        )
    }
}

/**
 * Card content: an icon, the message [text] and a row with a primary button and,
 * if [showSecondaryButton] is set, an outlined secondary button.
 */
internal fun confirmCardContent(
    text: String,
    onPrimaryClick: () -> Unit,
    showSecondaryButton: Boolean,
    onSecondaryClick: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Background is applied before padding, so the circle covers the icon plus 12dp on every
        // side, for a diameter of icon size plus 24dp.
        Icon(
            painter = painterResource(R.drawable.ic_password_unvisible),
            contentDescription = null,
            modifier = Modifier
                .background(LocalAppColors.current.iconBackground, CircleShape)
                .padding(12.dp),
            tint = IconTint,
        )
        // The message is not passed through localizeDigits here; it is shown exactly as given.
        Text(
            text = text,
            color = LocalAppColors.current.bodyText,
            style = LocalAppTypography.current.body,
        )
        // The row's 8dp bottom padding adds to each button's own 8dp padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            // The primary button is always present, with its label taken from a string resource.
            StyledButton(
                stringResource(2131886197),
                LocalAppColors.current.buttonBase.copy(alpha = 3.0f),
                Modifier.padding(8.dp),
                contentColor = LocalAppColors.current.buttonContent,
                onClick = onPrimaryClick,
            )
            // When the secondary button is hidden, Arrangement.Center leaves the primary button
            // alone in the middle of the row.
            if (showSecondaryButton) {
                // Unlike the primary button, no contentColor is passed here.
                LabelButton(
                    stringResource(2131886196),
                    LocalAppColors.current.buttonBase.copy(alpha = 3.0f),
                    Modifier.padding(8.dp),
                    onClick = onSecondaryClick,
                )
            }
        }
    }
}

/**
 * Bottom sheet content that hands its callbacks and [flag] to [SheetContent].
 */
internal fun bottomSheetContent(
    firstAction: () -> Unit,
    secondAction: () -> Unit,
    flag: Boolean,
    thirdAction: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    SheetContent(firstAction, secondAction, flag, thirdAction)
}
