package com.valrino.domain.match.usecase

import com.valrino.core.model.AppConfig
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
     * hasAdApp is always false here, and backgrounds are resolved for the current form factor;
     * Failure is passed through unchanged.
     */
    suspend fun getMatchRows(link: String) =
        when (val result = repository.remoteDataSource.service.getMatchRows(link)) {
            is Success -> Success(
                result.data.toMatchRow(
                    isMobile = appConfig.isMobile,
                    hasAdApp = false,
                    backgroundConvertor = { it.resolve(appConfig.isMobile) }
                )
            )
            is Failure -> result
        }
}
