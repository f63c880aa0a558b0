/*
 * Captures the arguments of one incidentText call and repeats that call on invoke, using the
 * composer that the caller supplies.
 */
package app.incident.ui;

import kotlin.Unit;

import functions.CategoryClickHandler;

import androidx.compose.ui.Modifier;

public final class TextContentLambda implements CategoryClickHandler {
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final boolean highlighted;
    public final int changed;
    public final int defaults;

    public TextContentLambda(String text, Modifier modifier, long color, boolean highlighted, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.highlighted = highlighted;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the stored flags before the Compose runtime's updateChangedFlags
        // processes them, so 6 enters as 7. The changed argument of invoke is only cast and is
        // never passed on.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IncidentItemsKt.incidentText(this.text, this.modifier, this.color, this.highlighted,
                (androidx.compose.runtime.Composer) composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
