/*
 * Builds the JSON body that MatchDetailUseCasesTest serves for getMatchDetails, from small string
 * helpers. player and team fill the two line-ups, and recent supplies the standings form.
 * MATCH_DETAIL joins them with a standings row and two head-to-head events. Each value is chosen
 * to hit one mapping rule checked in the test, such as a double space in a name, a substitute
 * among the away players, a missing player with reason 1 and a postponed event with null scores.
 */
package com.valrino.domain.match.usecase

/** A match detail response (line-ups, standings, head-to-head) as the match detail tests serve it. */
object MatchDetailFixture {
    /**
     * The player id is the name's length, so ids differ between names. The double space in "G.
     * Keeper" tests the name cleanup that yields "G.Keeper".
     */
    fun player(name: String, position: String, substitute: Boolean = false) = """
        {"avgRating":null,"player":{"name":"$name","position":"$position","id":${name.length},"image":"","incidents":null},
         "teamId":7,"shirtNumber":1,"position":"$position","substitute":$substitute,"statistics":null}
    """.trimIndent()

    /**
     * Every team gets formation 4-4-2, a goalkeeper color with primary "#000", and one missing
     * player with reason 1, which the test expects to map to MissingType.INJURED.
     */
    fun team(players: String) = """
        {"players":[$players],"formation":"4-4-2","playerColor":{"primary":"#fff","number":"#111","outline":""},
         "goalkeeperColor":{"primary":"#000","number":"#222","outline":""},
         "missingPlayers":[{"player":{"name":"Hurt","position":"D","id":9,"image":""},"type":"missing","reason":1,"image":""}]}
    """.trimIndent()

    /**
     * Scores are from the home side's view. With team 7: recent(7, 5, 1, 2) is a 1-2 home loss,
     * and recent(4, 7, 0, 3) is a 3-0 away win.
     */
    fun recent(home: Int, away: Int, homeScore: Int, awayScore: Int) = """
        {"homeTeam":{"id":$home,"name":"","teamLogo":""},"awayTeam":{"id":$away,"name":"","teamLogo":""},
         "homeScore":{"current":$homeScore},"awayScore":{"current":$awayScore}}
    """.trimIndent()

    /**
     * The home manager name is null while the away one is set. featuredPlayers is null. The second
     * head-to-head event is Postponed with null scores, and the test expects only the Ended event
     * to be kept.
     */
    val MATCH_DETAIL = """
        {"tournamentId":1,"homeTeamId":7,"awayTeamId":9,"homeTeamName":"Esteghlal","homeTeamLogo":"h.png",
         "awayTeamName":"Persepolis","awayTeamLogo":"a.png","homeTeamManagerName":null,"homeTeamManagerImage":null,
         "awayTeamManagerName":"Coach","awayTeamManagerImage":null,"leagueName":"Pro League","leagueLogo":"l.png",
         "lineup":{"homeTeam":${team(player("G.  Keeper", "G") + "," + player("F. Striker", "F"))},
               "awayTeam":${team(player("Keeper", "G") + "," + player("Sub", "F", true) + "," + player("Striker", "F"))}},
         "standings":{"rows":[{"team":{"id":7,"faName":"Esteghlal","teamLogo":"h.png"},"position":16,
           "promotion":{"id":3,"text":"Relegation"},"matches":20,"points":12,
           "recentGames":[${recent(7, 5, 1, 2)},${recent(4, 7, 0, 3)}]}]},
         "featuredPlayers":null,
         "h2H":{"events":[
           {"status":{"description":"Ended"},"homeTeam":{"id":7,"name":"E","image":""},"awayTeam":{"id":9,"name":"P","image":""},
        "homeScore":{"current":2},"awayScore":{"current":1},"startTimestamp":1735036200},
           {"status":{"description":"Postponed"},"homeTeam":{"id":9,"name":"P","image":""},"awayTeam":{"id":7,"name":"E","image":""},
        "homeScore":{"current":null},"awayScore":{"current":null},"startTimestamp":1735036200}]}}
    """.trimIndent()
}
