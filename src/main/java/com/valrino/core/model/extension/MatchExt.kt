/*
 * Converts Slider and Match data into immutable lists of MatchItem and MatchRow, and adds helpers
 * for link strings and tag paths. A list of Match goes through toMatchRow, which calls toMatch for
 * each match. toMatch converts the match's details with toMatchItem, which keeps only shown
 * details, picks a thumbnail for the device and builds logos through toMatchLogos. The isMobile
 * flag and the getTitle lambda are passed down unchanged, so a caller can supply titles such as
 * those from toMatchDetailsTitle. Missing optional fields become empty strings rather than nulls.
 */
package com.valrino.core.model.extension

import resource.ResourceProvider

import com.valrino.core.model.Match
import com.valrino.core.model.MatchItem
import com.valrino.core.model.MatchLogo
import com.valrino.core.model.MatchRow
import com.valrino.core.model.R
import com.valrino.core.model.ShowType
import com.valrino.core.model.Slider

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

const val VIDEO_LIST_LINK = "/video" //NON-NLS
const val TAG_LINK = "/tag" //NON-NLS
const val LIVE_SCORE_LINK = "/livescore" //NON-NLS
const val PROFILE_LINK = "/profile" //NON-NLS
const val CAMPAIGN_LINK = "/campaign" //NON-NLS
/**
 * REFRESH is the id of the placeholder item that toMatch appends to live rows.
 */
const val REFRESH = "refresh" //NON-NLS
const val REFRESHING = "refreshing" //NON-NLS

/**
 * These are the deviceType values that toMachRow keeps for mobile and for TV.
 */
private const val ANDROID_APP = "android_app" //NON-NLS
private const val ANDROID_TV = "android_tv" //NON-NLS

fun String.isLink() =
    startsWith("https://") || startsWith("http://") || startsWith("www.") //NON-NLS

/**
 * A null receiver, or a list with no slider of the wanted device type, yields an empty list.
 * Sliders with any other deviceType are dropped in both modes.
 */
fun List<Slider>?.toMachRow(isMobile: Boolean): ImmutableList<MatchItem> {
    val item = this?.filter {
        if (isMobile) {
            it.deviceType == ANDROID_APP
        } else {
            it.deviceType == ANDROID_TV
        }
    }
        ?.map {
            MatchItem(
                id = it.id,
                uuid = it.uuid,
                reporter = it.info?.reporter ?: "",
                subTitle = it.info?.subTitle ?: "",
                link = it.link,
                tags = it.link,
                title = it.title,
                image = it.thumbnail,
                persianStartTime = it.info?.persianStartTime ?: "",
                callToActionText = it.info?.callToActionText ?: "",
                description = it.info?.persianStartTime ?: "",
                hasVideo = it.videoLink.isNotEmpty(),
                startTime = it.startTime,
                awayTeamName = it.teamTwoName,
                homeTeamName = it.teamOneName,
                leagueName = it.info?.leagueName ?: "",
                leagueLogo = it.info?.leagueLogo ?: "",
                homeTeamLogo = it.info?.homeTeamLogo ?: "",
                awayTeamLogo = it.info?.awayTeamLogo ?: "",
            )
        }?.toImmutableList()

    // The elvis only covers the null receiver; a present list is already immutable.
    return (item ?: emptyList()).toImmutableList()
}

/**
 * The refresh placeholder is added only when appendRefresh and isLive are both true, so a non-live
 * match gets just its detail items.
 */
fun Match.toMatch(
    isMobile: Boolean,
    appendRefresh: Boolean = false,
    getTitle: (Match.MatchDetail) -> String = { "" }
): MatchRow {
    val matchItems = detail.toMatchItem(isMobile, getTitle).let { item ->
        when {
            // Live rows get a trailing placeholder item used as the refresh action
            appendRefresh && isLive -> {
                // The list is copied to a mutable one so the placeholder ends up last, with id
                // REFRESH and every other field empty, false or null.
                item.toMutableList().apply {
                    add(
                        MatchItem(
                            id = REFRESH,
                            uuid = "",
                            link = "",
                            tags = "",
                            title = "",
                            image = "",
                            description = "",
                            reporter = "",
                            hasVideo = false,
                            startTime = null,
                        )
                    )
                }.toImmutableList()
            }
            else -> item.toImmutableList()
        }
    }

    return MatchRow(title = title, isLive = isLive, items = matchItems)
}

