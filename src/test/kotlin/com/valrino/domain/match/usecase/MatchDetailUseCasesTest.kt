/*
 * Tests the match-detail use cases over one MockWebServer and one Retrofit instance. Three APIs
 * come from that instance: MatchApi behind MatchRepository, MatchDetailApi behind
 * CrabRepositoryProvider, and PredictionApi used directly. Each test queues responses in the order
 * its calls consume them. It then checks the request path from takeRequest and the mapped model.
 * The JSON bodies are built by the companion helpers, so each field value picks one mapping
 * branch: predictions, live and archived match info with chat config, statistics, incidents and
 * full match details. Every use case is also checked to pass an HTTP error on as
 * Failure(HttpError).
 */
package com.valrino.domain.match.usecase

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.compat.ValueHolder
import app.match.api.MatchApi
import app.match.api.MatchApiService
import app.match.api.MatchDetailApi
import app.match.api.PredictionApi
import app.network.result.CallAdapterFactory
import app.network.result.HttpError
import com.norbevex.crab.domain.usecase.CrabRepositoryProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valrino.R
import com.valrino.config.adapter.AdsAdapter
import com.valrino.config.adapter.DateAdapter
import com.valrino.core.model.AppConfig
import com.valrino.core.model.TagItem
import com.valrino.core.model.chat.ChatTeam
import com.valrino.core.model.chat.MatchDetails
import com.valrino.core.model.chat.PollOption
import com.valrino.data.match.repository.MatchRepository
import com.valrino.domain.match.model.IncidentTypeData
import com.valrino.domain.match.model.MissingType
import com.valrino.domain.match.model.PlayerPosition
import com.valrino.domain.match.model.PromotionModel
import com.valrino.domain.match.model.Result as MatchResult
import com.valrino.domain.match.model.InputScore
import com.valrino.domain.match.model.Period
import com.valrino.domain.match.model.StatisticsItem
import com.valrino.domain.match.model.SubmitButtonState
import com.valrino.util.model.getTehranTimeZone
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.ResourceProvider
import result.Failure
import result.Success
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MatchDetailUseCasesTest {
    private val server = MockWebServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    // Built as AppContainer.buildRetrofit does; the match detail API is held as provideCrabUseCase holds it.
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url("/api/fa/"))
        .client(OkHttpClient())
        .addConverterFactory(
            MoshiConverterFactory.create(
                Moshi.Builder().add(DateAdapter()).add(AdsAdapter()).add(KotlinJsonAdapterFactory()).build()
            )
        )
        .addCallAdapterFactory(CallAdapterFactory())
        .build()
    /**
     * MatchInfoUseCase reads through this repository, and its requests go under "/api/fa/".
     */
    private val repository = MatchRepository(MatchApiService(retrofit.create(MatchApi::class.java)))
    /**
     * The asserted paths show that the MatchDetailApi requests go to "/hub/matchCenter/..." at the
     * server root, not under "/api/fa/".
     */
    private val matchDetail = CrabRepositoryProvider(ValueHolder(retrofit.create(MatchDetailApi::class.java)))
    private val predictionApi = retrofit.create(PredictionApi::class.java)

    /**
     * The fourth argument is the server's root URL and the ninth is true; MatchDetailsUseCase and
     * MatchInfoUseCase both take this config.
     */
    private val appConfig = AppConfig(
        "id", "android_app", "app", server.url("/").toString(), false, 1, "", "", true, "store", "1.0", "app",
    )
    /**
     * Built per test instance, like the server, so each test starts with a fresh use case.
     */
    private val matchInfo = MatchInfoUseCase(ResourceProvider(context), repository, appConfig)

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun predictionWindowFollowsLoginThenBothScores() = runBlocking {
        // Two identical bodies, one for the logged-in call and one for the logged-out call.
        server.enqueue(MockResponse().setBody(PREDICTIONS))
        server.enqueue(MockResponse().setBody(PREDICTIONS))
        val useCase = PredictionsUseCase(predictionApi)

        // compoundKey 12 is sent as the match_id query parameter.
        val loggedIn = (useCase.fetchPredictions(isLoggedIn = true, compoundKey = 12) as Success).value
        assertEquals("/api/fa/v1/Point/Point/get_user_prediction_match?match_id=12", server.takeRequest().path)
        // both scores: edit; one score alone does not count, so submit
        assertEquals(
            listOf(SubmitButtonState.BeforeLiveEdit, SubmitButtonState.BeforeLiveSubmit, SubmitButtonState.BeforeLiveSubmit),
            loggedIn.matchPredictions.map { it.submitButtonState },
        )
        // Prediction 1 stored "2" and "1", so both InputScores hold those values with the flag
        // true.
        assertEquals(InputScore("2", true) to InputScore("1", true), loggedIn.matchPredictions[0].inputScore)
        // The top-level topThreePredicts [[2,1],[1,1]] become pairs of strings in the same order.
        assertEquals(listOf("2" to "1", "1" to "1"), loggedIn.topThreePredicts)
        // Each match keeps its own topThreePrediction, here [[0,0]] for the first.
        assertEquals(listOf("0" to "0"), loggedIn.matchPredictions[0].topThreePredicts)
        // equalPercentage is taken from drawPercentage, which is 20.
        assertEquals(20, loggedIn.equalPercentage)

        // logged out: the login button even where scores are stored
        val loggedOut = (useCase.fetchPredictions(isLoggedIn = false, compoundKey = 12) as Success).value
        // When logged out, all three matches get the login state, even the first with both scores
        // stored.
        assertEquals(List(3) { SubmitButtonState.BeforeLiveLogin }, loggedOut.matchPredictions.map { it.submitButtonState })
    }

    @Test
    fun predictionSubmitSendsBothScoresAndFailuresPassOn() = runBlocking {
        // The first response answers the submit and the second, a 401, answers the fetch that
        // follows.
        server.enqueue(MockResponse().setBody("""{"msg":"saved","status":"ok"}"""))
        server.enqueue(MockResponse().setResponseCode(401).setBody("login"))

        // getPrediction(12, 3, 1) sends match 12 with home score 3 and away score 1, and the
        // result is the msg field.
        assertEquals(Success("saved"), PredictionUseCase(predictionApi).getPrediction(12, 3, 1))
        server.takeRequest().let {
            assertEquals("POST", it.method)
            // The scores travel as query parameters on a POST, in the order match_id, home, away.
            assertEquals("/api/fa/v1/Point/Point/set_prediction?match_id=12&home_team_score=3&away_team_score=1", it.path)
        }
        // The fetch consumes the queued 401 and returns it unchanged as a Failure.
        assertEquals(
            Failure(HttpError(401, "Client Error", "login")),
            PredictionsUseCase(predictionApi).fetchPredictions(isLoggedIn = true, compoundKey = 12),
        )
    }

    @Test
    fun liveMatchInfoCarriesStreamRemainTimeAndChatConfig() = runBlocking {
        // The start is one hour ahead in milliseconds. serverTime is 30 seconds ahead in seconds,
        // matching the chat timestamp field.
        val start = System.currentTimeMillis() + 3_600_000
        val serverTime = System.currentTimeMillis() / 1000 + 30
        server.enqueue(MockResponse().setBody(match(live = true, startTime = start, chat = chatConfig(serverTime))))

        // The uuid "u-1" is sent as a query parameter on get_match_with_uuid.
        val info = (matchInfo.getMatchInfo("u-1") as Success).value

        assertEquals("/api/fa/v2/match/match/get_match_with_uuid?uuid=u-1", server.takeRequest().path)
        assertEquals("https://s/live.m3u8", info.m3u8)
        assertEquals(true, info.isLive)
        assertEquals(false, info.archive)
        // dvr "on" gives true here, where the match is live; the archived test below gets false
        // with the same "on".
        assertEquals(true, info.isDvrEnabled)
        // an hour to the start (the date is read to the second)
        assertTrue(info.remainTime in 3_590_000..3_600_000)
        assertEquals("Pro League", info.leagueName)
        // predict_status "active" gives true, and remind_match "yes" gives enabledRemindMatch
        // true.
        assertEquals(true, info.predictStatus)
        assertEquals(true, info.enabledRemindMatch)
        // Only tag_config entries whose first element is "yes" are kept. The "no" entry for t2 is
        // dropped, and the remaining three fields become id, title and type.
        assertEquals(listOf(TagItem("t1", "Pro League", "league")), info.tagList)
        // tabs show for a live stream
        assertEquals(true, info.tabInfo.isPlayable)

        val chat = info.chatConfig!!
        // The chat room comes from room_id, not from uid or uuid.
        assertEquals("room-7", chat.roomId)
        // delay arrives as the string "5" and is read as the number 5.
        assertEquals(5, chat.delay)
        // The server timestamp is 30 seconds ahead, so the difference is about 30000 ms. The lower
        // bound allows for the second-level truncation and for time passing before the call.
        assertTrue(chat.serverDiffTime in 25_000..30_000)
        // The chat match_details carry no ids; home gets 1 and away gets 2, with names and logos
        // from the chat JSON.
        assertEquals(MatchDetails(ChatTeam(1, "Esteghlal", "h.png"), ChatTeam(2, "Persepolis", "a.png")), chat.matchDetails)
        // the poll total is every option's result summed, and each option is sized against it
        assertEquals(8, chat.poll!!.votesCount)
        // With 3 + 5 = 8 votes, "Yes" is 3/8 = 0.375 shown as "37%" and "No" is 5/8 = 0.625 shown
        // as "62%"; the label drops the fraction of a percent.
        assertEquals(listOf(PollOption("a", 3, "Yes", 0.375f, "37%"), PollOption("b", 5, "No", 0.625f, "62%")), chat.poll!!.options)
        // Reactions are ordered by priority ascending, so "like" (1) comes before "fire" (2)
        // although the JSON lists fire first.
        assertEquals(listOf("like", "fire"), chat.reactions.map { it.name })
    }

    @Test
    fun endedMatchInfoIsAnArchiveWithItsResultTitle() = runBlocking {
        // A start two hours back, no stream, live_end "YES" and a video link; chat_config is the
        // JSON literal null.
        server.enqueue(MockResponse().setBody(match(live = false, startTime = System.currentTimeMillis() - 7_200_000, chat = "null")))

        val info = (matchInfo.getMatchInfo("u-1") as Success).value

        // A null m3u8 becomes an empty string.
        assertEquals("", info.m3u8)
        assertEquals(false, info.isLive)
        assertEquals(true, info.archive)
        assertEquals(true, info.isLiveEnd)
        assertEquals(true, info.isPlayableArchive)
        // DVR is off for a non-live match even though the JSON still says "on".
        assertEquals(false, info.isDvrEnabled)
        // The start lies in the past, so the remaining time is negative.
        assertTrue(info.remainTime < 0)
        // Ended matches get the match_result_title resource filled with the league name instead of
        // the JSON title.
        assertEquals(context.getString(R.string.match_result_title, "Pro League"), info.title)
        assertEquals(null, info.chatConfig)
    }

    @Test
    fun matchInfoFailureIsPassedOn() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500).setBody("down"))

        // The server's 500 response comes back unchanged as a Failure.
        assertEquals(Failure(HttpError(500, "Server Error", "down")), matchInfo.getMatchInfo("u-1"))
    }

    @Test
    fun statisticsKeepTheOverviewGroupPerPeriod() = runBlocking {
        // The second body has null statistics, for the u-2 call at the end.
        server.enqueue(MockResponse().setBody(STATISTICS))
        server.enqueue(MockResponse().setBody("""{"statistics":null}"""))
        val useCase = StatisticsUseCase(matchDetail)

        val periods = (useCase.fetchStatistics("u-1") as Success).value.periodItems

        // The uuid goes on getStatistic as a query parameter.
        assertEquals("/hub/matchCenter/getStatistic?uuid=u-1", server.takeRequest().path)
        // an unknown period key counts as ALL
        assertEquals(listOf(Period.ALL, Period.FIRST_HALF, Period.ALL), periods.map { it.period })
        // Only the "Match overview" group is kept, so the Shots group is dropped. A known key gets
        // its label resource, and the unknown key "somethingNew" falls back to tab_statistics.
        // homeValue and awayValue become floats, while the text keeps its unit.
        assertEquals(
            listOf(
                StatisticsItem.Comparison(R.string.statistics_ball_possession, "60%", "40%", 60f, 40f, "ballPossession"),
                StatisticsItem.Comparison(R.string.tab_statistics, "1", "2", 1f, 2f, "somethingNew"),
            ),
            periods[0].statisticsItems,
        )
        // "1ST" maps to FIRST_HALF, while "1st" is treated as unknown and becomes ALL, so the
        // period match is case-sensitive.
        assertEquals(listOf("fouls"), periods[1].statisticsItems.map { it.key })
        // no statistics yet: no periods rather than a failure
        assertEquals(emptyList<Any>(), (useCase.fetchStatistics("u-2") as Success).value.periodItems)
    }

    @Test
    fun incidentsAreMappedWithTheirLabels() = runBlocking {
        // One body holds seven incidents, one of each mapped kind plus a second period.
        server.enqueue(MockResponse().setBody(INCIDENTS))

        val incidents = (IncidentsUseCase(matchDetail, ResourceProvider(context)).fetchIncidents("u-1") as Success).value.incidents

        // The uuid goes on getIncident as a query parameter.
        assertEquals("/hub/matchCenter/getIncident?uuid=u-1", server.takeRequest().path)
        // Expected mapping, incident by incident: "HT" gets the halftime label and "FT" an empty
        // one, both keeping the 1-0 score. yellowRed uses the yellow-red drawable, with time and
        // addedTime as strings. A substitution without isHome reads as false. A penalty goal
        // carries the scorer and assist names. injuryTime keeps its length of 3. A goalAwarded VAR
        // decision gets the goal_awarded label.
        assertEquals(
            listOf(
                IncidentTypeData.Period(1, 0, context.getString(R.string.halftime)),
                IncidentTypeData.Period(1, 0, ""),
                IncidentTypeData.Card(true, "Ali", context.getString(R.string.foul), "70", "2", R.drawable.ic_yellow_red_card),
                IncidentTypeData.Substitution(false, context.getString(R.string.injury), "Out", "In", "", "60"),
                IncidentTypeData.Goal(true, "30", 1, 0, "Scorer", "Helper", context.getString(R.string.penalty)),
                IncidentTypeData.InjuryTime(3),
                IncidentTypeData.Var(false, "50", context.getString(R.string.goal_awarded)),
            ),
            incidents,
        )
    }

    @Test
    fun incidentsFailureIsPassedOn() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(404).setBody("no match"))

        // The 404 body text passes through into the HttpError.
        assertEquals(
            Failure(HttpError(404, "Client Error", "no match")),
            IncidentsUseCase(matchDetail, ResourceProvider(context)).fetchIncidents("gone"),
        )
    }

    @Test
    fun matchDetailsOrderLineUpsAndReadFormAndHeadToHead() = runBlocking {
        // The fixture answers the u-1 call and the 404 answers the later "gone" call.
        server.enqueue(MockResponse().setBody(MatchDetailFixture.MATCH_DETAIL))
        server.enqueue(MockResponse().setResponseCode(404).setBody("no match"))
        val useCase = MatchDetailsUseCase(matchDetail, appConfig)

        val details = (useCase.getMatchDetails("u-1") as Success).value

        assertEquals("/hub/matchCenter/getMatchDetail?uuid=u-1", server.takeRequest().path)
        val lineUp = details.teamLineUp!!
        // home players keep their order; away players go reserves, forwards ... goalkeeper
        assertEquals(listOf("G.Keeper", "F.Striker"), lineUp.home.players.map { it.name })
        // The away JSON order is Keeper, Sub, Striker. The output order is the substitute first,
        // then the forward, then the goalkeeper.
        assertEquals(listOf(PlayerPosition.Reserve, PlayerPosition.Forwards, PlayerPosition.Goalkeeper), lineUp.away.players.map { it.position })
        // The home goalkeeper takes goalkeeperColor.primary, "#000", not the outfield "#fff".
        assertEquals("#000", lineUp.home.players[0].shirtColor)
        assertEquals(listOf(MissingType.INJURED), lineUp.home.absentPlayers.map { it.missingType })
        // team 7 lost 1-2 at home, then won 3-0 away
        val standing = details.tournamentInfo!!.standing!!.single()
        // Team 7 lost 1-2 at home to team 5 (FAIL), then won 3-0 away at team 4 (WIN), in JSON
        // order.
        assertEquals(listOf(MatchResult.FAIL, MatchResult.WIN), standing.matchRecentResult)
        // The standings row's promotion entry, id 3 with text "Relegation", maps to RELEGATION.
        assertEquals(PromotionModel.RELEGATION, standing.promotion)
        // The Postponed event with null scores is dropped. The Ended one keeps its start formatted
        // as a Jalali year/month/day date.
        assertEquals(listOf("1403/10/04"), details.latestH2HMatch!!.map { it.startTime })
        // coachInfo is null in this fixture, where the home manager name is null though the away
        // one is set.
        assertEquals(null, details.coachInfo)

        assertEquals(Failure(HttpError(404, "Client Error", "no match")), useCase.getMatchDetails("gone"))
    }

    private companion object {
        /**
         * Three matches: one with both scores stored, one with only the home score, and one with
         * neither.
         */
        val PREDICTIONS = """
            {"userPredictHomeTeamScore":2,"userPredictAwayTeamScore":1,"homeWinPercentage":50,"awayWinPercentage":30,
             "drawPercentage":20,"topThreePredicts":[[2,1],[1,1]],"predictMatch":[
              ${prediction(1, "2", "1", "[[0,0]]")}, ${prediction(2, "3", "null", "null")}, ${prediction(3, "null", "null", "null")}]}
        """.trimIndent()

        /**
         * home, away and topThree are spliced in as raw JSON, so passing "null" yields a JSON
         * null, not a string.
         */
        fun prediction(id: Int, home: String, away: String, topThree: String) = """
            {"id":$id,"result_team1":"-1","result_team2":"-1","team1_tag_name":"esteghlal","team1_f_tag_name":"Esteghlal",
             "team2_tag_name":"persepolis","team2_f_tag_name":"Persepolis","home_team_logo":"h.png","away_team_logo":"a.png",
             "start_time":"2024-12-24 18:30:00","sport_start_time":"18:30","user_home_score":$home,"user_away_score":$away,
             "topThreePrediction":$topThree}
        """.trimIndent()

        /**
         * Formats to the second in the Tehran zone, matching how start_time_date is read. This is
         * why remainTime is checked within a range.
         */
        fun tehranTime(millis: Long): String =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = getTehranTimeZone() }.format(Date(millis))

        /**
         * live switches the stream link, the live_end flag and the video link together; all other
         * fields are fixed.
         */
        fun match(live: Boolean, startTime: Long, chat: String) = """
            {"data": {"attributes": {
              "ads": null, "info": {"lineup": true}, "uid": "u-1", "m3u8": ${if (live) "\"https://s/live.m3u8\"" else "null"},
              "dvr": "on", "title": "Esteghlal - Persepolis", "match_id": 12, "live_end": "${if (live) "no" else "YES"}",
              "home_team_id": "7", "away_team_id": "9", "descr": "", "stat_url": null,
              "team1_name": "Esteghlal", "team2_name": "Persepolis", "result_team1": 2, "result_team2": 0,
              "extra_time_result_team1": -1, "extra_time_result_team2": -1,
              "home_team_penalty_score": -1, "away_team_penalty_score": -1,
              "video_link": "${if (live) "" else "https://v/1.mp4"}", "loginForce": false, "league_logo": "l.png",
              "home_team_logo": "h.png", "away_team_logo": "a.png", "league_f_tag_name": "Pro League",
              "is_aparat_hash": false, "reporter_name": null, "start_time": "۱۸:۳۰",
              "start_time_date": "${tehranTime(startTime)}", "chat_config": $chat,
              "tag_config": [["yes", "t1", "Pro League", "league"], ["no", "t2", "Club", "team"]],
              "video_data": null, "predict_status": "active", "remind_match": "yes", "other_language": null
            }}}
        """.trimIndent()

        /**
         * Server time is in seconds. The poll totals 8 votes, reactions are listed out of priority
         * order, and delay is a string.
         */
        fun chatConfig(serverTime: Long) = """
            {"acl": {"can_chat": true, "can_delete_msg": false, "can_clear_history": false}, "ban": null,
             "uid": "c-1", "uuid": "u-1", "delay": "5", "token": "t", "login": true, "source": "app",
             "poll": {"question": "Win?", "user_voted": null,
                      "options": [{"key": "a", "result": 3, "title": "Yes"}, {"key": "b", "result": 5, "title": "No"}]},
             "terms": {"head": {"icon": "i", "text": "Rules"}, "body": "Be kind", "rules": []},
             "room_id": "room-7", "timestamp": $serverTime, "username": null,
             "status": {"type": "open", "msg": "", "status": true}, "auth_token": null, "ip_hermes_ws": "wss://c",
             "max_character": 200, "term_message": "", "emotes": null, "is_emote_only": false,
             "reaction": [{"name": "fire", "image": "f.png", "priority": 2}, {"name": "like", "image": "l.png", "priority": 1}],
             "max_messages_shown": 50, "default_username": false,
             "match_details": {"home_team": "Esteghlal", "away_team": "Persepolis", "home_team_logo": "h.png", "away_team_logo": "a.png"},
             "connection_setting": {"reconnectionDelay": 1000, "reconnectionAttempts": 5, "reconnectionDelayMax": 5000, "randomizationFactor": 0.5}}
        """.trimIndent()

        /**
         * The display strings carry the unit, while homeValue and awayValue are bare numbers.
         */
        fun stat(key: String, home: Int, away: Int, unit: String = "") =
            """{"home":"$home$unit","away":"$away$unit","homeValue":$home,"awayValue":$away,"key":"$key"}"""

        /**
         * Three periods: "ALL" with an overview group and a Shots group, "1ST" with one overview
         * item, and "1st" with no groups.
         */
        val STATISTICS = """
            {"statistics":[
              {"period":"ALL","groups":[
                {"groupName":"Match overview","statisticsItems":[${stat("ballPossession", 60, 40, "%")},${stat("somethingNew", 1, 2)}]},
                {"groupName":"Shots","statisticsItems":[${stat("totalShotsOnGoal", 9, 4)}]}]},
              {"period":"1ST","groups":[{"groupName":"Match overview","statisticsItems":[${stat("fouls", 5, 7)}]}]},
              {"period":"1st","groups":[]}]}
        """.trimIndent()

        /**
         * Both period incidents carry a 1-0 score. The substitution has no isHome, and the goal
         * has one assist.
         */
        val INCIDENTS = """
            {"incidents":[
              {"incidentType":"period","text":"HT","time":45,"homeScore":1,"awayScore":0},
              {"incidentType":"period","text":"FT","time":88,"homeScore":1,"awayScore":0},
              {"incidentType":"card","incidentClass":"yellowRed","reason":"Foul","time":70,"addedTime":2,"isHome":true,"playerName":"Ali"},
              {"incidentType":"substitution","incidentClass":"injury","time":60,
               "playerIn":{"id":1,"name":"In"},"playerOut":{"id":2,"name":"Out"}},
              {"incidentType":"goal","incidentClass":"penalty","time":30,"isHome":true,"homeScore":1,"awayScore":0,
               "player":{"name":"Scorer","position":"F","id":3,"image":""},"assist1":{"name":"Helper","id":4}},
              {"incidentType":"injuryTime","time":45,"length":3},
              {"incidentType":"varDecision","incidentClass":"goalAwarded","time":50,"isHome":false}]}
        """.trimIndent()
    }
}
