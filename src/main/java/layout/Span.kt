/*
 * Base type for layout spans: it holds row and column span counts, and its mode changes how
 * toString prints. Subclasses must implement layout and may override createLayoutInfo, which
 * returns null by default.
 */
package layout

import androidx.compose.runtime.N0_2
import androidx.compose.runtime.a_2
import androidx.compose.runtime.c_2

abstract class Span(val rowSpan: Int = 0, val columnSpan: Int = 0, var mode: Int = 0) {

    companion object {
        @JvmStatic fun createStart(): p8.b_2 = p8.b_2(0, 1, 1, 0)
        @JvmStatic fun computeEnd(span: Span): p8.b_2 = p8.b_2(span.rowSpan + span.columnSpan, 1, 1, 0)
    }

    override fun toString(): String {
        return when (mode) {
            // Mode 0 prints just the simple class name, or an empty string when the class has
            // none.
            0 -> javaClass.kotlin.simpleName ?: ""
            else -> super.toString()
        }
    }

    open fun createLayoutInfo(measurer: Measurer): a_2? = null

    abstract fun layout(
        measurer: Measurer,
        composer: c_2,
        measureHelper: N0_2,
        layoutConstraint: R.l_2,
        parentLayoutInfo: ParentLayoutInfo,
    )
}
