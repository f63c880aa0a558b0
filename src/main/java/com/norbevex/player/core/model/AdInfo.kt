/*
 * Carries the fields of one ad as seven nullable strings, so any field may be missing on its own.
 */
package com.norbevex.player.core.model

data class AdInfo(
    val logo: String?,
    val title: String?,
    val caption: String?,
    val buttonTitle: String?,
    val productPhoto: String?,
    val backgroundColor: String?,
    val displayTargetUrl: String?,
) {
    companion object {
        /**
         * Shared placeholder with every field null, for use when no ad data is present.
         */
        val EMPTY = AdInfo(
            logo = null,
            title = null,
            caption = null,
            buttonTitle = null,
            productPhoto = null,
            backgroundColor = null,
            displayTargetUrl = null
        )
    }
}
