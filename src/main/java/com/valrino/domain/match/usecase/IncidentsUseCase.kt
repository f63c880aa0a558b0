/*
 * Fetches a match's incidents through the repository provider's api and turns each raw incident
 * into an IncidentTypeData entry for display. A when on incidentType picks the entry:
 * substitution, period, card, injury time, goal or VAR decision. Labels come from string resources
 * through getString, which asks the ResourceProvider. A failed fetch is returned unchanged, and a
 * missing incident list becomes an empty list.
 */
package com.valrino.domain.match.usecase

import com.norbevex.crab.domain.usecase.CrabRepositoryProvider
import com.valrino.R
import com.valrino.data.match.model.response.IncidentClass
import com.valrino.data.match.model.response.IncidentReason
import com.valrino.data.match.model.response.IncidentType
import com.valrino.data.match.model.response.PeriodText
import com.valrino.domain.match.model.IncidentTypeData
import com.valrino.domain.match.model.Incidents
import extensions.toCardType
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import resource.ResourceProvider
import util.unboxOrZero

class IncidentsUseCase(
    private val dataHolder: CrabRepositoryProvider,
    private val resources: ResourceProvider,
) {
    /**
     * The Success branch builds an Incidents wrapper, while a Failure is returned as the same
     * object, so callers see the api's Error untouched.
     */
    suspend fun fetchIncidents(matchId: String): outcome.Result<Incidents, Error> {
        val result = dataHolder.api.getIncident(matchId)
        return when (result) {
            is outcome.Success -> {
                val incidents = result.value.incidents

                // mapNotNull drops any incidentType without a branch, because those fall to the
                // else that yields null; if incidents itself is null, the elvis at the end gives
                // an empty persistent list instead.
                val incidentsList = incidents?.mapNotNull { data ->
                    when (data.incidentType) {
                        IncidentType.SUBSTITUTION -> {
                            // A null isHome counts as false, so an incident with no side set is
                            // marked as not home.
                            val isSubIn = data.isHome ?: false
                            val description =
                                when (data.incidentClass) {
                                    IncidentClass.REGULAR -> (getString(R.string.regular))

                                    IncidentClass.INJURY -> getString(R.string.injury)

                                    else -> ""
                                }

                            val playerIn = data.playerIn?.name.orEmpty()
                            val playerOut = data.playerOut?.name.orEmpty()
                            // The safe call and orEmpty give an empty string when there is no
                            // added time rather than the text "null"; added time 3 becomes "3".
                            val addedTime = data.addedTime?.toString().orEmpty()

                            // time is a non-null Int here and is only turned into text, so 67
                            // becomes "67".
                            val minute = data.time.toString()

                            IncidentTypeData.Substitution(
                                isHome = isSubIn,
                                label = description,
                                playerInName = playerIn,
                                playerOutName = playerOut,
                                addedTime = addedTime,
                                time = minute
                            )
                        }

                        IncidentType.PERIOD -> {
                            val homeScore = data.homeScore.unboxOrZero()
                            val awayScore = data.awayScore.unboxOrZero()
                            // The label depends on both periodText and the minute; a marker whose
                            // minute does not fit gets an empty label, but the Period entry is
                            // still kept.
                            val period =
                                when (data.periodText) {
                                    PeriodText.PENALTY -> { // باید با 120 مقایسه بشه
                                        // PENALTY takes any minute from 120 up, so 120 or 121 both
                                        // give the penalties label and 119 gives "".
                                        if (data.time >= 120) {
                                            getString(R.string.penalties)
                                        } else {
                                            ""
                                        }
                                    }

                                    PeriodText.EXTRA_TIME -> { // باید با 120 مقایسه بشه
                                        // EXTRA_TIME needs the minute to be exactly 120; 121 gives
                                        // an empty label.
                                        if (data.time == 120) {
                                            getString(R.string.extra_time)
                                        } else {
                                            ""
                                        }
                                    }

                                    // FULL_TIME is labelled only at exactly 90, so a full-time
                                    // marker at 94 has no label.
                                    PeriodText.FULL_TIME -> if (data.time == 90) {
                                        getString(R.string.full_time)
                                    } else {
                                        ""
                                    }

                                    // HALF_TIME is labelled only at exactly 45.
                                    PeriodText.HALF_TIME -> if (data.time == 45) {
                                        getString(R.string.halftime)
                                    } else {
                                        ""
                                    }

                                    else -> {
                                        ""
                                    }
                                }

                            IncidentTypeData.Period(
                                homeScore = homeScore,
                                awayScore = awayScore,
                                label = period
                            )
                        }

                        IncidentType.CARD -> {
                            val minute = data.time.toString()
                            // Same rule as the substitution branch: no added time gives "", not
                            // "null".
                            val additionalMinute = data.addedTime?.toString().orEmpty()
                            val isCardHome = data.isHome ?: false
                            val playerName = data.playerName.orEmpty()
                            // Only FOUL, ARGUMENT and VIOLENT_CONDUCT get a reason text; any other
                            // reason gives an empty one.
                            val description =
                                when (data.reason) {
                                    IncidentReason.FOUL -> (getString(R.string.foul))
                                    IncidentReason.ARGUMENT -> (getString(R.string.argument))
                                    IncidentReason.VIOLENT_CONDUCT -> (getString(R.string.violent_conduct))
                                    else -> { ""
                                    }
                                }

                            IncidentTypeData.Card(
                                isHome = isCardHome,
                                playerName = playerName,
                                reason =description,
                                time = minute,
                                addedTime = additionalMinute,
                                cardIcon = data.incidentClass?.toCardType(),
                            )
                        }

                        IncidentType.INJURY_TIME -> {
                            // extraTime is passed on as read, with no conversion to text, unlike
                            // the minutes in the other branches.
                            val injuryTime = data.extraTime

                            IncidentTypeData.InjuryTime(
                                extraTime = injuryTime
                            )
                        }

                        IncidentType.GOAL -> {
                            val minute = data.time.toString()
                            // The goal scorer is read from data.player, while the card branch
                            // reads data.playerName; both fall back to "" when missing.
                            val playerName = data.player?.name.orEmpty()
                            val assistName = data.assist?.name.orEmpty()
                            // Only REGULAR and PENALTY goals get a label; other classes give "".
                            val goalType = when (data.incidentClass) {
                                IncidentClass.REGULAR -> (getString(R.string.regular))

                                IncidentClass.PENALTY -> (getString(R.string.penalty))

                                else -> ""
                            }
                            val isGoalHome = data.isHome ?: false
                            val homeScore = data.homeScore.unboxOrZero()
                            val awayScore = data.awayScore.unboxOrZero()
                            IncidentTypeData.Goal(
                                isHome = isGoalHome,
                                time = minute,
                                label = goalType,
                                homeScore = homeScore,
                                awayScore = awayScore,
                                playerName = playerName,
                                assistName = assistName
                            )
                        }

                        IncidentType.VAR_DECISION -> {
                            val minute = data.time.toString()
                            val isVarHome = data.isHome ?: false
                            // Four VAR classes have a text; any other class leaves the reason
                            // empty.
                            val description = when (data.incidentClass) {
                                IncidentClass.PENALTY_AWARDED -> (getString(R.string.penalty_awarded))

                                IncidentClass.GOAL_AWARDED -> (getString(R.string.goal_awarded))

                                IncidentClass.PENALTY_NOT_AWARDED -> (getString(R.string.penalty_not_awarded))

                                IncidentClass.CARD_UPGRADE -> (getString(R.string.card_upgrade))

                                else -> ""
                            }

                            IncidentTypeData.Var(
                                isHome = isVarHome,
                                time = minute,
                                reason = description
                            )
                        }

                        else -> null
                    }
                }?.toImmutableList() ?: persistentListOf()

                // Every mapped incident keeps its position from the response, since mapNotNull
                // keeps the order.
                val incident = Incidents(incidents = incidentsList)
                outcome.Success(incident)
            }

            is outcome.Failure -> result
        }
    }

    /**
     * Public helper used by every label branch above.
     */
    fun getString(id: Int): String = resources.getString(id)
}
