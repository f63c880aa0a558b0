/*
 * Shared player fixtures: playerViewModel wires a PlayerViewModel from real repositories over a
 * caller-supplied Retrofit, and matchJson yields the match reply those repositories parse. Both
 * are keyed to the match uuid u-1, which the saved-state handle supplies and MATCH carries as uid.
 * matchJson starts from the MATCH template and swaps literal substrings. Each override therefore
 * works only while its target text stays in MATCH exactly as written.
 */
package com.valrino.feature.player.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.compat.ValueHolder
import app.match.api.MatchApi
import app.match.api.MatchApiService
import app.util.NetworkMonitor
import com.google.android.gms.internal.measurement.RatingDataSource
import com.norbevex.crab.domain.usecase.CrabRepositoryProvider
import com.valrino.core.model.AppConfig
import com.valrino.data.match.repository.MatchRepository
import com.valrino.data.user.local.UserLocalDataSource
import com.valrino.data.user.remote.UserApi
import com.valrino.data.user.remote.UserRemoteDataSource
import com.valrino.data.user.repository.UserInfoRepository
import com.valrino.domain.match.usecase.GetMatchListUseCase
import com.valrino.domain.match.usecase.MatchInfoUseCase
import com.valrino.domain.rating.usecase.RatingLocalDataSource
import com.valrino.domain.user.usecase.GetLoginStatusUseCase
import ratingstore.RatingDataStoreHolder
import resource.ResourceProvider
import retrofit2.Retrofit
import userstore.UserDataStoreHolder

/** The player view model as SwitchingProvider builds it (case 10), for match "u-1". */
internal fun playerViewModel(context: Context, retrofit: Retrofit, appConfig: AppConfig): PlayerViewModel {
    // The match and user APIs are created from the same Retrofit, so they share its base URL,
    // converters and call adapter.
    val matchRepository = MatchRepository(MatchApiService(retrofit.create(MatchApi::class.java)))
    // The local side reads the user data store obtained from the context. A user stored by another
    // test in the same JVM is therefore visible here unless a test clears it first.
    val userRepository = UserInfoRepository(
        UserLocalDataSource(UserDataStoreHolder.getDataStore(context)),
        UserRemoteDataSource(retrofit.create(UserApi::class.java)),
    )
    // The saved state carries only uuid, set to u-1 to match the uid in MATCH.
    return PlayerViewModel(
        appConfig,
        SavedStateHandle(mapOf("uuid" to "u-1")),
        MatchInfoUseCase(ResourceProvider(context), matchRepository, appConfig),
        CrabRepositoryProvider(matchRepository, 3),
        GetMatchListUseCase(matchRepository),
        GetLoginStatusUseCase(userRepository),
        NetworkMonitor(context),
        RatingLocalDataSource(ValueHolder(RatingDataSource(RatingDataStoreHolder.getDataStore(context)))),
    )
}

/**
 * A live match "u-1" with its stream at [stream], no ads, no stat link and no forced login, as
 * get_match_with_uuid answers it.
 */
internal fun matchJson(
    stream: String = "https://s/live.m3u8",
    vast: String? = null,
    statUrl: String? = null,
    loginForce: Boolean = false,
    liveEnd: String = "no",
    otherLanguages: String = "null",
): String = MATCH
    .replace("https://s/live.m3u8", stream)
    .replace("\"ads\": null", "\"ads\": " + (vast?.let { "{\"vast\": \"$it\"}" } ?: "null"))
    .replace("\"stat_url\": null", "\"stat_url\": " + (statUrl?.let { "\"$it\"" } ?: "null"))
    .replace("\"loginForce\": false", "\"loginForce\": $loginForce")
    .replace("\"live_end\": \"no\"", "\"live_end\": \"$liveEnd\"")
    .replace("\"other_language\": null", "\"other_language\": $otherLanguages")

private val MATCH = """
            {"data": {"attributes": {
              "ads": null, "info": {"lineup": true}, "uid": "u-1", "m3u8": "https://s/live.m3u8",
              "dvr": "on", "title": "Esteghlal - Persepolis", "match_id": 12, "live_end": "no",
              "home_team_id": "7", "away_team_id": "9", "descr": "", "stat_url": null,
              "team1_name": "Esteghlal", "team2_name": "Persepolis", "result_team1": 2, "result_team2": 0,
              "extra_time_result_team1": -1, "extra_time_result_team2": -1,
              "home_team_penalty_score": -1, "away_team_penalty_score": -1,
              "video_link": "", "loginForce": false, "league_logo": "l.png",
              "home_team_logo": "h.png", "away_team_logo": "a.png", "league_f_tag_name": "Pro League",
              "is_aparat_hash": false, "reporter_name": null, "start_time": "۱۸:۳۰",
              "start_time_date": "1403-01-01 18:30:00", "chat_config": {
                "acl": {"can_chat": true, "can_delete_msg": false, "can_clear_history": false}, "ban": null,
                "uid": "c-1", "uuid": "u-1", "delay": "5", "token": "t", "login": true, "source": "app", "poll": null,
                "terms": {"head": {"icon": "i", "text": "Rules"}, "body": "Be kind", "rules": []},
                "room_id": "room-7", "timestamp": 0, "username": null,
                "status": {"type": "open", "msg": "", "status": true}, "auth_token": null, "ip_hermes_ws": "wss://c",
                "max_character": 200, "term_message": "", "emotes": null, "is_emote_only": false, "reaction": [],
                "max_messages_shown": 50, "default_username": false, "match_details": null,
                "connection_setting": {"reconnectionDelay": 1000, "reconnectionAttempts": 5, "reconnectionDelayMax": 5000, "randomizationFactor": 0.5}},
              "tag_config": [], "video_data": null, "predict_status": "active", "remind_match": "yes", "other_language": null
            }}}
        """.trimIndent()
