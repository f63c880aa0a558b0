/*
 * Replays a call to ResolutionMenuKt.ResolutionMenu with the eight stored values, the composer
 * cast from the first argument and a flag always computed as b_2.A(1), then returns G7.B_2.a.
 */
package com.valrino.feature.player.ui.component;

import com.norbevex.player.core.model.TrackItem;

public final class TrackSelectorContent implements T7.n_2 {
    public final TrackItem.Resolution $resolution;
    public final boolean $isEnabled;
    public final T7.a_2 $onDismiss;
    public final androidx.compose.ui.focus.u_2 $focusRequester;
    public final boolean $isFocused;
    public final boolean $selected;
    public final T7.k_2 $onSelect;
    public final kotlinx.collections.immutable.ImmutableList $tracks;

    /**
     * invoke forwards the values in this parameter order; selected, isEnabled and isFocused are
     * all booleans in fixed positions, so reordering them on one side only would compile and swap
     * their meanings.
     */
    public TrackSelectorContent(boolean selected, androidx.compose.ui.focus.u_2 focusRequester, kotlinx.collections.immutable.ImmutableList tracks,
            TrackItem.Resolution resolution, boolean isEnabled, T7.k_2 onSelect, boolean isFocused,
            T7.a_2 onDismiss, int changed) {
        this.$selected = selected;
        this.$focusRequester = focusRequester;
        this.$tracks = tracks;
        this.$resolution = resolution;
        this.$isEnabled = isEnabled;
        this.$onSelect = onSelect;
        this.$isFocused = isFocused;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) composerObject;
        ((Integer) changedObject).getClass();
        // The second argument is cast and null-checked, then ignored.
        int changed = androidx.compose.runtime.b_2.A(1);
        ResolutionMenuKt.ResolutionMenu(this.$selected, this.$focusRequester, this.$tracks, this.$resolution, this.$isEnabled, this.$onSelect, this.$isFocused, this.$onDismiss, composer, changed);
        return G7.B_2.a;
    }
}
