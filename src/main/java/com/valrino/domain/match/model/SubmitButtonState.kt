package com.valrino.domain.match.model

import com.valrino.R

/**
 * The prediction button of a match: label (string id), ARGB content colour and optional icon
 * (drawable id). The order counts: SubmitButton switches on the ordinal, and Empty draws nothing.
 */
enum class SubmitButtonState(val text: Int, val contentColor: Long, val icon: Int?) {
    /**
     * Colours are 0xAARRGGBB with full alpha. Reordering entries changes the ordinals SubmitButton
     * switches on.
     */
    BeforeLiveSubmit(R.string.prediction_submit, 0xFFFFFFFF, null),
    BeforeLiveLogin(R.string.prediction_login, 0xFFFFFFFF, null),
    /**
     * Only the edit state has an icon.
     */
    BeforeLiveEdit(R.string.prediction_edit, 0xFFFFC107, R.drawable.ic_prediction_edit),
    Empty(R.string.prediction_closed, 0xFF9E9E9E, null)
}
