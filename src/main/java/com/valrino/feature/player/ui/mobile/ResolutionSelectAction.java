package com.valrino.feature.player.ui.mobile;

import kotlin.Unit;

import com.norbevex.player.core.model.TrackItem;

import functions.Action;
import functions.Consumer;

/**
 * Action that passes the captured resolution to the consumer each time it runs.
 */
public final class ResolutionSelectAction implements Action {
    public final Consumer onResolutionSelected;
    public final TrackItem.Resolution resolution;

    public ResolutionSelectAction(Consumer consumer, TrackItem.Resolution resolution) {
        this.onResolutionSelected = consumer;
        this.resolution = resolution;
    }

    @Override
    public final Object invoke() {
        this.onResolutionSelected.invoke(this.resolution);
        return Unit.INSTANCE;
    }
}
