package com.valrino.feature.category.ui.mobile.tag

import com.valrino.domain.category.model.TagSlider

/** Reference to [TagSlider.id]. */
internal val TagSliderIdAccessor = TagSlider::id
