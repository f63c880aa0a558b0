/*
 * Turns the remote service's live-status response for a match stream into a LiveStatus, and
 * returns any Failure from that call unchanged.
 */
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
        return when (val result = repository.remoteDataSource.service.getMatchLiveStatus(liveId)) {
            is Success -> {
                val response = result.value
                // A null or empty m3u8 gives an empty link and isLive false; isLiveEnd is true
                // only when liveEnd is "yes" in any letter case.
                Success(
                    LiveStatus(
                        link = response.m3u8.orEmpty(),
                        isLive = !response.m3u8.isNullOrEmpty(),
                        isLiveEnd = response.liveEnd.equals("yes", ignoreCase = true)
                    )
                )
            }

            is Failure -> result
        }
    }
}
