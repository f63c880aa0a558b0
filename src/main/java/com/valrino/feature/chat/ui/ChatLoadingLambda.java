/*
 * Draws ReactionToggle from a click callback and three booleans when composerImpl.O approves, and
 * otherwise calls composerImpl.R().
 */
package com.valrino.feature.chat.ui;

public final class ChatLoadingLambda implements T7.Function2 {
    public final boolean hasError;
    public final T7.Function0 onClick;
    public final boolean isLoading;
    public final boolean isVisible;

    /**
     * The constructor takes onClick, isVisible, isLoading, hasError, which is the same relative
     * order ReactionToggle receives them in.
     */
    public ChatLoadingLambda(T7.Function0 onClick, boolean isVisible, boolean isLoading, boolean hasError) {
        this.onClick = onClick;
        this.isVisible = isVisible;
        this.isLoading = isLoading;
        this.hasError = hasError;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Only the low two bits are compared. For example, changed 2 or 6 gives false, while 0, 1
        // and 3 give true.
        boolean hasChanges = (changed & 3) != 2;
        int changedBit = changed & 1;
        // The cast requires the concrete ComposerImpl. Another Composer implementation throws
        // ClassCastException here.
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        if (composerImpl.O(changedBit, hasChanges)) {
            // A fixed 0 and a null are passed in the first and fourth positions, and the stored
            // booleans go in last.
            ChatComposablesKt.ReactionToggle(0, this.onClick, composerImpl, null, this.isVisible, this.isLoading, this.hasError);
        } else {
            composerImpl.R();
        }
        return G7.Unit.a;
    }
}
