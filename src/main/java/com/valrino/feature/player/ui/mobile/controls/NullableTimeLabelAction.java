/*
 * Produces a formatted time label, or null when no label should be shown. A label appears only
 * when showTime is false and timeEnabled is true, and mode chooses which formatter builds it.
 */
package com.valrino.feature.player.ui.mobile.controls;

import playercontrols.StringResourcesKt;
import functions.Action;
import com.valrino.feature.player.ui.tv.TvPlayerComponentsKt;
import app.ui.util.ComposeUtils;

public final class NullableTimeLabelAction implements Action {
    public final int mode;
    public final boolean showTime;
    public final boolean timeEnabled;
    public final long time;

    public NullableTimeLabelAction(boolean showTime, boolean timeEnabled, long time, int mode) {
        this.mode = mode;
        this.showTime = showTime;
        this.timeEnabled = timeEnabled;
        this.time = time;
    }

    @Override // functions.Action
    public final Object invoke() {
        // Mode 0 formats with ComposeUtils.formatDuration. Any other mode formats with
        // TvPlayerComponentsKt.formatDuration and wraps the result in
        // StringResourcesKt.formatTimeLabel. For example, showTime true gives null in every mode,
        // whatever time holds.
        switch (this.mode) {
            case 0:
                return (this.showTime || !this.timeEnabled) ? null : ComposeUtils.formatDuration(this.time);
            default:
                return (this.showTime || !this.timeEnabled) ? null : StringResourcesKt.formatTimeLabel(TvPlayerComponentsKt.formatDuration(this.time));
        }
    }
}
