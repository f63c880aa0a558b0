/*
 * Renders one lazy list item for a Term: switchId 0 shows the head icon and text, and any other
 * value shows the description.
 */
package com.valrino.feature.chat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.valrino.core.model.chat.Term

class TermItemContent(val term: Term, val switchId: Int) {

    @Composable
    operator fun invoke(
        p1: LazyItemScope,
    ) {
        when (switchId) {
            0 -> {
                LogoAndLabel(term.head.icon, term.head.text, null)
            }
            else -> {
                TitleText(term.description, null)
            }
        }
    }
}
