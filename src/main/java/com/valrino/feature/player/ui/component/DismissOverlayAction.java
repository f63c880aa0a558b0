/*
 * Holds eight values fixed at construction. Three of them are d0_2 holders that the caller also
 * holds, so a value cleared here is seen by every other reader of the same holder. Each invoke
 * reads all three holders before it writes anything. Every branch returns G7.B_2.a, so callers get
 * the same result whether something was dismissed or the fallback ran.
 */
package com.valrino.feature.player.ui.component;

import androidx.compose.runtime.d0_2;
import com.valrino.feature.player.state.RetryController;

public final class DismissOverlayAction implements T7.a_2 {
    public final boolean keepOpen;
    public final RetryController playerState;
    public final androidx.compose.ui.focus.u_2 focusRequester;
    public final T7.k_2 onChange;
    public final T7.a_2 onFallback;
    public final d0_2 isDialogShown;
    public final d0_2 isSheetShown;
    public final d0_2 isMenuShown;

    public DismissOverlayAction(boolean keepOpen, RetryController playerState, androidx.compose.ui.focus.u_2 focusRequester, T7.k_2 onChange, T7.a_2 onFallback, d0_2 isDialogShown, d0_2 isSheetShown, d0_2 isMenuShown) {
        this.keepOpen = keepOpen;
        this.playerState = playerState;
        this.focusRequester = focusRequester;
        this.onChange = onChange;
        this.onFallback = onFallback;
        this.isDialogShown = isDialogShown;
        this.isSheetShown = isSheetShown;
        this.isMenuShown = isMenuShown;
    }

    // Closes the first open overlay (menu, then sheet, then dialog) and restores focus,
    // or runs the fallback when none is open.
    @Override
    public final Object invoke() {
        d0_2 isDialogShown = this.isDialogShown;
        // Each holder's value is cast to Boolean and unboxed. A holder containing null throws
        // NullPointerException, and a non-Boolean value throws ClassCastException.
        boolean dialogShown = (Boolean) isDialogShown.getValue();
        d0_2 isSheetShown = this.isSheetShown;
        boolean sheetShown = (Boolean) isSheetShown.getValue();
        d0_2 isMenuShown = this.isMenuShown;
        // All three values are read up front, so the branch is chosen from the state at entry,
        // before any setValue below.
        boolean menuShown = (Boolean) isMenuShown.getValue();
        boolean keepOpen = this.keepOpen;
        RetryController playerState = this.playerState;
        androidx.compose.ui.focus.u_2 focusRequester = this.focusRequester;
        T7.k_2 onChange = this.onChange;
        // At most one holder is cleared per call. If both the menu and the sheet are set, the
        // first call clears only the menu, and a second call is needed to clear the sheet.
        if (menuShown) {
            Boolean hidden = Boolean.FALSE;
            isMenuShown.setValue(hidden);
            // onChange receives the same Boolean.FALSE that was just stored, after the holder has
            // been updated.
            onChange.invoke(hidden);
            // J5.a_2.F runs only when keepOpen is false and isActive() returns true. When keepOpen
            // is true, isActive() is not even called.
            if (!keepOpen && playerState.isActive()) {
                J5.a_2.F(focusRequester);
            }
        } else if (sheetShown) {
            Boolean hidden = Boolean.FALSE;
            isSheetShown.setValue(hidden);
            onChange.invoke(hidden);
            if (!keepOpen && playerState.isActive()) {
                J5.a_2.F(focusRequester);
            }
        } else if (dialogShown) {
            Boolean hidden = Boolean.FALSE;
            isDialogShown.setValue(hidden);
            onChange.invoke(hidden);
            if (!keepOpen && playerState.isActive()) {
                J5.a_2.F(focusRequester);
            }
        } else {
            // Reached only when all three values are false. No holder is written and onChange is
            // not called.
            onFallback.invoke();
        }
        return G7.B_2.a;
    }
}
