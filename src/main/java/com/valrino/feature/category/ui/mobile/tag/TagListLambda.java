/*
 * Draws TagComposables.TagLazyList from the state's tag items and a captured list state when
 * invoked with a composer. Both variants run the same code, so the stored variant does not change
 * the output.
 */
package com.valrino.feature.category.ui.mobile.tag;

import core.Unit;

import functions.CategoryClickHandler;

import androidx.compose.foundation.lazy.A_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.s_2;

import com.valrino.feature.category.model.TagUiState;

public final class TagListLambda implements CategoryClickHandler {
    public final int variant;
    public final A_2 listState;
    public final TagUiState state;

    public TagListLambda(TagUiState tagUiState, A_2 listState, int variant) {
        this.variant = variant;
        this.state = tagUiState;
        this.listState = listState;
    }

    @Override // functions.CategoryClickHandler
    public final Object invoke(Object composerArg, Object changedArg) {
        boolean mayRun;
        n_2 composer = (n_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // mayRun depends on the low two bits of the incoming int. Only the value 2 in those bits
        // (for example 2, 6 or 10) skips the call and goes to R.
        switch (this.variant) {
            case 0:
                if ((intValue & 3) != 2) {
                    mayRun = true;
                } else {
                    mayRun = false;
                }
                if (((s_2) composer).O(intValue & 1, mayRun)) {
                    // null goes in the second position, with 0 and 2 last. getTagUiItems is called
                    // again on each pass rather than being stored in this object.
                    TagComposables.TagLazyList(this.state.getTagUiItems(), null, this.listState, (s_2) composer, 0, 2);
                } else {
                    ((s_2) composer).R();
                }
                return Unit.a;
            default:
                if ((intValue & 3) != 2) {
                    mayRun = true;
                } else {
                    mayRun = false;
                }
                if (((s_2) composer).O(intValue & 1, mayRun)) {
                    TagComposables.TagLazyList(this.state.getTagUiItems(), null, this.listState, (s_2) composer, 0, 2);
                } else {
                    ((s_2) composer).R();
                }
                return Unit.a;
        }
    }
}
