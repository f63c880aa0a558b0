/*
 * Turns the repository's list of home sections into one Home value. Each section's payload is
 * sorted into a local list by its HomeDataType subtype. Each list is then converted into a row,
 * either by a model extension or by RowFactory. A repository Failure is returned without changes,
 * so callers get either Success(Home) or that Failure.
 */
package com.valrino.domain.home.usecase

import resource.ResourceProvider

import outcome.Failure
import outcome.Success

import com.valrino.core.model.AppConfig
import com.valrino.core.model.HomeDataResponse
import com.valrino.core.model.HomeDataType
import com.valrino.core.model.Match
import com.valrino.core.model.MatchVideo
import com.valrino.core.model.Slider
import com.valrino.core.model.extension.toMachRow
import com.valrino.core.model.extension.toMatchRow
import com.valrino.core.model.extension.toMatchDetailsTitle
import com.valrino.data.home.repository.HomeRepository
import com.valrino.domain.home.model.Home

import rows.RowFactory

import kotlinx.collections.immutable.persistentListOf

class HomeDataUseCase(
    private val appConfig: AppConfig,
    private val localStore: ResourceProvider,
    private val homeRepository: HomeRepository
) {
    /**
     * The four titles label the rows built by RowFactory. The match and slider rows are built
     * without any of these titles.
     */
    suspend fun fetchHomeData(
        topTeamsTitle: String,
        topGamesTitle: String,
        footballVideosTitle: String,
        otherVideosTitle: String
    ) = when (val result = homeRepository.getAttributes()) {
        is Success -> {
            // The video and match lists start empty, but the two Tops lists start as null. This
            // lets a missing top section leave its row null instead of producing an empty row.
            var sliders: List<Slider> = persistentListOf()
            var matches: List<Match> = persistentListOf()
            var otherVideos: List<MatchVideo> = persistentListOf()
            var footballVideos: List<MatchVideo> = persistentListOf()
            var card: List<HomeDataResponse.Tops>? = null
            var teams: List<HomeDataResponse.Tops>? = null

            // The last section of each type wins; unknown sections are ignored.
            result.data.map {
                when (val data = it.data) {
                    is HomeDataType.Sliders -> { sliders = data.items }
                    is HomeDataType.Matches -> { matches = data.items }
                    is HomeDataType.TopTeams -> { teams = data.items }
                    is HomeDataType.TopGames -> { card = data.items }
                    is HomeDataType.OtherVideo -> { otherVideos = data.items }
                    is HomeDataType.FootballVideo -> { footballVideos = data.items }
                    is HomeDataType.Unknown -> Unit
                }
            }

            // The mobile flag and its negation are passed as two separate arguments. As a result,
            // exactly one of them is true. Each match's details title is built through the
            // resource provider.
            val matchRow = matches.toMatchRow(
                appConfig.isMobile(),
                appConfig.isMobile().not()
            ) { it.toMatchDetailsTitle(localStore) }
            // If no TopGames or TopTeams section arrived, RowFactory is never called, and that
            // Home field stays null.
            val topGames = card?.let { RowFactory.createTopRow(topGamesTitle, it) }
            val topTeams = teams?.let { RowFactory.createTopRow(topTeamsTitle, it) }
            // These rows are built even when no video section arrived, so RowFactory gets an empty
            // list in that case.
            val otherVideosRow = RowFactory.createMatchRow(otherVideosTitle, otherVideos)
            val footballVideosRow = RowFactory.createMatchRow(footballVideosTitle, footballVideos)
            val slider = sliders.toMachRow(appConfig.isMobile())

            // Each converted section goes into its matching Home field.
            Success(
                Home(
                    topGames = topGames,
                    topTeams = topTeams,
                    otherVideos = otherVideosRow,
                    footballVideos = footballVideosRow,
                    matches = matchRow,
                    slider = slider
                )
            )
        }
        is Failure -> result
    }
}
