/*
 * Stores the arguments of ActionButton and calls it with the Composer given as the first invoke
 * argument, returning Unit.
 */
package com.valrino.feature.account.ui.mobile;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemLambda implements Function2 {
    public final Function0 title;
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    public final String label;
    public final int index;
    public final int flags;

    public ItemLambda(Function0 title, androidx.compose.ui.Modifier modifier, float size, String label, int index, int flags) {
        this.title = title;
        this.modifier = modifier;
        this.size = size;
        this.label = label;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // The field named index is the value ORed with 1 and passed through b_2.A. Flags is
        // forwarded untouched as the last argument.
        int changedFlags = androidx.compose.runtime.b_2.A(index | 1);
        AccountScreenKt.ActionButton(title, modifier, size, label, composer, changedFlags, flags);
        return Unit.INSTANCE;
    }
}
