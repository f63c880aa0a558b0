package app.match.api

/** Holds the MatchApi service the match repository calls. */
class MatchApiService(val service: MatchApi)
