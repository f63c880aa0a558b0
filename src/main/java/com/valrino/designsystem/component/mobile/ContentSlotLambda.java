/*
 * A single Function2 of composer and flags that renders one of five small action composables,
 * chosen by variant, each wired to the same onClick. Variant 0 draws IconAction only when onClick
 * is non-null. Variant 1 always calls IconAction, with flags rebuilt from the constant 1. Variant
 * 2 and the default show TextActionButton with two different string resources, and variants 3 and
 * 4 show ElevatedMenuButton with ButtonContents.primary or secondary. Every variant except 1 gates
 * its body on the flags through Composer.shouldExecute and calls skipToGroupEnd when it declines.
 */
package com.valrino.designsystem.component.mobile;

import androidx.compose.runtime.Composer;
import buttons.ButtonContents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ContentSlotLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    /**
     * Click handler handed to whichever composable the variant picks; only variant 0 checks it for
     * null before use.
     */
    public final Function0 onClick;

    /**
     * Always builds variant 1, whatever changed holds; changed is not stored.
     */
    public ContentSlotLambda(int changed, Function0 onClick) {
        variant = 1;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // Cast for every variant; the cases that gate on it also unbox it, so a null there throws
        // NullPointerException.
        Integer changed = (Integer) changedArg;
        switch (variant) {
            case 0:
                {
                    int changedFlags = changed;
                    // The body may be skipped only when the low two bits read 0b10: changed = 2
                    // gives shouldRender false and leaves the choice to shouldExecute, while
                    // changed = 0 or 3 reports a change.
                    boolean shouldRender = (changedFlags & 3) != 2;
                    int skipBit = changedFlags & 1;
                    Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldRender, skipBit)) {
                        Function0 onClick = this.onClick;
                        if (onClick != null) {
                            // Both branches open a replace group, with different keys, so the
                            // single endReplaceGroup below always has a group to close and the
                            // composer can tell the with-icon and without-icon shapes apart.
                            composerImpl.startReplaceGroup(-1352586902);
                            MobileComponentsKt.IconAction(onClick, composerImpl, 0);
                        } else {
                            composerImpl.startReplaceGroup(-1354168677);
                        }
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Unlike the other variants there is no skip check here; IconAction is called
                    // on every invocation, and onClick is passed even if null.
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    MobileComponentsKt.IconAction(this.onClick, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int changedFlags = changed;
                    boolean shouldRender = (changedFlags & 3) != 2;
                    int skipBit = changedFlags & 1;
                    Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldRender, skipBit)) {
                        // This case differs from the default only in the string resource id. The
                        // trailing 21 sets bits 0, 2 and 4, matching the positions of the three
                        // null arguments that the callee fills with its defaults.
                        MobileComponentsKt.TextActionButton(null, StringResources_androidKt.stringResource(2131886516, composerImpl, 0), null,
                                this.onClick, null, composerImpl, 0, 21);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int changedFlags = changed;
                    boolean shouldRender = (changedFlags & 3) != 2;
                    int skipBit = changedFlags & 1;
                    Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldRender, skipBit)) {
                        // Identical to case 4 except for ButtonContents.primary. The mask 62 sets
                        // bits 1 to 5, matching the five placeholder arguments between onClick and
                        // the content.
                        MobileComponentsKt.ElevatedMenuButton(this.onClick, null, false, 0.0F, null, null,
                                ButtonContents.primary, composerImpl, 1572864, 62);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int changedFlags = changed;
                    boolean shouldRender = (changedFlags & 3) != 2;
                    int skipBit = changedFlags & 1;
                    Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldRender, skipBit)) {
                        MobileComponentsKt.ElevatedMenuButton(this.onClick, null, false, 0.0F, null, null,
                                ButtonContents.secondary, composerImpl, 1572864, 62);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changedFlags = changed;
                    boolean shouldRender = (changedFlags & 3) != 2;
                    int skipBit = changedFlags & 1;
                    Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldRender, skipBit)) {
                        MobileComponentsKt.TextActionButton(null, StringResources_androidKt.stringResource(2131886526, composerImpl, 0), null,
                                this.onClick, null, composerImpl, 0, 21);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Takes variant straight from the caller, and the byte is not stored; a variant outside 0 to 4
     * falls to the default TextActionButton branch.
     */
    public ContentSlotLambda(Function0 onClick, int variant, byte marker) {
        this.variant = variant;
        this.onClick = onClick;
    }
}
