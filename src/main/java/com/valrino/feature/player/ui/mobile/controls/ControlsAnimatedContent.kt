/*
 * Lays out the player control overlay as a column. PlaybackControls may sit on top, followed by a
 * row holding PlayerControlsBar. Compact mode changes the paddings and row spacing.
 * PlaybackControls is omitted while playing and unlocked. Both layout nodes follow the same steps:
 * build the policy, fold the key, read the local map, materialize the modifier, open the node,
 * then set policy, local map, key hash and modifier. Each b0() opening is matched by one q(true)
 * at the end.
 */
package com.valrino.feature.player.ui.mobile.controls

import A.B_2
import A.y_2
import A.z0_2
import androidx.compose.animation.K_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.s_2
import com.valrino.feature.player.state.RetryController
import controlsbar.PlayerControlsBar
import playerui.PlaybackControls

class ControlsAnimatedContent(
    val isCompact: Boolean,
    val isLocked: Boolean,
    val isPlaying: Boolean,
    val position: Long,
    val onPlayPause: () -> Unit,
    val playerState: RetryController,
    val onSeek: (Long) -> Unit,
    val isMuted: Boolean,
    val isLive: Boolean,
    val isSubtitlesOn: Boolean,
    val title: String,
    val onSettings: () -> Unit,
    val onSpeed: () -> Unit,
    val onQuality: () -> Unit,
    val onFullscreen: () -> Unit,
    val onBack: () -> Unit,
    val onNext: () -> Unit,
    val onPrevious: () -> Unit,
    val onShare: () -> Unit,
) : (K_2, n_2, Int) -> Unit {
    override fun invoke(
        page: K_2,
        composer: n_2,
        changed: Int
    ) {
        val modifierCompanion = androidx.compose.ui.n_2.a
        val fillWidth = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
        val compact = isCompact
        // Compact mode gives the inner call 22f and 22f and the outer 18f; otherwise the inner
        // call gets 0f and 8f and the outer 12f.
        val columnModifier = androidx.compose.foundation.layout.a_2.n(
            androidx.compose.foundation.layout.a_2.p(
                fillWidth, 0.0f, if (!compact) 0f else 22f, 0.0f, if (compact) 22f else 8f, 5
            ),
            if (compact) 18f else 12f, 0.0f, 2
        )
        val columnPolicy = y_2.a(A.k_2.c, androidx.compose.ui.c_2.m, composer, 0)
        val composerImpl = composer as s_2
        val columnKeyHash = composerImpl.T_3
        // Folds the 64-bit T_3 into an Int by xoring its high and low halves; for example
        // 0x0000000100000002 becomes 3.
        val columnCompoundKey = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
        val columnLocalMap = composerImpl.m()
        val columnMaterialized = androidx.compose.ui.a_2.c(composer, columnModifier)
        val nodeConstructor = androidx.compose.ui.node.m_2.b
        composerImpl.b0()
        // When S is true the node constructor goes to l; otherwise l0() is called, and the setters
        // below run in both cases.
        if (composerImpl.S) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.l0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.m_2.f
        androidx.compose.runtime.b_2.x(setMeasurePolicy, composer, columnPolicy)
        val setLocalMap = androidx.compose.ui.node.m_2.e
        androidx.compose.runtime.b_2.x(setLocalMap, composer, columnLocalMap)
        val setKeyHash = androidx.compose.ui.node.m_2.g
        // The key hash is written via B_2.D only when S is true or L() differs from the folded
        // key, so an unchanged key skips the write.
        if (composerImpl.S || composerImpl.L() != columnCompoundKey) {
            B_2.D(columnCompoundKey, composerImpl, columnCompoundKey, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.m_2.d
        androidx.compose.runtime.b_2.x(setModifier, composer, columnMaterialized)

        val locked = isLocked
        val playing = isPlaying
        val currentPosition = position
        val playPause = onPlayPause
        val state = playerState
        // While playing and unlocked, no controls are drawn, but both branches still call X and
        // q(false), each with its own key.
        if (!locked && playing) {
            composerImpl.X(-1033000767)
            composerImpl.q(false)
        } else {
            composerImpl.X(-1028829066)
            // The fourth padding value is 12f in compact mode and 0f otherwise.
            val controlsModifier = androidx.compose.foundation.layout.a_2.p(
                modifierCompanion, 0.0f, 0.0f, 0.0f, if (compact) 12f else 0f, 7
            )
            PlaybackControls(playing, currentPosition, playPause, state, onSeek, controlsModifier, composer, 0)
            composerImpl.q(false)
        }

        val rowModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
        val centerVertically = androidx.compose.ui.c_2.k
        // Row spacing is 12f in compact mode and 8f otherwise, and items are centered vertically.
        val rowPolicy = z0_2.a(A.k_2.g(if (compact) 12f else 8f), centerVertically, composer, 48)
        val rowKeyHash = composerImpl.T_3
        val rowCompoundKey = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
        val rowLocalMap = composerImpl.m()
        val rowMaterialized = androidx.compose.ui.a_2.c(composer, rowModifier)
        composerImpl.b0()
        if (composerImpl.S) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.l0()
        }
        androidx.compose.runtime.b_2.x(setMeasurePolicy, composer, rowPolicy)
        androidx.compose.runtime.b_2.x(setLocalMap, composer, rowLocalMap)
        if (composerImpl.S || composerImpl.L() != rowCompoundKey) {
            B_2.D(rowCompoundKey, composerImpl, rowCompoundKey, setKeyHash)
        }
        androidx.compose.runtime.b_2.x(setModifier, composer, rowMaterialized)
        // The bar also receives state, playPause and currentPosition, which PlaybackControls gets
        // too, so both stay driven by the same values.
        PlayerControlsBar(
            isMuted,
            compact,
            playing,
            isLive,
            isSubtitlesOn,
            title,
            locked,
            state,
            playPause,
            currentPosition,
            onSettings,
            onSpeed,
            onQuality,
            onFullscreen,
            onBack,
            onNext,
            onPrevious,
            onShare,
            composer,
            6
        )
        // The first q(true) matches the row's b0() and the second the column's, in reverse order
        // of opening.
        composerImpl.q(true)
        composerImpl.q(true)
    }
}
