package app.incident.ui;

import kotlin.Unit;

import functions.CategoryClickHandler;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.valrino.domain.match.model.IncidentTypeData;

/**
 * A lambda wrapper for representing a var (video assistant referee)
 * event in the match incident list.
 * <p>
 * This class provides a way to associate a specific {@link IncidentTypeData.Var} with
 * the incident UI rendering logic, allowing incidents to be rendered in Jetpack Compose
 * within the list of match events.
 */
public final class VarIncidentLambda implements CategoryClickHandler {
    /** The VAR incident data */
    public final IncidentTypeData incident;

    /**
     * Constructs a new {@code VarIncidentLambda} for the given
     * var incident.
     *
     * @param varIncident the incident data representing a VAR event
     */
    public VarIncidentLambda(IncidentTypeData.Var varIncident) {
        this.incident = varIncident;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer runtimeComposer = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        // parametersChanged is false only when the low two bits equal 2. Bit 0 goes to O as the
        // force flag.
        boolean parametersChanged = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        Composer composerImpl = runtimeComposer;
        // When O returns false, R is called and no row is emitted.
        if (composerImpl.shouldExecute(parametersChanged, forceFlag)) {
            Modifier modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 8);
            // The constructor accepts only a Var, so the cast from IncidentTypeData always
            // succeeds.
            IncidentTypeData.Var varIncident = (IncidentTypeData.Var) this.incident;
            // A VAR event is drawn as a generic pair of its time and reason, with the 8 modifier
            // and flag 384 passed as given.
            IncidentItemsKt.namePair(varIncident.getTime(), varIncident.getReason(), modifier, composerImpl, 384);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
