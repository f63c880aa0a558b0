/*
 * Binds a team to a one-argument callback, so that a later no-argument invoke delivers that team
 * to the callback.
 */
package com.valrino.feature.account.ui.mobile.follow;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.valrino.domain.user.model.Team;

public final class TeamClickAction implements Function0 {
    public final int variant;
    public final Function1 onTeamClick;
    public final Team team;

    public TeamClickAction(Function1 consumer, Team team, int variant) {
        this.variant = variant;
        this.onTeamClick = consumer;
        this.team = team;
    }

    @Override // functions.Action
    public final Object invoke() {
        int i = this.variant;
        Team team = this.team;
        Function1 consumer = this.onTeamClick;
        // Each variant value, including any outside 0 to 3, reaches consumer.invoke(team) and
        // returns Unit.INSTANCE. The outcome therefore depends only on the stored consumer and
        // team, and the callback's own return value is dropped.
        switch (i) {
            case 0:
                consumer.invoke(team);
                return Unit.INSTANCE;
            case 1:
                consumer.invoke(team);
                return Unit.INSTANCE;
            case 2:
                consumer.invoke(team);
                return Unit.INSTANCE;
            case 3:
                consumer.invoke(team);
                return Unit.INSTANCE;
            default:
                consumer.invoke(team);
                return Unit.INSTANCE;
        }
    }
}
