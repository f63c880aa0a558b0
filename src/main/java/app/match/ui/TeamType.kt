package app.match.ui

/** Which side of a match a score input belongs to. */
enum class TeamType { HOME, AWAY }
