package com.valrino.feature.detail.model

import L8.b_2

import com.valrino.designsystem.model.TeamTabData

import com.valrino.domain.match.model.PeriodItem
import com.valrino.domain.match.model.StatisticsItem
import kotlinx.collections.immutable.persistentListOf

/**
 * Every list defaults to empty and selectedTab to null, so an instance with no data is valid.
 */
data class StatisticsUiState(
    val periodItems: b_2<PeriodItem> = persistentListOf(),
    val periodTabs: b_2<TeamTabData> = persistentListOf(),
    val currentStatisticsItem: b_2<StatisticsItem> = persistentListOf(),
    val selectedTab: TeamTabData?= null,
) {
    /**
     * Five period tabs count as having an extra period; any other count, including zero, gives
     * false.
     */
    val hasExtraPeriod get() = periodTabs.size == 5
}
