package com.valrino.domain.category.usecase

/**
 * Kind of a slider tag: a row of leagues or a row of teams.
 */
enum class SliderType {
    /**
     * Exactly two kinds, so a when over this enum needs no else branch.
     */
    LEAGUE,
    TEAM
}
