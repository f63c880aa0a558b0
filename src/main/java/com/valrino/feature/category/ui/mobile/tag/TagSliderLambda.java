/*
 * Renders part of a tag screen from a TagUiState when invoked with a composer. Variant 0 draws
 * TagComposables.TagLazyList from the tag items. Any other value draws the state's slider, if
 * there is one. Both branches use the same mayRun test on the low two bits of the incoming int and
 * call R when O returns false.
 */
package com.valrino.feature.category.ui.mobile.tag;

import core.Unit;

import functions.CategoryClickHandler;

import androidx.compose.runtime.n_2;
import androidx.compose.runtime.s_2;

import com.valrino.feature.category.model.TagUiItem;
import com.valrino.feature.category.model.TagUiState;

public final class TagSliderLambda implements CategoryClickHandler {
    public final int variant;
    public final TagUiState state;

    public TagSliderLambda(TagUiState tagUiState, int variant) {
        this.variant = variant;
        this.state = tagUiState;
    }

    @Override // functions.CategoryClickHandler
    public final Object invoke(Object composerArg, Object changedArg) {
        boolean mayRun;
        n_2 composer = (n_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        switch (this.variant) {
            case 0:
                // Only the value 2 in the low two bits makes mayRun false. For example, 2 skips
                // the call, while 3 runs it.
                if ((intValue & 3) != 2) {
                    mayRun = true;
                } else {
                    mayRun = false;
                }
                if (((s_2) composer).O(intValue & 1, mayRun)) {
                    // No list state is captured in this class, so null fills both the second and
                    // third positions and 6 is passed last.
                    TagComposables.TagLazyList(this.state.getTagUiItems(), null, null, (s_2) composer, 0, 6);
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
                    // getSlider may return null. In that case only X(-180660123) runs and nothing
                    // is drawn. Either way, q(false) follows.
                    TagUiItem.Slider slider = this.state.getSlider();
                    if (slider == null) {
                        ((s_2) composer).X(-180660123);
                    } else {
                        ((s_2) composer).X(2072382236);
                        slider.Content(androidx.compose.foundation.layout.a_2.n(androidx.compose.ui.n_2.a, 0.0f, 16, 1), (s_2) composer, 6);
                    }
                    ((s_2) composer).q(false);
                } else {
                    ((s_2) composer).R();
                }
                return Unit.a;
        }
    }
}
