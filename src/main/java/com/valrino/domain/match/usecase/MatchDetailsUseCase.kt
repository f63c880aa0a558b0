/*
 * Turns the repository's raw match-detail response into the domain MatchDetailsInfo used for
 * display. getMatchDetails makes one API call and passes a failure through unchanged. On success
 * it builds each optional section from its own part of the response: lineups, standings, featured
 * players, head-to-head results and coaches. Each section stays null when its source field is
 * null. The private extension functions convert the nested response types (players, absences,
 * featured players) and are called only from getMatchDetails. The only state kept is the
 * repository provider and AppConfig, which decides how many recent standing results are kept.
 */
package com.valrino.domain.match.usecase

import com.norbevex.crab.domain.usecase.CrabRepositoryProvider
import com.valrino.R
import com.valrino.core.model.AppConfig
import com.valrino.data.match.model.response.AbsentPlayerInfo
import com.valrino.data.match.model.response.FeaturedPlayerTeamInfo
import com.valrino.data.match.model.response.IncidentType
import com.valrino.data.match.model.response.PlayerInfo
import com.valrino.data.match.model.response.PlayerPositionInfo
import com.valrino.domain.match.model.AbsentPlayer
import com.valrino.domain.match.model.Attribute
import com.valrino.domain.match.model.AttributeScore
import com.valrino.domain.match.model.CoachInfo
import com.valrino.domain.match.model.FeaturedPlayer
import com.valrino.domain.match.model.FeaturedPlayerTeam
import com.valrino.domain.match.model.H2HMatch
import com.valrino.domain.match.model.MatchDetailsInfo
import com.valrino.domain.match.model.MissingType
import com.valrino.domain.match.model.PlayerModel
import com.valrino.domain.match.model.PlayerPosition
import com.valrino.domain.match.model.PromotionModel
import com.valrino.domain.match.model.Result
import com.valrino.domain.match.model.ScoreModel
import com.valrino.domain.match.model.Standing
import com.valrino.domain.match.model.TeamBaseModel
import com.valrino.domain.match.model.TeamInfo
import com.valrino.domain.match.model.TeamLineUp
import com.valrino.domain.match.model.TournamentInfo
import date.toJalali
import util.unboxOrZero as orZero
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import result.ApiFailure
import result.ApiResult
import result.ApiSuccess
import itemlists.itemListOf
import extensions.toCardType
import itemlists.toItemList

import java.util.Calendar
import java.util.Locale

/**
 * Holds no per-call state, so one instance can serve any number of match ids; appConfig is read
 * only to size the recent-results list in standings.
 */
