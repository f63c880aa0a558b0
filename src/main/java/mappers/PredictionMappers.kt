package mappers

import com.valrino.domain.match.model.InputScore
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** The home and away score inputs of a prediction row, filled with the user's scores; closed when expired. */
fun predictionsScoreMap(isExpired: Boolean, homeScore: Int?, awayScore: Int?): Pair<InputScore, InputScore> =
    InputScore(homeScore?.toString().orEmpty(), !isExpired) to InputScore(awayScore?.toString().orEmpty(), !isExpired)

/** The most predicted scores, each [home, away] pair as strings. */
fun List<List<Int>>.toTopThreeList(): ImmutableList<Pair<String, String>> =
    map { it[0].toString() to it[1].toString() }.toImmutableList()
