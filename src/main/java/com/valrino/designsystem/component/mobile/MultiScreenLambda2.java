/*
 * Renders a text and a modifier through one of seven text-style composables, chosen by kind when
 * the object is called with a Composer and an Integer. Kinds 0 to 5 each map to a fixed
 * composable, and any other kind falls back to EmptyState. Every branch except 3 sets bit 0 of the
 * stored flags and passes the result through updateChangedFlags. Branch 3 uses a constant instead
 * and hands the raw flags to the badge as data.
 */
package com.valrino.designsystem.component.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.CategoryClickHandler;
import kotlin.Unit;

public final class MultiScreenLambda2 implements CategoryClickHandler {
    public final String text;
    public final Modifier modifier;
    public final int kind;
    public final int flags;

    /**
     * This overload always sets kind to 3, so its instances always take the GradientIconBadge
     * branch. Its last int is dropped.
     */
    public MultiScreenLambda2(String text, Modifier modifier, int flags, int ignored) {
        this.kind = 3;
        this.text = text;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * The trailing byte only tells this overload apart from the four-int one. Its value is
     * ignored, and kind is stored exactly as given.
     */
    public MultiScreenLambda2(final String text, Modifier modifier, int flags, int kind, byte marker) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (kind) {
        case 0:
        {
            Composer composer = (Composer) composerObj;
            Modifier modifier = this.modifier;
            ((Integer) changed).getClass();
            // OR-ing 1 into the flags sets the low bit before the runtime adjusts them. For
            // example, flags 6 become 7, and flags 7 stay 7.
            int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            MobileComponentsKt.CaptionText(text, modifier, composer, i);
            return Unit.INSTANCE;
        }
        case 1:
        {
            int i2 = flags | 1;
            int i = RecomposeScopeImplKt.updateChangedFlags(i2);
            MobileComponentsKt.StatusText(text, modifier, (Composer) composerObj, i);
            return Unit.INSTANCE;
        }
        case 2:
        {
            int i2 = flags | 1;
            int i = RecomposeScopeImplKt.updateChangedFlags(i2);
            MobileComponentsKt.SubtitleText(text, modifier, (Composer) composerObj, i);
            return Unit.INSTANCE;
        }
        case 3:
        {
            // This branch ignores the stored flags for the flag word and passes the fixed value
            // 49. The flags go to GradientIconBadge as its first argument instead, and the
            // argument order differs from the other branches.
            int i = RecomposeScopeImplKt.updateChangedFlags(49);
            com.valrino.feature.category.ui.mobile.tag.TagComposables.GradientIconBadge(flags, i, (Composer) composerObj, modifier, text);
            return Unit.INSTANCE;
        }
        case 4:
        {
            int i2 = flags | 1;
            int i = RecomposeScopeImplKt.updateChangedFlags(i2);
            com.valrino.feature.category.ui.mobile.tag.TagComposables.TagTitleText(text, modifier, (Composer) composerObj, i);
            return Unit.INSTANCE;
        }
        case 5:
        {
            int i2 = flags | 1;
            int i = RecomposeScopeImplKt.updateChangedFlags(i2);
            com.valrino.feature.player.ui.tv.TvPlayerComponentsKt.TvCaptionText(text, modifier, (Composer) composerObj, i);
            return Unit.INSTANCE;
        }
        // Any kind outside 0 to 5, including negative values, lands here and renders EmptyState.
        default:
        {
            int i2 = flags | 1;
            int i = RecomposeScopeImplKt.updateChangedFlags(i2);
            app.match.ui.MatchScoreKt.EmptyState(text, modifier, (Composer) composerObj, i);
            return Unit.INSTANCE;
        }
        }
    }
}
