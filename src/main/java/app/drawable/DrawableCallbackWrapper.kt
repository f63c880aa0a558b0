/*
 * Routes Drawable.Callback events by a kind fixed at construction, while target stays mutable and
 * can be set later. Kinds 0 and 1 cast target without a null check, so their target must be set
 * before the first event; other kinds accept a null target and then drop every call.
 */
package app.drawable

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size
import com.google.accompanist.drawablepainter.DrawablePainter
import com.google.accompanist.drawablepainter.MAIN_HANDLER

/**
 * Drawable callback shared by three owners: kind 0 forwards to the target drawable itself,
 * kind 1 refreshes a [DrawablePainter], any other kind forwards scheduling to an optional callback.
 */
class DrawableCallbackWrapper : Drawable.Callback {
    val kind: Int
    var target: Any? = null

    constructor() {
        // Kind 2 with a null target ignores scheduling calls until target holds a
        // Drawable.Callback.
        kind = 2
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    private fun ignoreDrawable(drawable: Drawable) {}

    override fun invalidateDrawable(dr: Drawable) {
        when (kind) {
            0 -> (target as Drawable).invalidateSelf()
            1 -> {
                val painter = target as DrawablePainter
                // Each invalidation changes the painter's tick and re-reads the drawable's
                // intrinsic size.
                painter.drawInvalidateTick = painter.drawInvalidateTick + 1
                val drawable = painter.drawable
                painter.drawableIntrinsicSize =
                    if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                        Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
                    } else {
                        Size.Unspecified
                    }
            }
            // Invalidation is not forwarded for the optional callback.
            else -> {}
        }
    }

    override fun scheduleDrawable(dr: Drawable, what: Runnable, `when`: Long) {
        when (kind) {
            0 -> (target as Drawable).scheduleSelf(what, `when`)
            // The when value is an uptime timestamp, which is the time base Handler.postAtTime
            // expects.
            1 -> MAIN_HANDLER.postAtTime(what, `when`)
            else -> (target as Drawable.Callback?)?.scheduleDrawable(dr, what, `when`)
        }
    }

    override fun unscheduleDrawable(dr: Drawable, what: Runnable) {
        when (kind) {
            0 -> (target as Drawable).unscheduleSelf(what)
            1 -> MAIN_HANDLER.removeCallbacks(what)
            else -> (target as Drawable.Callback?)?.unscheduleDrawable(dr, what)
        }
    }
}
