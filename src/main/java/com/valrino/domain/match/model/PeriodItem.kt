/*
 * Groups the statistics items belonging to one match period.
 */
package com.valrino.domain.match.model

import lists.ItemList

data class PeriodItem(
    val period: Period,
    val statisticsItems: ItemList<StatisticsItem>
)
