/*
 * Renders two strings and a tag with a modifier, when called with a Composer and an Integer. The
 * kind field picks the composable: 0 uses TitleSubtitleBlock, and any other value uses LeagueRow.
 * Both branches pass the same three strings in the same order, and neither uses the Integer beyond
 * a type check.
 */
package com.valrino.designsystem.component.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.CategoryClickHandler;
import kotlin.Unit;

public final class ScreenContentLambda implements CategoryClickHandler {
    public final String tag;
    public final String text;
    public final Modifier modifier;
    public final int kind;
    public final String secondaryText;

    /**
     * The leading int is dropped. The argument order here (kind, modifier, text, secondaryText,
     * tag) differs from the order in which the fields are passed on in invoke.
     */
    public ScreenContentLambda(int ignoredFlags, int kind, Modifier modifier, String text, String secondaryText, String tag) {
        this.kind = kind;
        this.text = text;
        this.secondaryText = secondaryText;
        this.tag = tag;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (this.kind) {
        case 0: {
            Composer composer = (Composer) composerObj;
            Modifier modifier = this.modifier;
            ((Integer) changed).getClass();
            // The flag word is always updateChangedFlags(1), whatever Integer the caller supplies.
            int i = RecomposeScopeImplKt.updateChangedFlags(1);
            MobileComponentsKt.TitleSubtitleBlock(text, secondaryText, tag, modifier, composer, i);
            return Unit.INSTANCE;
        }
        default: {
            Composer composer = (Composer) composerObj;
            Modifier modifier = this.modifier;
            ((Integer) changed).getClass();
            int i = RecomposeScopeImplKt.updateChangedFlags(1);
            // LeagueRow takes one more trailing int than TitleSubtitleBlock, and this branch
            // always passes 0 there.
            MatchCardKt.LeagueRow(text, secondaryText, tag, modifier, composer, i, 0);
            return Unit.INSTANCE;
        }
        }
    }
}
