/*
 * Carries league and coach names, labels and logos as six required strings.
 */
package com.valrino.domain.category.model

data class Extra(
    val leagueName: String,
    val leagueLogoUrl: String,
    val leagueLabel: String,
    val leagueLabelLogo: String,
    val coachName: String,
    val coachLogoUrl: String,
)
