/*
 * Models each kind of match incident as one subclass of a sealed class, so a when over
 * IncidentTypeData can cover every kind without an else branch.
 */
package com.valrino.domain.match.model

sealed class IncidentTypeData {
    data class Period(
        val homeScore: Int,
        val awayScore: Int,
        val label: String
    ) : IncidentTypeData()

    data class Var(
        val isHome: Boolean,
        val time: String,
        val reason: String
    ) : IncidentTypeData()

    /**
     * cardIcon is nullable, so a card incident may carry no icon.
     */
    data class Card(
        val isHome: Boolean,
        val playerName: String,
        val reason: String,
        val time: String,
        val addedTime: String,
        val cardIcon: Int?
    ) : IncidentTypeData()

    data class Substitution(
        val isHome: Boolean,
        val label: String,
        val playerOutName: String,
        val playerInName: String,
        val addedTime: String,
        val time: String
    ) : IncidentTypeData()

    /**
     * A goal carries both teams' scores as well as the scorer and assist names.
     */
    data class Goal(
        val isHome: Boolean,
        val time: String,
        val homeScore: Int,
        val awayScore: Int,
        val playerName: String,
        val assistName: String,
        val label: String
    ) : IncidentTypeData()

    /**
     * extraTime is nullable, so added time may be absent.
     */
    data class InjuryTime(
        val extraTime: Int?
    ) : IncidentTypeData()
}
