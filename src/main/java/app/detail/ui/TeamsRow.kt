/*
 * Shows a line of match text and, optionally, a time as composable content; the second argument
 * must be the Composer and the third the Int change flags. With leagueName set it draws a single
 * label: the formatted title and matchStatus when I8.p_2.l0 is false for both, and scoreLabel
 * otherwise. Without leagueName it draws title, a slash and matchStatus as separate pieces, or
 * scoreLabel alone. timeText is drawn only when venue is true.
 */
package app.detail.ui

import androidx.compose.runtime.Composer
import theme.AppLocals
import theme.AppThemeColors

class TeamsRow(
    val leagueName: Boolean,
    val title: String,
    val matchStatus: String,
    val scoreLabel: String,
    val venue: Boolean,
    val timeText: String
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val changed = p3 as Int

        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // label changes only in the leagueName branch. For example, with title and matchStatus
            // both passing the check, it becomes the matches_plus_text string with those two
            // values as format arguments.
            var label = scoreLabel
            if (leagueName) {
                composer.startReplaceGroup(-1849929722)
                if (!I8.p_2.l0(title) && !I8.p_2.l0(matchStatus)) {
                    composer.startReplaceGroup(-1849802870)
                    label = L5.f_2.M(R.string.matches_plus_text, arrayOf<Any>(title, matchStatus), composer)
                    composer.endReplaceGroup()
                } else {
                    // The empty group keeps a distinct key for this path, so the slot layout
                    // differs between the two cases even though nothing is drawn.
                    composer.startReplaceGroup(-1849855105)
                    composer.endReplaceGroup()
                }
                DetailComponents.InfoText(label, null, null, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1849614080)
                if (!I8.p_2.l0(title) && !I8.p_2.l0(matchStatus)) {
                    composer.startReplaceGroup(-1849485740)
                    DetailComponents.InfoText(title, null, null, composer, 0)
                    DetailComponents.StyledText(
                        "/", null, composer.consume(AppLocals.LocalTypography).textStyle, composer,
                        6, 2
                    )
                    DetailComponents.InfoText(matchStatus, null, null, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1849559892)
                    DetailComponents.InfoText(label, null, null, composer, 0)
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }
            // Both branches start a group under different keys, and the single endReplaceGroup
            // after them closes whichever one was opened, keeping starts and ends paired.
            if (venue) {
                composer.startReplaceGroup(355989421)
                DetailComponents.TimeText(timeText, null, composer, 0)
            } else {
                composer.startReplaceGroup(-1861424212)
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
