/*
 * Renders one of four label-and-callback composables chosen by kind: a secondary button, a label
 * button, a photo placeholder card or a match action button. All four receive the same argument
 * layout of change flags, callback, Composer, modifier and label.
 */
package com.valrino.feature.account.ui.mobile;

import androidx.compose.runtime.Composer;

import app.account.profile.ScreenComposables;
import app.match.ui.MatchScoreKt;
import com.valrino.feature.category.ui.mobile.tag.TagComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TagLambda implements Function2 {
    public final String label;
    public final Function0 callback;
    // Selects which composable this lambda renders.
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * Accepts any kind; values other than 0, 1 and 2 fall through to the match ActionButton.
     */
    public TagLambda(String label, Function0 callback, androidx.compose.ui.Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.label = label;
        this.callback = callback;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int index = kind;
        Composer composer = (Composer) o1;
        switch (index) {
            case 0:
                AccountScreenKt.SecondaryButton(androidx.compose.runtime.b_2.A(1), this.callback, composer, this.modifier, label);
                break;
            case 1:
                TagComposables.LabelButton(androidx.compose.runtime.b_2.A(1), this.callback, composer, this.modifier, label);
                break;
            case 2:
                // Only this branch derives its flags from 433 instead of 1.
                ScreenComposables.PhotoPlaceholderCard(androidx.compose.runtime.b_2.A(433), this.callback, composer, this.modifier, label);
                break;
            default:
                MatchScoreKt.ActionButton(androidx.compose.runtime.b_2.A(1), this.callback, composer, this.modifier, label);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Always sets kind 3, so invoke calls the match ActionButton. In this signature, modifier
     * comes before callback.
     */
    public TagLambda(String label, androidx.compose.ui.Modifier modifier, Function0 callback, int changed) {
        this.kind = 3;
        this.label = label;
        this.modifier = modifier;
        this.callback = callback;
    }
}
