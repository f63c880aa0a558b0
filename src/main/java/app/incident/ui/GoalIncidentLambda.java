package app.incident.ui;

import kotlin.Unit;

import functions.CategoryClickHandler;

import androidx.compose.runtime.Composer;

import com.valrino.domain.match.model.IncidentTypeData;

/**
 * A lambda wrapper for representing a goal event in the match incident list.
 * <p>
 * This class provides a way to associate a specific {@link IncidentTypeData.Goal} with
 * the incident UI rendering logic, allowing incidents to be rendered in Jetpack Compose
 * within the list of match events.
 */
public final class GoalIncidentLambda implements CategoryClickHandler {
    /** The goal incident data */
    public final IncidentTypeData incident;

    /**
     * Constructs a new {@code GoalIncidentLambda} for the given
     * goal incident.
     *
     * @param goalIncident the incident data representing a goal
     */
    public GoalIncidentLambda(IncidentTypeData.Goal goalIncident) {
        this.incident = goalIncident;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer runtimeComposer = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        // Low two bits equal to 2 is the only case that reports no parameter change. Bit 0 is
        // passed separately as the force flag.
        boolean parametersChanged = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        Composer composerImpl = runtimeComposer;
        // R replaces drawing the goal item whenever O returns false.
        if (composerImpl.shouldExecute(parametersChanged, forceFlag)) {
            // The constructor accepts only a Goal, so the cast from the wider field type always
            // holds.
            IncidentItemsKt.goalIncident((IncidentTypeData.Goal) this.incident,
                    androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 8), composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
