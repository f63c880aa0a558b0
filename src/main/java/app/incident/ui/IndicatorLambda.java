/*
 * Holds the arguments of one iconWithText call and repeats that call when invoked, with the lowest
 * bit of the stored changed flags set before they go through b_2.A.
 */
package app.incident.ui;

import core.Unit;

import functions.CategoryClickHandler;

import androidx.compose.ui.q_2;

public final class IndicatorLambda implements CategoryClickHandler {
    public final int icon;
    public final String text;
    public final q_2 modifier;
    public final long color;
    public final int changed;
    public final int defaults;

    public IndicatorLambda(int icon, int changed, int defaults, long color, q_2 modifier, String text) {
        this.icon = icon;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // A stored changed of 4 reaches b_2.A as 5; a value that is already odd, such as 5, stays
        // 5.
        int updatedChanged = androidx.compose.runtime.b_2.A(this.changed | 1);
        IncidentItemsKt.iconWithText(this.icon, updatedChanged, this.defaults, this.color,
                (androidx.compose.runtime.n_2) composer, this.modifier, this.text);
        return Unit.INSTANCE;
    }
}
