package com.valrino.feature.category.ui.mobile.tag

import com.valrino.feature.category.model.TagUiItem

/** Reference to [TagUiItem.itemId]. */
internal val TagItemIdAccessor = TagUiItem::itemId
