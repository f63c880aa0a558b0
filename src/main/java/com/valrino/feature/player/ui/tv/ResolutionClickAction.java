/*
 * Click action that passes its stored TrackItem.Resolution to the selection callback and returns
 * G7.B_2.a. Any exception thrown by the callback propagates to the caller.
 */
package com.valrino.feature.player.ui.tv;

import com.norbevex.player.core.model.TrackItem;

public final class ResolutionClickAction implements T7.a_2 {
    public final T7.k_2 onResolutionSelected;
    public final TrackItem.Resolution item;

    public ResolutionClickAction(T7.k_2 onResolutionSelected, TrackItem.Resolution item) {
        this.onResolutionSelected = onResolutionSelected;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        onResolutionSelected.invoke(item);
        return G7.B_2.a;
    }
}
