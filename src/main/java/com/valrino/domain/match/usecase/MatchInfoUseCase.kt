/*
 * Turns the repository's raw match response into the MatchInfo model the match screen uses, and
 * passes any repository Failure straight through. The one suspend method fetches once, then builds
 * every field in a single constructor call. When the response carries videoData, its non-null
 * values override the match's own link, uid, title, description, logos and backgrounds. Otherwise
 * the match fields are used, with empty, zero or current-time fallbacks. Nested chat settings, the
 * poll, emotes, reactions, tags and other-language streams are copied into immutable lists.
 * AppConfig.isMobile picks between mobile and TV images, and the ResourceProvider supplies
 * localized strings for the result title and the normal playback speed.
 */
package com.valrino.domain.match.usecase

import com.valrino.R
import com.valrino.core.model.AppConfig
import com.valrino.core.model.IspAlert
import com.valrino.core.model.Language
import com.valrino.core.model.MatchInfo
import com.valrino.core.model.PlaybackSpeed
import com.valrino.core.model.TabInfo
import com.valrino.core.model.TagItem
import com.valrino.core.model.chat.Acl
import com.valrino.core.model.chat.Ban
import com.valrino.core.model.chat.ChatConfig
import com.valrino.core.model.chat.ChatConnectionSetting
import com.valrino.core.model.chat.ChatEmote
import com.valrino.core.model.chat.ChatStatus
import com.valrino.core.model.chat.ChatTeam
import com.valrino.core.model.chat.EmoteItem
import com.valrino.core.model.chat.MatchDetails
import com.valrino.core.model.chat.Poll
import com.valrino.core.model.chat.PollOption
import com.valrino.core.model.chat.Reaction
import com.valrino.core.model.chat.Status
import com.valrino.core.model.chat.Term
import com.valrino.core.model.chat.TermItem
import com.valrino.data.match.model.response.PredictStatus
import com.valrino.data.match.model.response.RemindMatch
import com.valrino.data.match.repository.MatchRepository
import com.valrino.domain.match.model.MatchBackground
import com.valrino.util.model.getTehranTimeZone
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import util.unboxOrZero as or0
import resource.ResourceProvider
import result.Failure
import result.Result2
import result.Success
import strings.toTeamName
import java.util.Calendar
import java.util.Date

/**
 * Keeps no state of its own between calls, since all three fields are read-only. Each getMatchInfo
 * call reads the repository again and builds a new MatchInfo, so calls need no particular order.
 */
