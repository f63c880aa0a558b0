package app.account.profile

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.account.state.UserNameFieldState
import app.detail.ui.TabLabelContent
import app.ui.style.StringResources

// Content of the modal bottom sheet that edits the user name
fun profileEditSheetContent(
    flag: Boolean,
    first: UserNameFieldState,
    second: () -> Unit,
    third: () -> Unit,
    fourth: (Boolean) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    ProfileEditDatabaseHelper(
        first,
        second,
        third,
        fourth,
        flag,
    )
}

// Decoration of a single-line outlined text field without content padding
fun outlinedFieldDecoration(
    label: String,
    flag: Boolean,
    source: MutableInteractionSource,
    third: MutableState<Boolean>,
    fourth: TextFieldColors,
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    OutlinedTextFieldDefaults.DecorationBox(
        value = StringResources.format(label),
        innerTextField = innerTextField,
        enabled = flag,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = source,
        placeholder = { TabLabelContent(third) },
        contentPadding = PaddingValues(0.dp),
        container = {
            OutlinedTextFieldDefaults.Container(
                enabled = flag,
                isError = false,
                interactionSource = source,
                colors = fourth,
            )
        },
    )
}
