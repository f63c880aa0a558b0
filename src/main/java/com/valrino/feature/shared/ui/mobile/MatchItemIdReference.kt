/*
 * Exposes MatchItem::id as a key selector for lazy-list items.
 */
package com.valrino.feature.shared.ui.mobile

import com.valrino.core.model.MatchItem

internal val MatchItemIdReference = MatchItem::id
