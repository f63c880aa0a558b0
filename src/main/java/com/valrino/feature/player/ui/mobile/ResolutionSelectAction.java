/*
 * Wraps a one-argument function and a fixed resolution into a no-argument action that passes that
 * same resolution to the function each time it runs.
 */
package com.valrino.feature.player.ui.mobile;

import kotlin.Unit;

import com.norbevex.player.core.model.TrackItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResolutionSelectAction implements Function0 {
    public final Function1 onResolutionSelected;
    public final TrackItem.Resolution resolution;

    public ResolutionSelectAction(Function1 consumer, TrackItem.Resolution resolution) {
        this.onResolutionSelected = consumer;
        this.resolution = resolution;
    }

    @Override
    public final Object invoke() {
        this.onResolutionSelected.invoke(this.resolution);
        return Unit.INSTANCE;
    }
}
