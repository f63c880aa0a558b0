/*
 * Captures the arguments of ChatTextField so that the text field can be redrawn later from a
 * Composer. These are the enabled, read-only, single-line and error flags, the current value,
 * three callbacks, a shape, colors, a Modifier and one flag word. invoke() passes them on
 * unchanged in constructor order, plus the composer and a flag word with bit 1 forced on. The
 * fields are final, so each redraw uses the values captured at construction.
 */
package com.valrino.feature.chat.ui;

public final class ChatInputBarLambda2 implements T7.Function2 {
    public final boolean isEnabled;
    public final boolean isReadOnly;
    public final androidx.compose.ui.text.input.A_2 value;
    public final boolean singleLine;
    public final boolean isError;
    public final T7.Function1 onValueChange;
    public final T7.Function0 onSend;
    public final T7.Function1 onSelect;
    /**
     * shape and colors share the type R.e_2, so swapping them at the call site would compile
     * unnoticed.
     */
    public final R.e_2 shape;
    public final R.e_2 colors;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * This is the only flag word here. invoke() ORs it with 1 before b_2.A, so 0 becomes 1 and 4
     * becomes 5.
     */
    public final int changedFlags;

    public ChatInputBarLambda2(
            boolean isEnabled,
            boolean isReadOnly,
            androidx.compose.ui.text.input.A_2 value,
            boolean singleLine,
            boolean isError,
            T7.Function1 onValueChange,
            T7.Function0 onSend,
            T7.Function1 onSelect,
            R.e_2 shape,
            R.e_2 colors,
            androidx.compose.ui.Modifier modifier,
            int changedFlags) {
        this.isEnabled = isEnabled;
        this.isReadOnly = isReadOnly;
        this.value = value;
        this.singleLine = singleLine;
        this.isError = isError;
        this.onValueChange = onValueChange;
        this.onSend = onSend;
        this.onSelect = onSelect;
        this.shape = shape;
        this.colors = colors;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = androidx.compose.runtime.b_2.A(this.changedFlags | 1);
        boolean isEnabled = this.isEnabled;
        boolean isReadOnly = this.isReadOnly;
        androidx.compose.ui.text.input.A_2 value = this.value;
        boolean singleLine = this.singleLine;
        boolean isError = this.isError;
        T7.Function1 onValueChange = this.onValueChange;
        T7.Function0 onSend = this.onSend;
        T7.Function1 onSelect = this.onSelect;
        R.e_2 shape = this.shape;
        R.e_2 colors = this.colors;
        androidx.compose.ui.Modifier modifier = this.modifier;
        // The four booleans come first, in the order isEnabled, isReadOnly, singleLine, isError,
        // with value between the second and third. Mixing them up compiles but inverts field
        // behaviour.
        ChatComposablesKt.ChatTextField(isEnabled, isReadOnly, value, singleLine, isError, onValueChange, onSend, onSelect, shape, colors, modifier, composer, changed);
        return G7.Unit.a;
    }
}
