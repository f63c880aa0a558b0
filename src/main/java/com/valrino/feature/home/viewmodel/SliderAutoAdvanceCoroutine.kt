/*
 * Moves the home slider forward while the scope is active, waiting five seconds per pass and
 * wrapping to the first slide after the last. Each pass reads the current state, works out the
 * next index, and writes both the slide and its index back as success.
 */
package com.valrino.feature.home.viewmodel

import com.norbevex.common.model.toSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

internal class SliderAutoAdvanceCoroutine(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val lastAdvanceTime: Long = 0L
        while (scope.isActive) {
            delay(5000L)
            val now = System.currentTimeMillis()
            if (now - lastAdvanceTime >= 5000L) {
                val s = viewModel.stateFlow.value.data
                // A null state or an empty slider skips this pass.
                if (s != null && s.slider.isNotEmpty()) {
                    // Wraps around to the first slide after the last one
                    val nextIndex = if (s.currentSlideIndex < s.slider.lastIndex) s.currentSlideIndex + 1 else 0
                    // With 3 slides, index 2 becomes 0 and index 0 becomes 1, both taken from the
                    // snapshot read above.
                    viewModel.stateFlow.update {
                        viewModel.orDefaultState(it.data)
                            .copy(currentSlide = s.slider[nextIndex], currentSlideIndex = nextIndex)
                            .toSuccess()
                    }
                }
            }
        }
    }
}
