/*
 * Closed set of payloads that HomeDataResponse.data can hold, each wrapping a typed list except
 * Unknown, which carries nothing.
 */
package com.valrino.core.model

sealed class HomeDataType {

    data class Sliders(val items: List<Slider>) : HomeDataType()
    data class Matches(val items: List<Match>) : HomeDataType()
    data class FootballVideo(val items: List<MatchVideo>) : HomeDataType()
    data class OtherVideo(val items: List<MatchVideo>) : HomeDataType()
    data class TopGames(val items: List<HomeDataResponse.Tops>) : HomeDataType()
    data class TopTeams(val items: List<HomeDataResponse.Tops>) : HomeDataType()
    /**
     * One shared instance with no list.
     */
    data object Unknown : HomeDataType()
}
