/*
 * Loads the user's follow data from the remote API and turns it into a team list using the app
 * config. Failures pass through unchanged.
 */
package com.valrino.domain.user.usecase

import com.valrino.core.model.AppConfig
import com.valrino.data.user.repository.UserInfoRepository
import mapper.getTeamList
import result.Failure
import result.Success

class GetSportsUseCase(
    private val repository: UserInfoRepository,
    private val appConfig: AppConfig
) {
    /**
     * The return type is inferred, and a null body gives Success(null) rather than a failure.
     */
    suspend fun getSports() =
        when (val result = repository.remoteDataSource.api.getUserFollowData()) {
            is Success -> Success(
                result.data?.let { it.getTeamList(appConfig) }
            )
            is Failure<*> -> result
        }
}
