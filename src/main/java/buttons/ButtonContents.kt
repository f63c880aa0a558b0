package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valrino.designsystem.R

/** The labels of the raised confirm and cancel buttons. */
object ButtonContents {
    @JvmField
    val primary: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_confirm)) }

    @JvmField
    val secondary: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_cancel)) }
}
