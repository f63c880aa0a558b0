/*
 * Holds every argument for PlayerDialogComposables.PlayerSection and, when invoked with a
 * composer, makes that call with them. changedFlags is adjusted before the call, while
 * defaultFlags goes through unchanged. The incoming Integer is unboxed but its value is not used.
 */
package com.valrino.feature.player.ui.mobile;

import kotlin.Unit;

import com.valrino.feature.player.state.RetryController;

import functions.Action;
import functions.Function2;

public final class PlayerSectionContent implements Function2 {
    public final boolean enabled;
    public final int tabIndex;
    public final RetryController playerState;
    public final androidx.compose.ui.q_2 modifier;
    public final String label;
    public final boolean expanded;
    public final boolean selected;
    public final Action onClick;
    public final int changedFlags;
    /**
     * This value is passed through exactly as given, without the OR and b_2.A step that
     * changedFlags goes through.
     */
    public final int defaultFlags;

    public PlayerSectionContent(boolean enabled, int tabIndex, RetryController playerState, androidx.compose.ui.q_2 modifier, String label,
            boolean expanded, boolean selected, Action onClick, int changedFlags, int defaultFlags) {
        this.enabled = enabled;
        this.tabIndex = tabIndex;
        this.playerState = playerState;
        this.modifier = modifier;
        this.label = label;
        this.expanded = expanded;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
        ((Integer) obj2).intValue();
        // ORing 1 into changedFlags before b_2.A turns a value of 6 into 7, for example.
        int updatedFlags = androidx.compose.runtime.b_2.A(this.changedFlags | 1);
        // The eight captured values come first, in PlayerSection's parameter order, followed by
        // the composer and the two flag values.
        PlayerDialogComposables.PlayerSection(enabled, tabIndex, this.playerState, modifier, label, expanded, selected, onClick, composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
