/*
 * Decides, on each invoke, whether player controls should show, from six captured flags plus
 * playerState.isActive(). The result is a boxed Boolean. A base condition built from five inputs
 * is computed first, and then isExpanded decides whether showAlways must also be true.
 */
package com.valrino.feature.player.ui.component;

import com.valrino.feature.player.state.RetryController;

public final class IsControlsVisible implements T7.a_2 {
    public final boolean visible;
    public final RetryController playerState;
    public final boolean hasContent;
    public final boolean isLoading;
    public final boolean isLocked;
    public final boolean isExpanded;
    public final boolean showAlways;

    public IsControlsVisible(boolean visible, RetryController playerState, boolean hasContent, boolean isLoading, boolean isLocked, boolean isExpanded, boolean showAlways) {
        this.visible = visible;
        this.playerState = playerState;
        this.hasContent = hasContent;
        this.isLoading = isLoading;
        this.isLocked = isLocked;
        this.isExpanded = isExpanded;
        this.showAlways = showAlways;
    }

    // When expanded, the controls additionally require showAlways.
    @Override
    public final Object invoke() {
        boolean visible = this.visible;
        boolean result = false;
        boolean shown;
        // The base is true only if visible, active, hasContent and isLoading are all true and
        // isLocked is false. For example, a locked player gives false whatever else holds. When
        // visible is false, isActive() is skipped.
        if (visible && playerState.isActive() && hasContent && isLoading && !isLocked) {
            shown = true;
        } else {
            shown = false;
        }
        if (isExpanded) {
            if (showAlways && shown) {
                result = true;
            }
        } else {
            // When not expanded, showAlways is ignored. So a visible, active, loaded, loading and
            // unlocked player yields true even with showAlways false.
            result = shown;
        }
        return result;
    }
}
