/*
 * Renders one stored substitution incident through substitutionIncident, or skips the group when
 * shouldExecute returns false.
 */
package app.incident.ui;

import kotlin.Unit;

import functions.CategoryClickHandler;

import androidx.compose.runtime.Composer;

import com.valrino.domain.match.model.IncidentTypeData;

public final class SubstitutionIncidentLambda implements CategoryClickHandler {
    public final IncidentTypeData incident;

    public SubstitutionIncidentLambda(IncidentTypeData.Substitution substitutionIncident) {
        this.incident = substitutionIncident;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer runtimeComposer = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        // Low two bits equal to 2 mark the parameters as unchanged. A changed of 2 gives false and
        // a force flag of 0, while 3 gives true and 1.
        boolean parametersChanged = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        Composer composerImpl = runtimeComposer;
        if (composerImpl.shouldExecute(parametersChanged, forceFlag)) {
            // The stored incident is cast back to Substitution; this is safe only because the
            // constructor accepts nothing else.
            IncidentItemsKt.substitutionIncident((IncidentTypeData.Substitution) this.incident,
                    androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 8), composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