class MatchDetailsUseCase(
    private val matchRepository: CrabRepositoryProvider,
    private val appConfig: AppConfig
) {
    suspend fun getMatchDetails(matchId: String): ApiResult<MatchDetailsInfo> {
        // A single network call per invocation; nothing is cached, so every call fetches again.
        val matchResult = matchRepository.api.getMatchDetail(matchId)
        // A failure is returned as the same object, so callers see the repository's error
        // untouched.
        return when (matchResult) {
            is ApiSuccess -> {
                val matchInfo = matchResult.data
                // The lineup section is built only when the response has a lineup; otherwise
                // teamLineUp stays null.
                val teamLineUpInfo = matchInfo.lineup?.let { lineup ->
                    // Order in which the away team's players are listed
                    val positionOrder = listOf(
                        PlayerPositionInfo.Reserve,
                        PlayerPositionInfo.Forwards,
                        PlayerPositionInfo.Midfielders,
                        PlayerPositionInfo.Defenders,
                        PlayerPositionInfo.Goalkeeper
                    )
                    // Home players keep the API order, while away players are first reordered by
                    // position. sortedBy is stable, so players within the same position keep their
                    // API order.
                    TeamLineUp(
                        home = TeamInfo(
                            id = matchInfo.homeTeamId,
                            teamName = matchInfo.homeTeamName.orEmpty(),
                            teamLogo = matchInfo.homeTeamLogo.orEmpty(),
                            formation = lineup.homeTeam.formation,
                            shirtColor = lineup.homeTeam.playerColor.primary,
                            shirtNumberColor = lineup.homeTeam.playerColor.number,
                            goalkeeperColor = lineup.homeTeam.goalkeeperColor.primary,
                            goalkeeperShirtNumberColor = lineup.homeTeam.goalkeeperColor.number,
                            players = lineup.homeTeam.players.toPlayerInfos(
                                lineup.homeTeam.playerColor.primary,
                                lineup.homeTeam.playerColor.number,
                                lineup.homeTeam.goalkeeperColor.primary,
                                lineup.homeTeam.goalkeeperColor.number
                            ),
                            absentPlayers = lineup.homeTeam.missingPlayers?.toAbsentPlayers() ?: persistentListOf()
                        ),
                        away = TeamInfo(
                            id = matchInfo.awayTeamId,
                            teamName = matchInfo.awayTeamName.orEmpty(),
                            teamLogo = matchInfo.awayTeamLogo.orEmpty(),
                            formation = lineup.awayTeam.formation,
                            shirtColor = lineup.awayTeam.playerColor.primary,
                            shirtNumberColor = lineup.awayTeam.playerColor.number,
                            goalkeeperColor = lineup.awayTeam.goalkeeperColor.primary,
                            goalkeeperShirtNumberColor = lineup.awayTeam.goalkeeperColor.number,
                            players = lineup.awayTeam.players.sortedBy { positionOrder.indexOf(it.position) }
                                .toPlayerInfos(
                                    lineup.awayTeam.playerColor.primary,
                                    lineup.awayTeam.playerColor.number,
                                    lineup.awayTeam.goalkeeperColor.primary,
                                    lineup.awayTeam.goalkeeperColor.number
                                ),
                            absentPlayers = lineup.awayTeam.missingPlayers?.toAbsentPlayers() ?: persistentListOf()
                        )
                    )
                }
                // Standings are built only when present; each row keeps its API order and its team
                // colours, names and positions come straight from the row.
                val tournamentInfo = matchInfo.standings?.let { standingInfo ->
                    TournamentInfo(
                        tournamentId = matchInfo.tournamentId,
                        tournamentNameFa = matchInfo.leagueName.orEmpty(),
                        tournamentLogo = matchInfo.leagueLogo.orEmpty(),
                        homeTeamId = matchInfo.homeTeamId,
                        awayTeamId = matchInfo.awayTeamId,
                        standing = standingInfo.rows.map { standing ->
                            Standing(
                                id = standing.team.id,
                                name = standing.team.faName.replace("&zwnj;", "\u200c"),
                                logo = standing.team.teamLogo,
                                position = standing.position,
                                promotion = when (standing.promotion.text.lowercase()) {
                                    "playoffs" -> PromotionModel.PLAYOFFS
                                    "qualification playoffs" -> PromotionModel.QUALIFICATION_PLAYOFFS
                                    "champions league" -> PromotionModel.CHAMPIONS_LEAGUE
                                    "conference league qualification" -> PromotionModel.CONFERENCE_LEAGUE_QUALIFICATION
                                    "uefa europa league" -> PromotionModel.UEFA_EUROPA_LEAGUE
                                    "champions league elite" -> PromotionModel.CHAMPIONS_LEAGUE_ELITE
                                    "relegation" -> PromotionModel.RELEGATION
                                    else -> PromotionModel.NONE
                                },
                                matchesNumber = standing.matches,
                                points = standing.points,
                                matchRecentResult = standing.matchRecent
                                    ?.take(if (appConfig.isMobile) 3 else 5)
                                    ?.map { item ->
                                        val score = if (item.homeTeam.id == standing.team.id) {
                                            // Orients the pair so that first is always this
                                            // standings team's score, whichever side it played.
                                            // For example, if the team was away in a 1–2 game, the
                                            // pair becomes (2, 1).
                                            item.homeScore to item.awayScore
                                        } else {
                                            item.awayScore to item.homeScore
                                        }
                                        // The pair (2, 1) gives WIN, and (1, 1) gives EQUAL. Any
                                        // other outcome falls through to FAIL.
                                        if (score.first.current.orZero() > score.second.current.orZero()) {
                                            Result.WIN
                                        } else if (score.first.current == score.second.current) {
                                            Result.EQUAL
                                        } else {
                                            Result.FAIL
                                        }
                                    }?.toItemList()
                            )
                        }.toItemList()
                    )
                }
                // The success result wraps every section even when some are null. A response with
                // no lineup, standings or head-to-head still succeeds, with those fields null.
                ApiSuccess(
                    MatchDetailsInfo(
                        teamLineUp = teamLineUpInfo,
                        tournamentInfo = tournamentInfo,
                        bestPlayers = matchInfo.featuredPlayers?.let { featuredPlayers ->
                            val homeTeamLogo = matchInfo.homeTeamLogo.orEmpty()
                            // Each side's featured player carries that side's own team logo as its
                            // teamPhoto, and a missing logo becomes an empty string.
                            val awayTeamLogo = matchInfo.awayTeamLogo.orEmpty()
                            // Built only when featuredPlayers is present; home and away are both
                            // taken from it without a null check.
                            FeaturedPlayer(
                                home = featuredPlayers.home.toFeaturedPlayerTeam(homeTeamLogo),
                                away = featuredPlayers.away.toFeaturedPlayerTeam(awayTeamLogo)
                            )
                        },
                        latestH2HMatch = matchInfo.h2h?.events?.filter { event ->
                            event.status.description == "Ended"
                        }?.take(3)
                            ?.map { event ->
                                val timestamp = event.startTimestamp * 1000
                                // startTimestamp is treated as seconds and multiplied by 1000 for
                                // Calendar's milliseconds. The Calendar uses the device's default
                                // time zone, which can shift the calendar day near midnight.
                                val instance = Calendar.getInstance().apply { this.timeInMillis = timestamp }
                                // Only the first three events whose status description is exactly
                                // "Ended" are kept, in API order. Because of that filter, the
                                // description below is always "Ended".
                                val jalaliDate = instance.toJalali()
                                // Scores default to 0 when current is null.
                                H2HMatch(
                                    description = event.status.description ?: "Ended",
                                    homeTeam = TeamBaseModel(
                                        id = event.homeTeam.id,
                                        name = event.homeTeam.name,
                                        image = event.homeTeam.image,
                                        score = ScoreModel(event.homeScore.current ?: 0)
                                    ),
                                    awayTeam = TeamBaseModel(
                                        id = event.awayTeam.id,
                                        name = event.awayTeam.name,
                                        image = event.awayTeam.image,
                                        score = ScoreModel(event.awayScore.current ?: 0)
                                    ),
                                    startTime = String.format(
                                        Locale.US,
                                        "%04d/%02d/%02d",
                                        jalaliDate.year,
                                        jalaliDate.month,
                                        jalaliDate.dayOfMonth
                                    )
                                )
                            }
                            ?.toItemList(),
                        coachInfo = matchInfo.homeTeamManagerName?.let {
                            // Coach info exists only when the home manager's name is non-null. The
                            // away name and both images then fall back to empty strings instead of
                            // nulling the section.
                            CoachInfo(
                                homeCoachName = it,
                                homeCoachImage = matchInfo.homeTeamManagerImage.orEmpty(),
                                awayCoachName = matchInfo.awayTeamManagerName.orEmpty(),
                                awayCoachImage = matchInfo.awayTeamManagerImage.orEmpty()
                            )
                        }
                    )
                )
            }

            is ApiFailure -> matchResult
        }
    }

    /**
     * Converts every absence entry, preserving order, into the immutable list type used by
     * TeamInfo.
     */
    private fun List<AbsentPlayerInfo>.toAbsentPlayers(): ImmutableList<AbsentPlayer> =
        map { it.toAbsentPlayer() }.toItemList()

    /**
     * The player fields are copied one to one; only the absence category is derived.
     */
    private fun AbsentPlayerInfo.toAbsentPlayer() = AbsentPlayer(
        player = PlayerModel(
            name = player.name,
            position = player.position,
            id = player.id,
            image = player.image
        ),
        missingType = when {
            // The conditions are checked top to bottom. reason 1 is split by type, so type
            // "missing" gives INJURED.
            reason == 1 && type == "missing" -> MissingType.INJURED
            // reason 1 with type "doubtful" gives DOUBTFUL_INJURED. reason 1 with any other type
            // falls through to YELLOW_CARD.
            reason == 1 && type == "doubtful" -> MissingType.DOUBTFUL_INJURED
            // reason 13 gives RED_CARD whatever the type. Every other reason becomes YELLOW_CARD.
            reason == 13 -> MissingType.RED_CARD
            else -> MissingType.YELLOW_CARD
        }
    )

    /**
     * Maps each lineup entry in the given order. The four colours are passed in because a player's
     * shirt colours depend on their derived position.
     */
    private fun List<PlayerInfo>.toPlayerInfos(
        playerPrimaryColor: String,
        playerNumberColor: String,
        goalkeeperPrimaryColor: String,
        goalkeeperNumberColor: String
    ): ImmutableList<com.valrino.domain.match.model.PlayerInfo> =
        this.map { item ->
            val position = if (item.substitute) {
                // The substitute flag overrides the listed position, so a benched goalkeeper
                // becomes Reserve and gets the outfield shirt colours below.
                PlayerPosition.Reserve
            } else {
                // The when has no else branch, so it covers every PlayerPositionInfo case. Adding
                // a case there will not compile until it is mapped here.
                when (item.position) {
                    PlayerPositionInfo.Defenders -> PlayerPosition.Defenders
                    PlayerPositionInfo.Midfielders -> PlayerPosition.Midfielders
                    PlayerPositionInfo.Forwards -> PlayerPosition.Forwards
                    PlayerPositionInfo.Goalkeeper -> PlayerPosition.Goalkeeper
                    PlayerPositionInfo.Reserve -> PlayerPosition.Reserve
                }
            }
            // The name regex removes whitespace after a period, so "J. Smith" becomes "J.Smith".
            // The rating falls back from avgRating to statistics.rating and then to 0.0.
            com.valrino.domain.match.model.PlayerInfo(
                id = item.player.id,
                name = item.player.name.replace("""\.\s+""".toRegex(), "."),
                image = item.player.image,
                rating = item.avgRating ?: item.statistics?.rating ?: 0.0,
                shirtNumber = item.shirtNumber,
                shirtNumberColor = if (position == PlayerPosition.Goalkeeper)
                    goalkeeperNumberColor
                else
                    playerNumberColor,
                shirtColor = if (position == PlayerPosition.Goalkeeper)
                    goalkeeperPrimaryColor
                else
                    playerPrimaryColor,
                position = position,
                substitute = item.substitute,
                incidents = item.player.incidents?.map { incident ->
                    val playerId = item.player.id
                    // Every incident maps to one entry, so the list can hold nulls for incidents
                    // that involve this player in no shown role.
                    when (incident.incidentType) {
                        // For goals, the assist check runs first; a player matched as both
                        // assister and scorer gets ic_football.
                        IncidentType.GOAL -> {
                            when {
                                // The player who assisted gets ic_football.
                                incident.assist?.id == playerId -> R.drawable.ic_football
                                // The scorer gets ic_football_gray.
                                incident.player?.id == playerId -> R.drawable.ic_football_gray
                                else -> null
                            }
                        }

                        // Cards ignore the player id. Every card incident in this player's list is
                        // mapped through toCardType, and it yields null when incidentClass is
                        // null.
                        IncidentType.CARD -> {
                            incident.incidentClass?.toCardType()
                        }

                        // For substitutions, the outgoing-player check runs before the incoming
                        // one.
                        IncidentType.SUBSTITUTION -> {
                            when {
                                // The player leaving the pitch gets ic_flip_player, and the one
                                // coming on gets ic_flip_player_green.
                                incident.playerOut?.id == playerId -> R.drawable.ic_flip_player
                                incident.playerIn?.id == playerId -> R.drawable.ic_flip_player_green
                                else -> null
                            }
                        }

                        else -> null
                    }
                }?.toItemList()
            )
        }.toItemList()

    /**
     * teamLogo comes from the match header, not from the featured-player data.
     */
    private fun FeaturedPlayerTeamInfo.toFeaturedPlayerTeam(teamLogo: String) =
        FeaturedPlayerTeam(
            player = PlayerModel(
                name = player.name,
                position = player.position,
                id = player.id,
                image = player.image
            ),
            rate = statistics?.rating?.takeIf { it.isNotBlank() }?.let {
                // The rating arrives as text, so "7.4" becomes 7.4. A null, blank or unparsable
                // value such as "n/a" becomes 0.0.
                it.toDoubleOrNull() ?: 0.0
            } ?: 0.0,
            attributes = attributes?.playerAttributeOverviews?.firstOrNull()?.let { item ->
                Attribute(
                    playerAttributes = itemListOf(
                        AttributeScore(
                            title = R.string.scorer,
                            score = item.attacking
                        ),
                        AttributeScore(
                            title = R.string.technical,
                            score = item.technical
                        ),
                        AttributeScore(
                            title = R.string.creativity,
                            score = item.creativity
                        ),
                        AttributeScore(
                            title = R.string.tactical,
                            score = item.tactical
                        ),
                        AttributeScore(
                            title = R.string.shielder,
                            score = item.defending
                        )
                    )
                )
            },
            teamPhoto = teamLogo
        )
}
