/*
 * Renders one of five incident or match-detail composables, chosen by kind: 0 a substitution, 1 a
 * card, 2 a featured player card, 3 a result icon, and any other value a TabRenderer given a
 * TabState. content and argument are stored untyped and cast only inside invoke, so the caller
 * must pair each kind with matching types; a mismatch throws ClassCastException on the first
 * render, not at construction.
 */
package app.incident.ui;

import core.Unit;

import functions.CategoryClickHandler;

import androidx.compose.ui.q_2;

import app.standings.ui.MatchDetailComposablesKt;

import com.valrino.domain.match.model.FeaturedPlayer;
import com.valrino.domain.match.model.IncidentTypeData;
import com.valrino.domain.match.model.Result;

import tabs.TabRenderer;
import tabs.TabState;

public final class IncidentContentLambda implements CategoryClickHandler {
    public final int kind;
    public final Object content;
    public final Object argument;

    public IncidentContentLambda(Object content, int flags, int kind, Object argument) {
        this.kind = kind;
        this.content = content;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                IncidentTypeData.Substitution substitution = (IncidentTypeData.Substitution) content;
                q_2 modifier = (q_2) argument;
                ((Integer) changed).getClass();
                // The substitution and card branches pass 49 through b_2.A, while the other three
                // branches pass 1.
                IncidentItemsKt.substitutionIncident(substitution, modifier, (androidx.compose.runtime.n_2) composer,
                        androidx.compose.runtime.b_2.A(49));
                break;
            }
            case 1: {
                IncidentTypeData.Card card = (IncidentTypeData.Card) content;
                q_2 modifier = (q_2) argument;
                ((Integer) changed).getClass();
                IncidentItemsKt.cardIncident(card, modifier, (androidx.compose.runtime.n_2) composer,
                        androidx.compose.runtime.b_2.A(49));
                break;
            }
            case 2: {
                FeaturedPlayer featuredPlayer = (FeaturedPlayer) content;
                q_2 modifier = (q_2) argument;
                ((Integer) changed).getClass();
                MatchDetailComposablesKt.FeaturedPlayerCard(featuredPlayer, modifier,
                        (androidx.compose.runtime.n_2) composer, androidx.compose.runtime.b_2.A(1));
                break;
            }
            case 3: {
                Result result = (Result) content;
                q_2 modifier = (q_2) argument;
                ((Integer) changed).getClass();
                MatchDetailComposablesKt.ResultIcon(result, modifier, (androidx.compose.runtime.n_2) composer,
                        androidx.compose.runtime.b_2.A(1));
                break;
            }
            // Here argument is used as a TabState rather than a modifier, so kinds 4 and above all
            // render tabs.
            default: {
                TabRenderer tabRenderer = (TabRenderer) content;
                TabState tabState = (TabState) argument;
                ((Integer) changed).getClass();
                tabRenderer.render(tabState, (androidx.compose.runtime.n_2) composer, androidx.compose.runtime.b_2.A(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
