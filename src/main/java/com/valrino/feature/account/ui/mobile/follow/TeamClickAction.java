package com.valrino.feature.account.ui.mobile.follow;

import core.Unit;

import functions.Action;
import functions.Consumer;

import com.valrino.domain.user.model.Team;

/**
 * Every variant forwards the same team to the consumer, so the variant number changes nothing
 * about the result.
 */
public final class TeamClickAction implements Action {
    public final int variant;
    public final Consumer onTeamClick;
    public final Team team;

    /**
     * A null consumer fails only when invoke runs, not at construction.
     */
    public TeamClickAction(Consumer consumer, Team team, int variant) {
        this.variant = variant;
        this.onTeamClick = consumer;
        this.team = team;
    }

    @Override // functions.Action
    public final Object invoke() {
        int i = this.variant;
        Team team = this.team;
        Consumer consumer = this.onTeamClick;
        switch (i) {
            case 0:
                consumer.invoke(team);
                return Unit.a;
            case 1:
                consumer.invoke(team);
                return Unit.a;
            case 2:
                consumer.invoke(team);
                return Unit.a;
            case 3:
                consumer.invoke(team);
                return Unit.a;
            default:
                consumer.invoke(team);
                return Unit.a;
        }
    }
}
