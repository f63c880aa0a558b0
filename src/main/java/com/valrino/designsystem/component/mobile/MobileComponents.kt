package com.valrino.designsystem.component.mobile

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.LocalAppTypography

/** A filled button in [containerColor] with its label [text] in [textColor]. */
@Composable
fun ActionButton(
    text: String? = null,
    textColor: Color = Color.Unspecified,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    containerColor: Color,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = textColor),
    ) {
        if (text != null) {
            Text(text = text, color = textColor, style = LocalAppTypography.current.label)
        }
    }
}
