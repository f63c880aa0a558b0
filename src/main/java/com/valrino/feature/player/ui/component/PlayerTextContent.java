/*
 * Replays a call to PlayerComposables.PlaybackStateEffect with seven stored values, the composer
 * cast from the first argument and a flag always computed as b_2.A(1), then returns G7.B_2.a.
 */
package com.valrino.feature.player.ui.component;

import l1.f0;

public final class PlayerTextContent implements T7.n_2 {
    public final String $title;
    public final long $textSize;
    public final long $color;
    public final boolean $showSeek;
    public final String $label;
    public final f0 $textStyle;
    public final T7.n_2 $onPlay;

    /**
     * color and textSize are both long and reach PlaybackStateEffect in this constructor order,
     * color first, although the fields are declared the other way round; a swap would still
     * compile.
     */
    public PlayerTextContent(String title, long color, long textSize, boolean showSeek, String label, f0 textStyle,
            T7.n_2 onPlay, int changed) {
        this.$title = title;
        this.$color = color;
        this.$textSize = textSize;
        this.$showSeek = showSeek;
        this.$label = label;
        this.$textStyle = textStyle;
        this.$onPlay = onPlay;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) composerObject;
        ((Integer) changedObject).getClass();
        int changed = androidx.compose.runtime.b_2.A(1);
        PlayerComposables.PlaybackStateEffect(this.$title, this.$color, this.$textSize, this.$showSeek, this.$label, this.$textStyle, this.$onPlay, composer, changed);
        return G7.B_2.a;
    }
}
