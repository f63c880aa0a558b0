/*
 * Turns a millisecond count into display text. Mode 0 delegates to ComposeUtils.formatDuration,
 * and every other mode builds a minutes-and-seconds string with the same arithmetic, padding each
 * part shorter than ten and joining the parts with a colon through K_2.m.
 */
package com.valrino.feature.player.ui.mobile.controls;

import functions.Action;
import androidx.compose.ui.platform.K_2;
import strings.TimePadding;
import app.ui.util.ComposeUtils;

public final class TimeFormatAction implements Action {
    public final int mode;
    public final long timeMs;

    public TimeFormatAction(int mode, long timeMs) {
        this.mode = mode;
        this.timeMs = timeMs;
    }

    @Override // functions.Action
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return ComposeUtils.formatDuration(this.timeMs);
            case 1:
                // minutes and seconds, negatives clamped to zero
                long j = this.timeMs / 1000;
                long j2 = 60;
                long j3 = j / j2;
                if (j3 < 0) {
                    j3 = 0;
                }
                long j4 = j % j2;
                // Only negative input reaches the clamps. For example, -5000 ms gives -5 s, 0
                // minutes and a remainder of -5, which is raised to 0.
                if (j4 < 0) {
                    j4 = 0;
                }
                return K_2.m(j3 < 10 ? TimePadding.padStart(2, String.valueOf(j3)) : String.valueOf(j3), ":", j4 < 10 ? TimePadding.padStart(2, String.valueOf(j4)) : String.valueOf(j4));
            default:
                // Mode 2 and any higher or negative mode land here and produce the same text as
                // mode 1 for the same timeMs.
                long j5 = this.timeMs / 1000;
                long j6 = 60;
                long j7 = j5 / j6;
                if (j7 < 0) {
                    j7 = 0;
                }
                long j8 = j5 % j6;
                if (j8 < 0) {
                    j8 = 0;
                }
                return K_2.m(j7 < 10 ? TimePadding.padStart(2, String.valueOf(j7)) : String.valueOf(j7), ":", j8 < 10 ? TimePadding.padStart(2, String.valueOf(j8)) : String.valueOf(j8));
        }
    }
}
