package com.valrino.data.match.repository

import app.match.api.MatchApiService
import com.valrino.core.model.Match
import com.valrino.data.match.model.response.MatchResponse
import result.Failure
import result.Result2
import result.Success

/**
 * Repository implementation for match data.
 */
class MatchRepository(
    private val api: MatchApiService,
) {
    /**
     * Unwraps the response so callers get its attributes on success; a failure is passed through
     * unchanged.
     */
    suspend fun getMatch(matchId: String): Result2<MatchResponse> {
        return when (val result = api.service.getMatchByUuid(matchId)) {
            is Success -> Success(result.value.attributes)
            is Failure -> result
        }
    }

    /** The remote source, for use cases that call its service directly. */
    val remoteDataSource: MatchApiService get() = api

    /** Every match group of the match list. */
    suspend fun getAllMatches(): Result2<List<Match>> = api.service.getMatchList()

    /** The matches of one date, without a grouping header. */
    suspend fun getMatchesByDate(date: String): Result2<List<Match.MatchDetail>> =
        api.service.getMatchListByDate(date)
}
