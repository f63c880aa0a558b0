/*
 * Replays a FilterChip call with the captured selected, enabled, compact and outlined flags,
 * onClick and modifier, as a Function2 of composer and flags.
 */
package com.valrino.designsystem.component.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final boolean selected;
    public final boolean enabled;
    public final boolean compact;
    public final Function0 onClick;
    public final boolean outlined;
    public final Modifier modifier;
    public final int changed;

    public ToggleContent(boolean selected, boolean enabled, boolean compact, Function0 onClick, boolean outlined,
            Modifier modifier, int changed) {
        this.selected = selected;
        this.enabled = enabled;
        this.compact = compact;
        this.onClick = onClick;
        this.outlined = outlined;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // FilterChip takes no defaults mask here. Only the stored changed bits, with bit 0 set and
        // run through updateChangedFlags, become its flags, and the incoming flags are ignored.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        MobileComponentsKt.FilterChip(selected, enabled, this.compact, onClick, outlined, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
