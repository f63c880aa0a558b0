/*
 * Fetches a match's statistics through the repository provider's api and groups them by period.
 * For each period, only groups named "Match overview" are kept, and their items are flattened into
 * Comparison entries with a display label. A null statistics list gives an empty Statistics, and a
 * Failure is returned unchanged.
 */
package com.valrino.domain.match.usecase

import com.norbevex.crab.domain.usecase.CrabRepositoryProvider
import com.valrino.domain.match.model.Period
import com.valrino.domain.match.model.PeriodItem
import com.valrino.domain.match.model.Statistics
import com.valrino.domain.match.model.StatisticsItem
import com.valrino.domain.match.model.StatisticsType
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

class StatisticsUseCase(
    private val dataHolder: CrabRepositoryProvider,
) {
    suspend fun fetchStatistics(matchId: String): outcome.Result<Statistics, Error> {
        val result = dataHolder.api.getStatistic(matchId)
        return when (result) {
            is outcome.Success -> {
                val stats = result.value.statistics
                // Each response entry yields one PeriodItem, in response order.
                val data = stats?.map { data ->
                    val period = Period.getItemFromKey(data.period)
                    // The name test is exact and case-sensitive. A period with no matching group
                    // still yields a PeriodItem, with an empty item list.
                    val items = data.groups
                        .filter { it.groupName == "Match overview" }
                        .flatMap { group ->
                            group.statisticsItems.map { item ->
                                StatisticsItem.Comparison(
                                    labelRes = StatisticsType.displayNameFromKey(item.key),
                                    home = item.home,
                                    away = item.away,
                                    homeValue = item.homeValue,
                                    awayValue = item.awayValue,
                                    key = item.key,
                                )
                            }
                        }.toImmutableList()
                    // The period comes from Period.getItemFromKey on the raw key.
                    PeriodItem(
                        period = period,
                        statisticsItems = items,
                    )
                }?.toImmutableList() ?: persistentListOf()

                // data is never null here, because the elvis above turns a null statistics list
                // into an empty one.
                val statistics = Statistics(data)
                outcome.Success(statistics)
            }

            is outcome.Failure -> result
        }
    }
}
