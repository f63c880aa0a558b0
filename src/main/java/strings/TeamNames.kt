package strings

/** A team name as shown; a missing one is empty. */
fun String?.toTeamName(): String = orEmpty()
