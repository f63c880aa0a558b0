package com.valrino.domain.match.usecase

import com.valrino.core.model.AppConfig
import com.valrino.core.model.extension.toMatchDetailsTitle
import com.valrino.core.model.extension.toMatchRow
import com.valrino.data.match.repository.MatchRepository
import resource.ResourceProvider
import result.Failure
import result.Success

/**
 * Loads a row of matches from an arbitrary link, bypassing the repository and calling its remote
 * service directly.
 */
internal class MatchRowsUseCase2(
    private val resources: ResourceProvider,
    private val repository: MatchRepository,
    private val appConfig: AppConfig,
) {

    /**
     * Today's matches around the match with this uuid, titled as the home list titles them;
     * Failure is passed through unchanged.
     */
    suspend fun getMatchRows(link: String) =
        when (val result = repository.remoteDataSource.service.getTodayMatches(link)) {
            is Success -> Success(
                result.data.toMatchRow(
                    isMobile = appConfig.isMobile,
                    appendRefresh = false,
                ) { it.toMatchDetailsTitle(resources) }
            )
            is Failure -> result
        }
}
