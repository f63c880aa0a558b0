/*
 * Holds the inputs for a stat card or a tab item and composes one of them when invoked. Variant 0
 * calls TagComposables.TagStatCard, and any other value calls TagScreenKt.TagTabItem. Both calls
 * receive the same argument list.
 */
package com.valrino.feature.category.ui.mobile.tag;

import core.Unit;

import functions.CategoryClickHandler;

import lambdas.ComposeLambda;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.q_2;

public final class TagTextLambda implements CategoryClickHandler {
    public final int variant;
    public final int changed;
    public final ComposeLambda content;
    public final q_2 modifier;
    public final float value;
    public final String primaryText;
    public final String secondaryText;

    public TagTextLambda(float value, String primaryText, String secondaryText, ComposeLambda composeLambda, q_2 modifier, int changed, int variant) {
        this.variant = variant;
        this.value = value;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.content = composeLambda;
        this.modifier = modifier;
        // Stored as given. invoke sets bit 0 before handing it to b_2.A.
        this.changed = changed;
    }

    @Override // functions.CategoryClickHandler
    public final Object invoke(Object composerArg, Object changedArg) {
        n_2 composer = (n_2) composerArg;
        ((Number) changedArg).intValue();
        int i = this.variant;
        q_2 modifier = this.modifier;
        ComposeLambda composeLambda = this.content;
        String str = this.secondaryText;
        String str2 = this.primaryText;
        float f = this.value;
        int i2 = this.changed;
        // Both branches pass b_2.A(changed | 1). For example, changed 4 becomes b_2.A(5).
        switch (i) {
            case 0:
                TagComposables.TagStatCard(f, str2, str, composeLambda, modifier, composer, b_2.A(i2 | 1));
                return Unit.a;
            default:
                TagScreenKt.TagTabItem(f, str2, str, composeLambda, modifier, composer, b_2.A(i2 | 1));
                return Unit.a;
        }
    }
}
