/*
 * Renders a stored ItemList as a composable when called with a Composer and an Integer. The kind
 * field picks the composable: 0 calls BulletList, and any other value calls IncidentList. Both
 * branches build their flags from the constant 7 and return Unit.
 */
package com.valrino.designsystem.component.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import collections.ItemList;
import app.ui.support.MatchDetailScreens;
import functions.CategoryClickHandler;
import kotlin.Unit;

public final class ActionLambda implements CategoryClickHandler {
    public final int kind;
    public final ItemList uiState;

    /**
     * The middle int is never stored, so only the list and the kind survive construction.
     */
    public ActionLambda(ItemList itemList, int ignored, int kind) {
        this.kind = kind;
        this.uiState = itemList;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (kind) {
        case 0: {
            ((Integer) changed).getClass();
            int t = RecomposeScopeImplKt.updateChangedFlags(7);
            MobileComponentsKt.BulletList(uiState, (Composer) composerObj, t);
            return Unit.INSTANCE;
        }

        default: {
            ((Integer) changed).getClass();
            int t = RecomposeScopeImplKt.updateChangedFlags(7);
            MatchDetailScreens.IncidentList(uiState, (Composer) composerObj, t);
            return Unit.INSTANCE;
        }
        }
    }
}