internal class MatchInfoUseCase(
    private val resources: ResourceProvider,
    private val repository: MatchRepository,
    private val appConfig: AppConfig,
) {

    /**
     * Returns Success with the mapped model, or the repository's Failure object unchanged, in
     * which case no mapping runs. The device clock is read while mapping for remainTime,
     * serverDiffTime and the default startTimeDate, so those values are relative to the moment of
     * the call.
     */
    suspend fun getMatchInfo(matchId: String): Result2<MatchInfo> {
        return when (val result = repository.getMatch(matchId)) {
            is Success -> {
                // This matchInfo is the raw response, not the domain MatchInfo built below, even
                // though the two share a name.
                val matchInfo = result.data
                // When videoData is non-null, matchId is set to 0 and isPlayableArchive becomes
                // true. Each video field that is non-null also wins over the match field with the
                // same role.
                val video = matchInfo.videoData
                // The playback URL falls back in order: video link, then m3u8, then an empty
                // string. For example, no video and a null m3u8 give "", which is passed on as the
                // model's m3u8.
                val link = video?.link ?: matchInfo.m3u8 ?: ""
                val isAparatVideo = matchInfo.isAparatVideo
                // This is true when the response has no m3u8, and isLive is its negation. Only the
                // match's m3u8 is checked, so a video link alone never makes the result live. The
                // same flag also feeds the last TabInfo argument.
                val isOnlyVodUrl = matchInfo.m3u8.isNullOrEmpty()

                // The title is chosen in order: the video title first. For a match with a result,
                // it is the bare league name when videoLink is empty, otherwise match_result_title
                // formatted with the league name. In all other cases it is the match title. The
                // image is the poster on mobile, bigPoster elsewhere, and empty without video.
                // remainTime is the start time minus now in milliseconds: a start 90 seconds ahead
                // gives 90000, and a past start gives a negative value. A missing start gives 0,
                // while startTimeDate falls back to the current Date.
                Success(
                    MatchInfo(
                        matchId = video?.let { 0 } ?: matchInfo.matchId.or0(),
                        uid = video?.uid ?: matchInfo.uid ?: "",
                        title = video?.title ?: if (matchInfo.hasResult) matchInfo.leagueName.takeIf { matchInfo.videoLink.isEmpty() } ?: resources.context.getString(R.string.match_result_title, matchInfo.leagueName) else matchInfo.title,
                        image = if (appConfig.isMobile) video?.poster.orEmpty() else video?.bigPoster.orEmpty(),
                        homeTeamId = matchInfo.homeTeamId,
                        awayTeamId = matchInfo.awayTeamId,

                        isAparatVideo = isAparatVideo,
                        m3u8 = link,
                        isLive = !isOnlyVodUrl,
                        archive = matchInfo.isArchive,
                        isPlayableArchive = video != null || matchInfo.isPlayableArchive,
                        remainTime = matchInfo.startTimeDate?.let { it.time - Calendar.getInstance(getTehranTimeZone()).timeInMillis }
                            ?: 0,
                        homeScore = matchInfo.homeScore.or0(),
                        awayScore = matchInfo.awayScore.or0(),
                        homeExtraTimeScore = matchInfo.homeExtraTimeScore,
                        awayExtraTimeScore = matchInfo.awayExtraTimeScore,
                        homePenaltyScore = matchInfo.homePenaltyScore,
                        awayPenaltyScore = matchInfo.awayPenaltyScore,
                        description = video?.description ?: matchInfo.description,
                        startTimeDate = matchInfo.startTimeDate ?: Date(),
                        reporterName = matchInfo.reporterName,
                        homeTeamName = matchInfo.homeTeamName.toTeamName(),
                        awayTeamName = matchInfo.awayTeamName.toTeamName(),
                        tabInfo = matchInfo.info.let {
                            // The last argument is true for archived matches and for matches with
                            // an m3u8 stream, so it is false only when neither applies.
                            TabInfo(it.h2H, it.lineup, it.standings, it.featuredPlayers, matchInfo.isArchive || !isOnlyVodUrl)
                        },
                        persianStartTime = matchInfo.persianStartTime,
                        homeTeamLogo = video?.homeTeamLogo ?: matchInfo.homeTeamLogo,
                        awayTeamLogo = video?.awayTeamLogo ?: matchInfo.awayTeamLogo,
                        leagueLogo = matchInfo.leagueLogo,
                        leagueName = matchInfo.leagueName,
                        vastLink = matchInfo.ads?.vast.orEmpty(),
                        videoLink = matchInfo.videoLink,
                        statLink = matchInfo.statUrl,
                        hasResult = matchInfo.hasResult,
                        background = MatchBackground(
                            video?.matchBackground ?: matchInfo.matchBackground,
                            video?.matchBackgroundTv ?: matchInfo.matchBackgroundTv,
                            video?.sportBackground ?: matchInfo.sportBackground,
                            video?.sportBackgroundTv ?: matchInfo.sportBackgroundTv,
                            video?.leagueBackground ?: matchInfo.leagueBackground,
                            video?.leagueBackgroundTv ?: matchInfo.leagueBackgroundTv,
                        ).resolve(appConfig.isMobile),
                        isLiveEnd = matchInfo.liveEnd.equals("yes", ignoreCase = true),
                        isDvrEnabled = matchInfo.isArchive.not() && matchInfo.dvr == Status.ON,
                        isLoginForce = matchInfo.loginForce,
                        chatConfig = matchInfo.chatConfig?.let { chatConfig ->
                            ChatConfig(
                                acl = Acl(
                                    canChat = chatConfig.acl.canChat,
                                    canDeleteMsg = chatConfig.acl.canDeleteMsg,
                                    canClearHistory = chatConfig.acl.canClearHistory,
                                ),
                                ban = chatConfig.ban?.let { Ban(isBan = it.isBan, timeout = it.timeout) },
                                delay = chatConfig.delay.takeIf { it.isNotEmpty() }?.toInt() ?: 0,
                                poll = chatConfig.poll?.let { poll ->
                                    val totalVotes = poll.options.sumOf { it.result }
                                    // The poll is rebuilt from the option results. totalVotes sums
                                    // every option's result, so results 3 and 5 give 8, and that
                                    // total goes both to the poll and to each option. answer
                                    // starts empty and ended starts false whatever the response
                                    // says, and a null userVoted counts as not voted. The delay
                                    // above is parsed only when its text is non-empty, otherwise
                                    // it is 0.
                                    Poll(
                                        answer = "",
                                        votesCount = totalVotes,
                                        question = poll.question,
                                        userVoted = poll.userVoted == true,
                                        ended = false,
                                        options = poll.options.map {
                                            PollOption.new(
                                                key = it.key,
                                                result = it.result,
                                                title = it.title,
                                                votesCount = totalVotes,
                                            )
                                        }.toImmutableList(),
                                    )
                                },
                                uid = chatConfig.uid ?: "",
                                token = chatConfig.token,
                                login = chatConfig.login,
                                source = chatConfig.source,
                                roomId = chatConfig.roomId,
                                timestamp = chatConfig.timestamp,
                                username = chatConfig.username ?: "",
                                authToken = chatConfig.authToken ?: "",
                                status = chatConfig.status.let { ChatStatus(message = it.message, type = it.type, active = it.status) },
                                ipHermesWs = chatConfig.ipHermesWs,
                                termMessage = chatConfig.termMessage,
                                maxCharacter = chatConfig.maxCharacter,
                                emotes = chatConfig.emotes?.emotes?.emotes?.map { emoteItem ->
                                    ChatEmote(
                                        id = emoteItem.id,
                                        name = emoteItem.name,
                                        type = emoteItem.type,
                                        viewType = emoteItem.viewType,
                                        list = emoteItem.list.map { EmoteItem(it.value, name = it.name) }.toImmutableList(),
                                    )
                                }?.toImmutableList(),
                                maxCountHistory = chatConfig.maxCountHistory,
                                isEmoteOnly = chatConfig.isEmoteOnly,
                                isDefaultUsername = chatConfig.isDefaultUsername,
                                matchDetails = chatConfig.matchDetails?.let { matchDetails ->
                                    val home = matchDetails.homeTeam?.let {
                                        // Team ids are fixed at 1 for home and 2 for away. The
                                        // logo comes from matchDetails, and the name is the
                                        // non-null team name.
                                        ChatTeam(
                                            logo = matchDetails.homeTeamLogo,
                                            name = it,
                                            id = 1,
                                        )
                                    }
                                    val away = matchDetails.awayTeam?.let {
                                        ChatTeam(
                                            logo = matchDetails.awayTeamLogo,
                                            name = it,
                                            id = 2,
                                        )
                                    }
                                    // MatchDetails is built only when both team names are present;
                                    // if either is missing, the whole block becomes null.
                                    if (home != null && away != null) MatchDetails(home = home, away = away) else null
                                },
                                terms = chatConfig.terms.let { term ->
                                    Term(
                                        head = term.head.let { TermItem(icon = it.icon, text = it.text) },
                                        description = term.description,
                                        rules = term.rules.map { rule ->
                                            TermItem(icon = rule.icon, text = rule.text)
                                        }.toImmutableList(),
                                    )
                                },
                                reactions = chatConfig.reactions?.map {
                                    // Reactions are sorted by ascending priority, so priority 1
                                    // comes before priority 3, and a missing list becomes an empty
                                    // persistent list rather than null. serverDiffTime below
                                    // treats the chat timestamp as seconds and subtracts the
                                    // device clock. For example, timestamp 1000 with a device
                                    // clock of 999000 ms gives 1000 ms.
                                    Reaction(name = it.name, image = it.image, priority = it.priority)
                                }?.sortedBy { it.priority }?.toImmutableList() ?: persistentListOf(),
                                connectionSetting = ChatConnectionSetting(
                                    reconnectionDelay = chatConfig.connectionSetting.reconnectionDelay,
                                    reconnectionAttempts = chatConfig.connectionSetting.reconnectionAttempts,
                                    randomizationFactor = chatConfig.connectionSetting.randomizationFactor,
                                    reconnectionDelayMax = chatConfig.connectionSetting.reconnectionDelayMax,
                                ),
                                serverDiffTime = (chatConfig.timestamp * 1000) - System.currentTimeMillis(),
                            )
                        },
                        predictStatus = matchInfo.predictStatus == PredictStatus.ACTIVE,
                        ispAlert = matchInfo.extraAlert?.let { ispAlert ->
                            IspAlert(text = ispAlert.text, color = ispAlert.color)
                        },
                        enabledRemindMatch = matchInfo.enabledRemindMatch == RemindMatch.YES,
                        tagList = matchInfo.tagConfig.filter { it.first().equals("yes", true) }.map {
                            // Each tag row is read positionally: "yes", the tag's id, its title, its type.
                            TagItem(it[1], it[2], it[3])
                        }.toImmutableList(),
                        otherLanguages = matchInfo.otherLanguages?.map {
                            // Each other-language entry keeps its own matchId, stat URL and
                            // reporter, and its m3u8 is exposed as mediaLink; a null list yields
                            // an empty one. The playback speed list below always has seven entries
                            // from 0.5x to 2x, and only the 1x entry uses a localized label.
                            Language(
                                matchId = it.matchId,
                                title = it.title,
                                language = it.language,
                                statLink = it.statUrl,
                                reporterName = it.reporterName,
                                mediaLink = it.m3u8,
                            )
                        }.orEmpty().toImmutableList(),
                        playbackSpeedList = persistentListOf(
                            PlaybackSpeed(0.5f, "0.5x"),
                            PlaybackSpeed(0.75f, "0.75x"),
                            PlaybackSpeed(1f, resources.getString(R.string.regular)),
                            PlaybackSpeed(1.25f, "1.25x"),
                            PlaybackSpeed(1.5f, "1.5x"),
                            PlaybackSpeed(1.75f, "1.75x"),
                            PlaybackSpeed(2f, "2x"),
                        ),
                    )
                )
            }
            is Failure -> result
        }
    }
}
