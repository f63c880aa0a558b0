/*
 * Holds period items, period tabs, the statistics currently shown and the selected tab; every
 * field defaults to an empty list or null.
 */
package com.valrino.feature.detail.model

import com.valrino.designsystem.model.TeamTabData

import com.valrino.domain.match.model.PeriodItem
import com.valrino.domain.match.model.StatisticsItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class StatisticsUiState(
    val periodItems: ImmutableList<PeriodItem> = persistentListOf(),
    val periodTabs: ImmutableList<TeamTabData> = persistentListOf(),
    val currentStatisticsItem: ImmutableList<StatisticsItem> = persistentListOf(),
    val selectedTab: TeamTabData?= null,
) {
    /**
     * A getter, so it is re-checked on each read; true only when exactly five period tabs exist.
     */
    val hasExtraPeriod get() = periodTabs.size == 5
}
