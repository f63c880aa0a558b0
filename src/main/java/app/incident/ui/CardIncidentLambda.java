package app.incident.ui;

import kotlin.Unit;

import functions.CategoryClickHandler;

import androidx.compose.runtime.Composer;

import com.valrino.domain.match.model.IncidentTypeData;

/**
 * A lambda wrapper for representing a card event in the match incident list.
 * <p>
 * This class provides a way to associate a specific {@link IncidentTypeData.Card} with
 * the incident UI rendering logic, allowing incidents to be rendered in Jetpack Compose
 * within the list of match events.
 */
public final class CardIncidentLambda implements CategoryClickHandler {
    /** The card incident data */
    public final IncidentTypeData incident;

    /**
     * Constructs a new {@code CardIncidentLambda} for the given card incident.
     *
     * @param cardIncident the incident data representing a card
     */
    public CardIncidentLambda(IncidentTypeData.Card cardIncident) {
        this.incident = cardIncident;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer runtimeComposer = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        // parametersChanged is false only when the low two bits of changed equal 2. Bit 0 is
        // passed as the force flag.
        boolean parametersChanged = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        Composer composerImpl = runtimeComposer;
        // When O returns false, R is called instead of emitting the card item.
        if (composerImpl.shouldExecute(parametersChanged, forceFlag)) {
            // The field is typed IncidentTypeData, but the constructor accepts only a Card, so
            // this cast cannot fail.
            IncidentItemsKt.cardIncident((IncidentTypeData.Card) this.incident,
                    androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 8), composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
