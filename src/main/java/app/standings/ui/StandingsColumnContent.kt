/*
 * Renders one column of a standings table as a function object whose kind selects what each
 * Standing shows: 0 the position badge, 1 the logo-and-name row, 2 points, 3 recent results, and
 * any other value the number of matches. Every branch casts the composer to s_2, decides through
 * composer.O using bits from changed, and otherwise calls composer.R. Items are emitted in list
 * order, one cell per Standing, so each column built from one list has one entry per team in the
 * same order.
 */
package app.standings.ui

import A.C_2
import A.k_2
import A.z0_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.s_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.z_2
import androidx.compose.ui.layout.j
import androidx.compose.ui.node.m_2
import coil.compose.w_2
import com.valrino.domain.match.model.Standing
import kotlinx.collections.immutable.ImmutableList

private class StandingsColumnContent(
    val standings: ImmutableList<Standing>,
    val kind: Int
) : (C_2, Composer, Int) -> Unit {
    override fun invoke(
        provider: C_2,
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException for any Composer that is not an s_2.
                composer as s_2
                // The low bit of changed is the first argument, and (changed and 0x11) != 16 is
                // the second: changed 16 gives 16 and so false, while changed 0 or 17 gives true.
                if (composer.O(changed and 1, changed and 0x11 != 16)) {
                    standings.forEach { item ->
                        // Position drawn on the promotion's background colour
                        val text = L5.f_2.k(item.position.toString())
                        // Text and background colours both come from item.promotion, each
                        // converted by z_2.d.
                        val textColor = z_2.d(item.promotion.textColor)
                        val backgroundColor = z_2.d(item.promotion.backgroundColor)
                        val shape = D.f_2.a
                        StandingsTable.StyledText(
                            3, 0, 0, textColor, composer,
                            d_2.j(y_2.f(Modifier, backgroundColor, shape), 20f),
                            text
                        )
                    }
                } else {
                    composer.R()
                }
            }

            1 -> {
                composer as s_2
                if (composer.O(changed and 1, changed and 0x11 != 16)) {
                    standings.forEach { item ->
                        // Row holding the team logo and name
                        val verticalAlignment = androidx.compose.ui.c_2.k
                        val arrangement = k_2.a
                        val modifier = Modifier
                        val rowModifier = d_2.c(modifier, 1.0f)
                        // The arrangement, the vertical alignment and the constant 54 go to
                        // z0_2.a; the resulting policy is passed to b_2.x with m_2.f below.
                        val measurePolicy = z0_2.a(arrangement, verticalAlignment, composer, 54)
                        val compoundKey = composer.T_3
                        // Folds the 64-bit key into an Int: for 0x1_0000_0002, ushr 32 gives 1,
                        // the xor gives 0x1_0000_0003, and toInt keeps 3.
                        val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
                        val localMap = composer.m()
                        val materialized = androidx.compose.ui.a_2.c(composer, rowModifier)
                        val constructor = m_2.b
                        composer.b0()
                        // composer.S chooses between composer.l(constructor) and composer.l0();
                        // either way, the policy, local map and modifier are then passed to b_2.x
                        // under their m_2 keys.
                        if (composer.S) {
                            composer.l(constructor)
                        } else {
                            composer.l0()
                        }
                        androidx.compose.runtime.b_2.x(m_2.f, composer, measurePolicy)
                        androidx.compose.runtime.b_2.x(m_2.e, composer, localMap)
                        val setKeyHash = m_2.g
                        // The key hash goes through A.B_2.D when S is set or when composer.L()
                        // differs from keyHash.
                        if (composer.S || composer.L() != keyHash) {
                            A.B_2.D(keyHash, composer, keyHash, setKeyHash)
                        }
                        androidx.compose.runtime.b_2.x(m_2.d, composer, materialized)
                        w_2.c(
                            item.logo,
                            null,
                            androidx.compose.ui.draw.h_2.b(d_2.j(modifier, 20f), D.f_2.a),
                            j.a,
                            composer,
                            1572912,
                            4024
                        )
                        A.f_2.d(composer, d_2.n(modifier, 8f))
                        StandingsTable.StyledText(0, 0, 14, 0L, composer, null, item.name)
                        // Each item's row ends here, after the logo, the 8f element and the name,
                        // whichever branch composer.S took.
                        composer.q(true)
                    }
                } else {
                    composer.R()
                }
            }

            2 -> {
                var flags = changed
                if (flags and 6 == 0) {
                    // When neither bit 2 nor bit 4 is set, flags gains 4 if composer.g(provider)
                    // is true and 2 otherwise.
                    flags = flags or if ((composer as s_2).g(provider)) 4 else 2
                }
                composer as s_2
                // Uses mask 0x13 against 18. With changed 16 and g false, flags is 18, 18 and 0x13
                // is 18, and the second argument is false; with g true, flags is 20, 20 and 0x13
                // is 16, and it is true.
                if (composer.O(flags and 1, flags and 0x13 != 18)) {
                    standings.forEach { item ->
                        val text = L5.f_2.k(item.points.toString())
                        val alignment = androidx.compose.ui.c_2.n
                        StandingsTable.StyledText(
                            0, 0, 12, 0L, composer,
                            d_2.f(HorizontalAlignElement(alignment), 20f, 0.0f, 2),
                            text
                        )
                    }
                } else {
                    composer.R()
                }
            }

            3 -> {
                composer as s_2
                if (composer.O(changed and 1, changed and 0x11 != 16)) {
                    standings.forEach { item ->
                        val matchRecentResult = item.matchRecentResult
                        // Null and non-null results pass different keys to composer.X and both
                        // paths then reach composer.q(false); only non-null results emit a
                        // ResultsRow.
                        if (matchRecentResult == null) {
                            composer.X(-1739123321)
                        } else {
                            composer.X(-1739123320)
                            StandingsTable.ResultsRow(matchRecentResult, null, composer, 0)
                        }
                        composer.q(false)
                    }
                } else {
                    composer.R()
                }
            }

            else -> {
                // Same flag handling as kind 2; any kind outside 0 to 3 lands here and shows
                // matchesNumber.
                var flags = changed
                if (flags and 6 == 0) {
                    flags = flags or if ((composer as s_2).g(provider)) 4 else 2
                }
                composer as s_2
                if (composer.O(flags and 1, flags and 0x13 != 18)) {
                    standings.forEach { item ->
                        val alignment = androidx.compose.ui.c_2.n
                        StandingsTable.StyledText(
                            3, 0, 4, 0L, composer,
                            d_2.f(HorizontalAlignElement(alignment), 20f, 0.0f, 2),
                            L5.f_2.k(item.matchesNumber.toString())
                        )
                    }
                } else {
                    composer.R()
                }
            }
        }
    }
}
