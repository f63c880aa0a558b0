/*
 * Holds statistics as a list of per-period items.
 */
package com.valrino.domain.match.model

import collections.ItemList

data class Statistics(
    val periodItems: ItemList<PeriodItem>
)
