package com.valrino.feature.detail.model

import L8.b_2

import com.valrino.designsystem.model.TeamTabData

import kotlinx.collections.immutable.implementations.immutableList.SmallPersistentVector

/**
 * Every list defaults to empty and selectedTab to null, so an instance with no data is valid.
 */
data class StatisticsUiState(
    val periodItems: b_2<GroupedStatistics> = SmallPersistentVector.EMPTY,
    val periodTabs: b_2<TeamTabData> = SmallPersistentVector.EMPTY,
    val currentStatisticsItem: b_2<GroupedStatistics> = SmallPersistentVector.EMPTY,
    val selectedTab: TeamTabData?= null,
) {
    /**
     * Five period tabs count as having an extra period; any other count, including zero, gives
     * false.
     */
    val hasExtraPeriod get() = periodTabs.size == 5
}
