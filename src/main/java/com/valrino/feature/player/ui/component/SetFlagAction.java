/*
 * Writes a fixed Boolean into flagState, then hands the same value to onChange. The variant,
 * chosen at construction, decides which value is written. Every call returns G7.B_2.a.
 */
package com.valrino.feature.player.ui.component;

import androidx.compose.runtime.MutableState;

public final class SetFlagAction implements T7.a_2 {
    public final int variant;
    public final T7.k_2 onChange;
    public final MutableState flagState;

    /**
     * The parameter order is onChange, flagState, variant, which differs from the field order.
     * Note that variant comes last.
     */
    public SetFlagAction(T7.k_2 onChange, MutableState flagState, int variant) {
        this.variant = variant;
        this.onChange = onChange;
        this.flagState = flagState;
    }

    // Variants 0 to 2 raise the flag, all others clear it.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                Boolean value = Boolean.TRUE;
                // flagState is updated before onChange runs, so the new value is already stored
                // when the callback fires.
                this.flagState.setValue(value);
                this.onChange.invoke(value);
                break;
            }
            case 1: {
                Boolean value = Boolean.TRUE;
                this.flagState.setValue(value);
                this.onChange.invoke(value);
                break;
            }
            case 2: {
                Boolean value = Boolean.TRUE;
                this.flagState.setValue(value);
                this.onChange.invoke(value);
                break;
            }
            case 3: {
                Boolean value = Boolean.FALSE;
                this.flagState.setValue(value);
                this.onChange.invoke(value);
                break;
            }
            case 4: {
                Boolean value = Boolean.FALSE;
                this.flagState.setValue(value);
                this.onChange.invoke(value);
                break;
            }
            // Every variant other than 0 through 4 lands here, such as -1 or 7, and it clears the
            // flag just as 3 and 4 do.
            default: {
                Boolean value = Boolean.FALSE;
                this.flagState.setValue(value);
                this.onChange.invoke(value);
                break;
            }
        }
        return G7.B_2.a;
    }
}
