/*
 * Holds the arguments for one of two composables, the account menu or a labeled icon text field,
 * and calls it when invoked with a Composer. The constructor used fixes kind to 0 or 1. For the
 * menu, the three untyped slots hold ItemLists and a Function1; for the text field, they hold
 * three Strings. Count, callback, modifier and flags pass through to both targets unchanged.
 */
package com.valrino.feature.account.ui.mobile;

import androidx.compose.runtime.Composer;

import app.account.profile.ScreenComposables;
import app.collections.ItemList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int count;
    public final int changed;
    /**
     * Passed straight through, unlike changed, which is ORed with 1 and sent through b_2.A first.
     */
    public final int flags;
    // Selects which composable this lambda renders.
    public final int kind;
    public final Function0 callback;

    /**
     * Kind 0: first is the selected list, second is the entries list and third is the Function1,
     * read back in that slot order whatever the parameter order.
     */
    public ActionLambda(ItemList first, Function1 third, androidx.compose.ui.Modifier modifier, int count, Function0 callback, ItemList second, int changed, int flags) {
        this.kind = 0;
        this.first = first;
        this.third = third;
        this.modifier = modifier;
        this.count = count;
        this.callback = callback;
        this.second = second;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Kind 1: first, second and third are all Strings, forwarded in slot order.
     */
    public ActionLambda(int count, String first, String second, androidx.compose.ui.Modifier modifier, String third, Function0 callback, int changed, int flags) {
        this.kind = 1;
        this.count = count;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.third = third;
        this.callback = callback;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                ItemList selected = (ItemList) this.first;
                Function1 onCheckedChange = (Function1) this.third;
                ItemList entries = (ItemList) this.second;
                Composer composer = (Composer) o1;
                int changedFlags = androidx.compose.runtime.b_2.A(changed | 1);
                AccountScreenKt.AccountMenu(selected, onCheckedChange, modifier, count, callback, entries, composer, changedFlags, flags);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 renders the text field.
            default: {
                String first = (String) this.first;
                String second = (String) this.second;
                String third = (String) this.third;
                Composer composer = (Composer) o1;
                int changedFlags = androidx.compose.runtime.b_2.A(changed | 1);
                ScreenComposables.LabeledIconTextField(count, first, second, modifier, third, callback, composer, changedFlags, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
