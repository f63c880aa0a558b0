/*
 * Sealed event type for the detail screen, whose only case is a Toast carrying a message.
 */
package com.valrino.feature.detail.model

sealed class DetailsUiEvent {
    data class Toast(val message: String) : DetailsUiEvent()
}
