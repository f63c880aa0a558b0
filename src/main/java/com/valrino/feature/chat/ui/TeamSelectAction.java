/*
 * Defers a team selection: invoke() hands the captured ChatTeam to onSelect and returns G7.B_2.a,
 * so it can serve as a no-argument click action.
 */
package com.valrino.feature.chat.ui;

import com.valrino.core.model.chat.ChatTeam;

public final class TeamSelectAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final ChatTeam team;

    /**
     * kind is stored as given, and both branches of invoke() call onSelect with the same team.
     */
    public TeamSelectAction(kotlin.jvm.functions.Function1 onSelect, ChatTeam team, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.team = team;
    }

    @Override
    public final Object invoke() {
        // Whatever the value of kind, the call is onSelect.invoke(team). Whatever onSelect returns
        // is discarded.
        switch (this.kind) {
            case 0:
                this.onSelect.invoke(this.team);
                break;
            default:
                this.onSelect.invoke(this.team);
                break;
        }
        return G7.B_2.a;
    }
}