/**
 * Details whose showMatch is not ShowType.YES are dropped. Every item gets empty link, tags and
 * description and a null startTime.
 */
fun List<Match.MatchDetail>.toMatchItem(
    isMobile: Boolean,
    getTitle: (Match.MatchDetail) -> String
): List<MatchItem> {
    return filter { it.showMatch == ShowType.YES }
        .map {
            MatchItem(
                id = it.id,
                uuid = it.uuid,
                link = "",
                tags = "",
                title = getTitle(it),
                description = "",
                reporter = it.reporter,
                persianStartTime = it.startTimeHour ?: "", //NON-NLS
                // Fall back to the reserve thumbnail when the primary one is blank
                image = (if (isMobile) it.thumbnailsMobile ?: "" else /*NON-NLS*/
                it.thumbnailsTv).ifBlank {
                    // This branch runs only when the primary is blank. For example,
                    // thumbnailsMobile "  " with reserve "a.png" gives "a.png", and a null reserve
                    // gives "".
                    if (isMobile) it.thumbnailsMobileReserve ?: "" else /*NON-NLS*/
                    it.thumbnailsTvReserve ?: ""  /*NON-NLS*/
                },
                hasVideo = it.videoLik.isNullOrEmpty().not(),
                startTime = null,
                matchLogos = it.matchLogos.toMatchLogos(),
            )
        }
}

/**
 * Logos come in the fixed order away, league, home, and null or blank ones are skipped. For
 * example, away "a", league " " and home "h" give ["a", "h"].
 */
private fun MatchLogo?.toMatchLogos(): ImmutableList<String> {
    if (this == null) return persistentListOf()

    val mainLogos = arrayOf(
        awayTeamLogo?.takeIf { it.isNotBlank() },
        leagueLogo?.takeIf { it.isNotBlank() },
        homeTeamLogo?.takeIf { it.isNotBlank() },
    ).filterNotNull().toImmutableList()

    return mainLogos
}

/**
 * Each match is converted with the same arguments, and the input order is kept.
 */
fun List<Match>.toMatchRow(
    isMobile: Boolean,
    appendRefresh: Boolean = false,
    getTitle: (Match.MatchDetail) -> String = { "" }
): ImmutableList<MatchRow> {
    return map { it.toMatch(isMobile, appendRefresh, getTitle) }.toImmutableList()
}

/**
 * A score title is formatted only when hasResul is exactly true; null or false returns the
 * detail's own title. The resource is chosen by whether videoLik is non-empty. It gets league,
 * teamOne, resultOne, resultTwo and teamTwo in that order, with null names passed as "".
 */
fun Match.MatchDetail.toMatchDetailsTitle(stringResourceProvider: ResourceProvider): String {
    return when {
        hasResul == true -> {
            stringResourceProvider.stringResource(
                when {
                    videoLik.isNullOrEmpty().not() -> R.string.watchMatchScore
                    else -> R.string.matchScore
                },
                league.orEmpty(),
                teamOne.orEmpty(),
                resultOne,
                resultTwo,
                teamTwo.orEmpty()
            )
        }
        else -> title
    }
}

/**
 * Every "/tag/" and then every "tag/" is removed, one trailing slash is dropped, and the rest is
 * split on "/". For example, "/tag/football/team-x/" gives ["football", "team-x"].
 */
fun String.toTagSegments(): List<String> {
    return replace("/tag/", "")
        .replace("tag/", "")
        .removeSuffix("/")
        .split("/")
}

/**
 * Unlike toTagSegments, this also strips every "sport-", "team-" and "league-" and keeps the
 * trailing slash. For example, "/tag/sport-x/team-y/" gives ["x", "y", ""].
 */
fun String.toTags(): List<String> {
    return replace("/tag/", "")
        .replace("tag/", "")
        .replace("sport-", "")
        .replace("team-", "")
        .replace("league-", "")
        .split("/")
}
