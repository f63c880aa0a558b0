/*
 * Holds the arguments for one of two composable calls and makes that call when invoked with a
 * composer. The constructor chosen fixes variant. The Action overload sets 0 and routes to
 * FollowScreenKt.FollowCountText. The String overload sets 1 and routes to
 * MatchDetailComposablesKt.AttributeBar.
 */
package com.valrino.feature.account.ui.mobile.follow;

import core.Unit;

import functions.CategoryClickHandler;
import functions.Action;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.q_2;

import app.standings.ui.MatchDetailComposablesKt;

public final class FollowSectionLambda implements CategoryClickHandler {
    public final int variant;
    /**
     * Holds an Action when variant is 0 and a String when variant is 1. invoke casts payload by
     * variant without checking, so the two must stay paired.
     */
    public final Object payload;
    public final q_2 modifier;
    public final int first;
    public final int second;
    public final int changed;

    public FollowSectionLambda(int first, int second, int changed, Action action, q_2 modifier) {
        this.variant = 0;
        this.first = first;
        this.second = second;
        this.payload = action;
        this.modifier = modifier;
        this.changed = changed;
    }

    public FollowSectionLambda(int first, int second, int changed, q_2 modifier, String text) {
        this.variant = 1;
        this.payload = text;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // functions.CategoryClickHandler
    public final Object invoke(Object composerArg, Object changedArg) {
        n_2 composer = (n_2) composerArg;
        ((Number) changedArg).intValue();
        switch (this.variant) {
            case 0:
                // The stored changed gets bit 0 ORed in before b_2.A. For example, 2 becomes
                // b_2.A(3).
                FollowScreenKt.FollowCountText(this.first, this.second, (Action) this.payload, this.modifier, composer, b_2.A(this.changed | 1));
                return Unit.a;
            default:
                // Argument order differs from case 0. Here the b_2.A result comes before composer
                // and modifier, and the text goes last.
                MatchDetailComposablesKt.AttributeBar(this.first, this.second, b_2.A(this.changed | 1), composer, this.modifier, (String) this.payload);
                return Unit.a;
        }
    }
}
