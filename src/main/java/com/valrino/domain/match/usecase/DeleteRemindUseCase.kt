/*
 * Cancels a match reminder by id through the remote service; success keeps only the reply message,
 * and a failure passes through unchanged.
 */
package com.valrino.domain.match.usecase

import com.valrino.data.match.repository.MatchRepository
import common.Failure
import common.Result2
import common.Success

class DeleteRemindUseCase(private val repository: MatchRepository) {
    suspend fun deleteRemind(id: Int): Result2<String> = when (val response = repository.remoteDataSource.service.unremindMatch(id)) {
        is Success -> Success(response.data.message)
        is Failure -> response
    }
}
