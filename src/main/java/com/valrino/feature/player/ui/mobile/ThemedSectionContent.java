/*
 * Captures the arguments for PlayerDialogComposables.NumberedActionButton and, when invoked with a
 * composer, calls it with them. changedFlags is ORed with 1 and passed through b_2.A first.
 */
package com.valrino.feature.player.ui.mobile;

import kotlin.Unit;

import functions.Action;
import functions.Consumer;
import functions.Function2;

public final class ThemedSectionContent implements Function2 {
    public final int value;
    public final boolean selected;
    public final Action action;
    public final Consumer onSelect;
    public final int changedFlags;

    /**
     * changedFlags is the second argument and selected the last, unlike the field order.
     */
    public ThemedSectionContent(int value, int changedFlags, Action action, Consumer onSelect, boolean selected) {
        this.value = value;
        this.selected = selected;
        this.action = action;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = androidx.compose.runtime.b_2.A(changedFlags | 1);
        PlayerDialogComposables.NumberedActionButton(value, selected, this.action, onSelect, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
