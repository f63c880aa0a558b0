/*
 * Describes one team's row in a league table, with its promotion zone and optional recent results.
 */
package com.valrino.domain.match.model

import collections.ItemList

data class Standing(
    val id: Int,
    val name: String,
    val logo: String,
    val position: Int,
    val promotion: PromotionModel,
    val matchesNumber: Int,
    val points: Int,
    val matchRecentResult: ItemList<Result>?
)
