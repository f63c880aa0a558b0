package app.graphics2

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

/** Shape builder that closes the current contour of the path. */
val closePathAction: Path.(Size, LayoutDirection) -> Unit = { _, _ ->
    close()
}
