/*
 * Captures every argument of TagComposables.LeagueInfoCard at construction and makes that single
 * call when invoked with a composer. It returns Unit.a afterwards.
 */
package com.valrino.feature.category.ui.mobile.tag;

import core.Unit;

import functions.Action;
import functions.CategoryClickHandler;

import lambdas.ComposeLambda;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.q_2;

import com.valrino.domain.category.model.Extra;

public final class TagHeaderLambda implements CategoryClickHandler {
    public final ComposeLambda content;
    public final String primaryText;
    public final String secondaryText;
    public final boolean selected;
    public final Extra extra;
    public final float value;
    public final Action onClick;
    public final q_2 modifier;
    /**
     * Stored as given. invoke ORs in bit 0 before passing it through b_2.A, so an input of 0 is
     * forwarded as b_2.A(1).
     */
    public final int changed;

    public TagHeaderLambda(float value, String primaryText, String secondaryText, boolean selected, Extra extra, Action action, ComposeLambda composeLambda, q_2 modifier, int changed) {
        this.content = composeLambda;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.selected = selected;
        this.extra = extra;
        this.value = value;
        this.onClick = action;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // functions.CategoryClickHandler
    public final Object invoke(Object composerArg, Object changedArg) {
        n_2 composer = (n_2) composerArg;
        ((Number) changedArg).intValue();
        // The incoming int argument is read but plays no part. Only the stored changed value, with
        // bit 0 set, reaches the callee.
        TagComposables.LeagueInfoCard(this.value, this.primaryText, this.secondaryText, this.selected, this.extra, this.onClick, this.content, this.modifier, composer, b_2.A(this.changed | 1));
        return Unit.a;
    }
}
