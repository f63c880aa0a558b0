/*
 * Defers one of nine composable calls until invoke supplies a composer. The variant field picks
 * which function runs, and the stored action, modifier and changed value are handed to it. Callers
 * build it through either constructor. The two-argument invoke then reads the four fields,
 * switches on variant and returns Unit.a after the chosen call.
 */
package com.valrino.feature.account.ui.mobile.follow;

import core.Unit;

import functions.Action;
import functions.CategoryClickHandler;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.q_2;

import app.account.profile.ScreenComposables;
import app.detail.ui.DetailScreens;
import app.detail.ui.DetailScreens2;
import app.detail.ui2.DetailContentKt;

import com.valrino.feature.chat.ui.ChatComposablesKt;
import com.valrino.feature.player.ui.component.PlayerComponentsKt;

public final class FollowContentLambda implements CategoryClickHandler {
    public final int variant;
    public final int changed;
    public final Action action;
    public final q_2 modifier;

    /**
     * The second int parameter is never stored. Apart from argument order, this constructor fills
     * the same four fields as the other one.
     */
    public FollowContentLambda(int changed, int ignored, int variant, Action action, q_2 modifier) {
        this.variant = variant;
        this.changed = changed;
        this.action = action;
        this.modifier = modifier;
    }

    public FollowContentLambda(Action action, q_2 modifier, int changed, int variant) {
        this.variant = variant;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // functions.CategoryClickHandler
    public final Object invoke(Object composerArg, Object changedArg) {
        int i;
        n_2 composer = (n_2) composerArg;
        ((Number) changedArg).intValue();
        int variant = this.variant;
        Action action = this.action;
        int changed = this.changed;
        q_2 modifier = this.modifier;
        // Variants 0 to 7 each map to one target. Any other value, such as 8 or -1, falls to the
        // default and calls DetailContentKt.FollowButton.
        switch (variant) {
            case 0:
                // Most branches OR bit 0 into changed, pass the result through b_2.A and put it
                // first. For example, changed 4 becomes b_2.A(5).
                i = b_2.A(changed | 1);
                FollowScreenKt.EmptyState(i, action, composer, modifier);
                return Unit.a;
            case 1:
                i = b_2.A(changed | 1);
                FollowScreenKt.ActionButton(i, action, composer, modifier);
                return Unit.a;
            case 2:
                i = b_2.A(changed | 1);
                ChatComposablesKt.TextActionButton(i, action, composer, modifier);
                return Unit.a;
            case 3:
                i = b_2.A(changed | 1);
                ChatComposablesKt.FollowButton(i, action, composer, modifier);
                return Unit.a;
            case 4:
                // Unlike its neighbours, this branch passes changed unmodified as the first
                // argument and puts b_2.A(1) last. Modifier also comes before composer here.
                PlayerComponentsKt.showTranslucentIconButton(changed, action, modifier, composer, b_2.A(1));
                return Unit.a;
            case 5:
                i = b_2.A(changed | 1);
                ScreenComposables.PhotoSelectionHint(i, action, composer, modifier);
                return Unit.a;
            case 6:
                i = b_2.A(changed | 1);
                DetailScreens2.FollowEmptyState(i, action, composer, modifier);
                return Unit.a;
            case 7:
                // Same argument shape as case 4: raw changed first and b_2.A(1) last, with
                // modifier ahead of composer.
                DetailScreens.DetailOverlay(changed, action, modifier, composer, b_2.A(1));
                return Unit.a;
            default:
                i = b_2.A(changed | 1);
                DetailContentKt.FollowButton(i, action, composer, modifier);
                return Unit.a;
        }
    }
}
