/*
 * Replays an ArticleCard call as a Function2 of composer and flags. It passes the captured title,
 * subtitle, badge flag and text, highlight flag, date text, onClick, modifier, background color
 * and tags, along with the captured changed bits and defaults mask.
 */
package com.valrino.designsystem.component.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean showBadge;
    public final String badgeText;
    public final boolean highlighted;
    public final String dateText;
    public final Function0 onClick;
    public final Modifier modifier;
    public final long backgroundColor;
    public final ImmutableList tags;
    public final int changed;
    public final int defaults;

    public TextFieldContent(String title, String subtitle, boolean showBadge, String badgeText, boolean highlighted,
            String dateText, Function0 onClick, Modifier modifier, long backgroundColor, ImmutableList tags, int changed,
            int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.showBadge = showBadge;
        this.badgeText = badgeText;
        this.highlighted = highlighted;
        this.dateText = dateText;
        this.onClick = onClick;
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.tags = tags;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The incoming flags argument is ignored. The stored changed bits, with bit 0 set, go
        // through updateChangedFlags, and defaults passes through unchanged so ArticleCard fills
        // the same defaulted parameters again.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        MobileComponentsKt.ArticleCard(title, subtitle, this.showBadge, badgeText, highlighted, dateText, onClick,
                modifier, this.backgroundColor, tags, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
