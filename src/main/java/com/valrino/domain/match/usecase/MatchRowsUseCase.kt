/*
 * Loads matches, either all of them or those for one date, and turns them into MatchRow items for
 * the screen. Both paths first give a list of Match, which toMatchRow then flattens, using the
 * app's mobile flag and a title built from string resources. Any Failure is passed back unchanged.
 */
package com.valrino.domain.match.usecase

import com.valrino.core.model.AppConfig
import com.valrino.core.model.Match
import com.valrino.core.model.MatchRow
import com.valrino.core.model.extension.toMatchDetailsTitle
import com.valrino.core.model.extension.toMatchRow
import com.valrino.data.match.repository.MatchRepository
import kotlinx.collections.immutable.ImmutableList
import resource.ResourceProvider

class MatchRowsUseCase(
    private val resources: ResourceProvider,
    private val repository: MatchRepository,
    private val appConfig: AppConfig,
) {

    suspend fun fetchMatchRows(
        date: String?,
    ): outcome.Result<ImmutableList<MatchRow>, Error> {
        // Both null and "" select getAllMatches. Any other date wraps its result in a single
        // Match, so both branches produce a list of Match for the mapping below.
        val result = if (date.isNullOrEmpty()) {
            repository.getAllMatches()
        } else {
            when (val matches = repository.getMatchesByDate(date)) {
                is outcome.Success -> {
                    val matchXx = Match(null, "", matches.value)
                    outcome.Success(listOf(matchXx))
                }

                is outcome.Failure<Error> -> {
                    matches
                }
            }
        }

        return when (result) {
            is outcome.Success -> {
                val data =
                    result.value.toMatchRow(
                        isMobile = appConfig.isMobile,
                        appendRefresh = false,
                    ) { it.toMatchDetailsTitle(resources) }
                outcome.Success(data)
            }

            is outcome.Failure<Error> -> {
                result
            }
        }
    }

}
