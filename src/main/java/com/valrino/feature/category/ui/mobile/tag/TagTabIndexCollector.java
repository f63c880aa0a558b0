/*
 * Maps each emitted int to a tab. It searches the state's tab items for the first TagTab whose
 * getItemIndex equals the value, then writes that tab, or null, into the shared MutableState. Both
 * variants run identical code.
 */
package com.valrino.feature.category.ui.mobile.tag;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.flow.FlowCollector;

import com.valrino.feature.category.model.TagTab;
import com.valrino.feature.category.model.TagUiState;

public final class TagTabIndexCollector implements FlowCollector {
    public final int variant;
    public final MutableState selectedTab;
    public final TagUiState state;

    public TagTabIndexCollector(TagUiState tagUiState, MutableState selectedTab, int variant) {
        this.variant = variant;
        this.state = tagUiState;
        this.selectedTab = selectedTab;
    }

    @Override // kotlinx.coroutines.flow.l_2
    public final Object emit(Object value, Continuation continuation) {
        // Starts as null, so the state is set to null when the tab list is null or no tab matches.
        // For example, tabs with indices 0, 1 and 2 and an emitted 5 leave null in the state.
        TagTab tagTab = null;
        switch (this.variant) {
            case 0:
                int intValue = ((Number) value).intValue();
                MutableState selected = this.selectedTab;
                Iterable tabItems = this.state.getTabItems();
                if (tabItems != null) {
                    // The loop breaks on the first match, so when two tabs share an index, the
                    // earlier one wins.
                    for (Object item : tabItems) {
                        TagTab tagTab2 = (TagTab) item;
                        if (tagTab2.getItemIndex() == intValue) {
                            tagTab = tagTab2;
                            break;
                        }
                    }
                }
                // setValue runs on every emission, even when the tab found equals the current
                // value. The method then returns Unit.INSTANCE directly.
                selected.setValue(tagTab);
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Number) value).intValue();
                MutableState selected2 = this.selectedTab;
                Iterable tabItems2 = this.state.getTabItems();
                if (tabItems2 != null) {
                    for (Object item2 : tabItems2) {
                        TagTab tagTab3 = (TagTab) item2;
                        if (tagTab3.getItemIndex() == intValue2) {
                            tagTab = tagTab3;
                            break;
                        }
                    }
                }
                selected2.setValue(tagTab);
                return Unit.INSTANCE;
        }
    }
}
