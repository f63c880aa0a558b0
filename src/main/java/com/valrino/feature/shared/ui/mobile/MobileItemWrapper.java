/*
 * Composable lambda that holds a list item's text, modifier, optional icon resource, content
 * description, subtitle, count and click action. When invoked it passes all of them to t_2.a with
 * the composer, a flag value from b_2.A(1) and its stored flags. No logic runs here beyond reading
 * fields in constructor order.
 */
package com.valrino.feature.shared.ui.mobile;

import androidx.compose.ui.q_2;
import androidx.work.impl.t_2;

import app.function.Action;
import app.function.CategoryClickHandler;
import app.lang.Unit;

public final class MobileItemWrapper implements CategoryClickHandler {
    public final int count;
    public final String text;
    public final q_2 modifier;
    public final int flags;
    /**
     * Boxed so that callers can pass null when there is no icon.
     */
    public final Integer iconRes;
    public final String contentDescription;
    public final String subtitle;
    public final Action onClick;

    /**
     * The changed argument is not stored, while flags is kept and becomes the last argument of the
     * forwarded call.
     */
    public MobileItemWrapper(String text, q_2 modifier, Integer iconRes, String contentDescription, String subtitle, int count, Action onClick, int changed, int flags) {
        this.text = text;
        this.modifier = modifier;
        this.iconRes = iconRes;
        this.contentDescription = contentDescription;
        this.subtitle = subtitle;
        this.count = count;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override // app.function.CategoryClickHandler
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // The forwarded flags are rebuilt from a fixed constant, not from the caller's change
        // value.
        int updatedFlags = androidx.compose.runtime.b_2.A(1);
        String itemText = this.text;
        q_2 itemModifier = this.modifier;
        Integer icon = this.iconRes;
        String description = this.contentDescription;
        String itemSubtitle = this.subtitle;
        int itemCount = this.count;
        Action clickAction = this.onClick;
        int defaultFlags = this.flags;
        // The stored flags travel separately from updatedFlags as the final argument.
        t_2.a(itemText, itemModifier, icon, description, itemSubtitle, itemCount, clickAction, (androidx.compose.runtime.n_2) composerObject, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
