/*
 * Pairs a tab type with a string-resource label and an optional drawable icon.
 */
package com.valrino.feature.detail.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TabData(
    val type: TabType,
    @StringRes
    val label: Int,
    @DrawableRes
    val icon: Int? = null
)
