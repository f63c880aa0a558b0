package com.valrino.domain.match.usecase

import com.valrino.data.match.repository.MatchRepository
import com.valrino.domain.match.model.LiveStatus
import result.Failure
import result.Result2
import result.Success

class GetMatchListUseCase(
    val repository: MatchRepository
) {

    suspend fun fetchLiveStatus(liveId: String): Result2<LiveStatus> {
        return when (val result = repository.remoteDataSource.service.fetchLiveStatus(liveId)) {
            is Success -> {
                val response = result.value
                Success(
                    LiveStatus(
                        m3u8 = response.m3u8.orEmpty(),
                        hasActiveStream = !response.m3u8.isNullOrEmpty(),
                        isFinished = response.liveEnd.equals("yes", ignoreCase = true)
                    )
                )
            }

            is Failure -> result
        }
    }
}
