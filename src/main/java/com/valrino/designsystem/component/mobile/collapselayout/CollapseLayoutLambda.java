/*
 * Holds the arguments for one of two height-driven composables and renders it when called with a
 * Composer and an Integer. Each constructor fixes kind, which decides how invoke casts the shared
 * fields. Kind 0 treats primary and secondary as ComposeLambdas for CollapseLayout. Kind 1 treats
 * them as an ItemList and an Action for SnappingItemDialog. Height, enabled, content and modifier
 * go to both composables unchanged.
 */
package com.valrino.designsystem.component.mobile.collapselayout;

import kotlin.Function;
import kotlin.Unit;

import functions.Action;
import functions.CategoryClickHandler;
import functions.Consumer;

import lambda.ComposeLambda;
import collections.ItemList;

import app.ui.util.ComposeUtils;
import com.valrino.feature.player.ui.mobile.PlayerDialogComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class CollapseLayoutLambda implements CategoryClickHandler {
    /**
     * This field is typed Object because it holds a ComposeLambda for kind 0 and an ItemList for
     * kind 1. invoke casts it back according to kind.
     */
    public final Object primary;
    /**
     * This field is a ComposeLambda for kind 0 and an Action for kind 1.
     */
    public final Function secondary;
    public final int kind;
    public final float height;
    public final boolean enabled;
    public final Consumer content;
    public final Modifier modifier;
    public final int flags;

    /**
     * The seventh int is dropped. This overload sets kind to 0, so invoke reads primary and
     * secondary as ComposeLambdas.
     */
    public CollapseLayoutLambda(final float height, ComposeLambda primary, ComposeLambda secondary, final Consumer content, Modifier modifier, boolean enabled, int ignored, int flags) {
        this.kind = 0;
        this.height = height;
        this.primary = primary;
        this.secondary = secondary;
        this.flags = flags;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    /**
     * This overload sets kind to 1, which makes invoke cast primary to ItemList and secondary to
     * Action.
     */
    public CollapseLayoutLambda(float height, boolean enabled, Consumer content, ItemList primary, Modifier modifier, Action secondary, int flags) {
        this.kind = 1;
        this.height = height;
        this.primary = primary;
        this.secondary = secondary;
        this.flags = flags;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changed).getClass();
                Object instance = this.primary;
                Object ownerObj = this.secondary;
                // Kind 0 passes the fixed value 433 through updateChangedFlags and hands the
                // stored flags to CollapseLayout as a separate last argument.
                int i = RecomposeScopeImplKt.updateChangedFlags(433);
                ComposeUtils.CollapseLayout(height, (ComposeLambda) instance, (ComposeLambda) ownerObj, content, modifier, enabled, composer, i, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changed).getClass();
                Object instance = this.primary;
                Action instance2 = (Action) this.secondary;
                // Kind 1 instead sets bit 0 of the stored flags, for example turning 4 into 5,
                // before the runtime adjusts them.
                int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                PlayerDialogComposables.SnappingItemDialog(height, enabled, content, (ItemList) instance, modifier, instance2, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
