/*
 * Checks the Match extension functions against a JSON fixture parsed with reflective Moshi.
 * toMatchRow builds a row of items from a group's details, optionally followed by a refresh item.
 * toMatchDetailsTitle picks a score title or falls back to the plain title. Two string helpers
 * split tag links into segments. The fixture has one live group holding a shown match with scores,
 * logos and thumbnails, and a second match with show_match "no" and no teams or scores.
 */
package com.valrino.core.model.extension

import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valrino.core.model.Match
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.ResourceProvider

@RunWith(RobolectricTestRunner::class)
class MatchExtTest {
    private val json = """
        [{"type":"live","title":"Live","match_detail":[
          {"id":"1","uuid":"u1","title":"A-B","team1_name":"A","team2_name":"B","result_team1":2,"result_team2":0,
           "reporter_name":"r","league_f_tag_name":"L","thumb_mobile":"","thumb_website":"tv.jpg",
           "thumb_mobile_reserve":"m2.jpg","show_match":"yes",
           "other_info":{"home_team_logo":"h.png","away_team_logo":" ","league_logo":"l.png"}},
          {"id":"2","uuid":"u2","title":"C-D","reporter_name":"r","thumb_website":"","show_match":"no"}]}]
    """.trimIndent()

    /**
     * Only the reflective factory is registered, so every Match field is read by property mapping.
     */
    private val matches: List<Match> = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        .adapter<List<Match>>(Types.newParameterizedType(List::class.java, Match::class.java))
        .fromJson(json)!!

    @Test
    fun liveRowsKeepShownMatchesAndGetARefreshItem() {
        // One group gives exactly one row. Match "2" is left out because its show_match is "no",
        // and appendRefresh adds the REFRESH item after match "1".
        val row = matches.toMatchRow(isMobile = true, appendRefresh = true).single()
        assertEquals(listOf("1", REFRESH), row.items.map { it.id })
        // the blank mobile thumbnail falls back to the reserve one
        assertEquals("m2.jpg", row.items[0].image)
        // Logos come out league first, then home. The away logo is " ", which is blank and so
        // omitted, giving two entries.
        assertEquals(listOf("l.png", "h.png"), row.items[0].matchLogos)
        // With isMobile false the website thumbnail is used. Without appendRefresh the row holds
        // just the one shown match, as single() requires.
        assertEquals("tv.jpg", matches.toMatchRow(isMobile = false).single().items.single().image)
    }

    @Test
    fun scoredMatchesGetTheScoreTitle() {
        // A Robolectric application context backs the ResourceProvider used to format the title.
        val resources = ResourceProvider(ApplicationProvider.getApplicationContext())
        // The scored title is built from league_f_tag_name, team1_name, result_team1, result_team2
        // and team2_name: "L", "A", 2, 0, "B" give "L: A 2 - 0 B".
        assertEquals("L: A 2 - 0 B", matches[0].detail[0].toMatchDetailsTitle(resources))
        // With no scores the plain title "C-D" is returned.
        assertEquals("C-D", matches[0].detail[1].toMatchDetailsTitle(resources))
    }

    @Test
    fun tagLinksSplitIntoSegments() {
        // The "tag" segment and the empty pieces from the leading and trailing slashes are
        // dropped, leaving ["a", "b"].
        assertEquals(listOf("a", "b"), "/tag/a/b/".toTagSegments())
        // Each segment keeps only the part after its dash, "sport-football" giving "football". The
        // trailing slash yields a final empty string, unlike toTagSegments.
        assertEquals(listOf("football", "esteghlal", ""), "tag/sport-football/team-esteghlal/".toTags())
    }
}
