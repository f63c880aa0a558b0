/*
 * Private function reference that reads a MatchItem's id as a String.
 */
package com.valrino.feature.shared.ui.mobile

import com.valrino.core.model.MatchItem

private val MatchItemIdGetter: (MatchItem) -> String = MatchItem::id
