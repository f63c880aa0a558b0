/*
 * Tags a video section; each constant carries a string resource id for its label.
 */
package com.valrino.domain.video.model

import androidx.annotation.StringRes

enum class VideoType(@StringRes val labelRes: Int) {
    VIP(2131886639),
    FOOTBALL(2131886621),
    OTHER(2131886626),
}
