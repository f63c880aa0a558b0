/*
 * Captures six strings and a modifier. On invoke it passes them, in stored order, to one of three
 * composables chosen by variant. Variant 0 calls TagComposables.CoachAndLeagueInfo, 1 calls
 * MatchDetailComposablesKt.H2HMatchItem, and any other value calls DetailContentKt.MatchHeader.
 */
package com.valrino.feature.category.ui.mobile.tag;

import core.Unit;

import functions.CategoryClickHandler;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.q_2;

import app.detail.ui2.DetailContentKt;
import app.standings.ui.MatchDetailComposablesKt;

public final class TagRowLambda implements CategoryClickHandler {
    public final int variant;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final String sixthText;
    public final q_2 modifier;

    /**
     * The eighth parameter is never stored, so no value derived from it reaches invoke.
     */
    public TagRowLambda(String str, String str2, String str3, String str4, String str5, String str6, q_2 modifier, int ignored, int variant) {
        this.variant = variant;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.fourthText = str4;
        this.fifthText = str5;
        this.sixthText = str6;
        this.modifier = modifier;
    }

    @Override // functions.CategoryClickHandler
    public final Object invoke(Object composerArg, Object changedArg) {
        n_2 composer = (n_2) composerArg;
        ((Number) changedArg).intValue();
        int i = this.variant;
        q_2 modifier = this.modifier;
        // The locals are loaded in reverse: str6 holds firstText and str holds sixthText. The
        // calls pass str6 down to str, which keeps the fields in first-to-sixth order.
        String str = this.sixthText;
        String str2 = this.fifthText;
        String str3 = this.fourthText;
        String str4 = this.thirdText;
        String str5 = this.secondText;
        String str6 = this.firstText;
        switch (i) {
            case 0:
                TagComposables.CoachAndLeagueInfo(str6, str5, str4, str3, str2, str, modifier, composer, b_2.A(1));
                break;
            case 1:
                MatchDetailComposablesKt.H2HMatchItem(str6, str5, str4, str3, str2, str, modifier, composer, b_2.A(1));
                break;
            default:
                // This branch passes b_2.A(7), while the other two pass b_2.A(1). None of the
                // three uses a stored changed value.
                DetailContentKt.MatchHeader(str6, str5, str4, str3, str2, str, modifier, composer, b_2.A(7));
                break;
        }
        return Unit.a;
    }
}
