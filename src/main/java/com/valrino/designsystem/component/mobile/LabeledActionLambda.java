/*
 * A Function2 of composer and flags that shows one labelled image item from the captured name,
 * image, onClick and modifier. Variant 0 renders MobileComponentsKt.PosterCard, and every other
 * variant renders TagComposables.ClubLogoItem with the same four arguments. Neither branch reads
 * the incoming flags.
 */
package com.valrino.designsystem.component.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.valrino.feature.category.ui.mobile.tag.TagComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledActionLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    public final String name;
    public final String image;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * changed is accepted but not kept; both branches instead pass the result of b_2.A applied to
     * the constant 1.
     */
    public LabeledActionLambda(String name, String image, Function0 onClick, Modifier modifier, int changed,
            int variant) {
        this.variant = variant;
        this.name = name;
        this.image = image;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any variant other than 0, including negative values, takes the ClubLogoItem path.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int flags = androidx.compose.runtime.b_2.A(1);
                    MobileComponentsKt.PosterCard(name, this.image, onClick, modifier, composer, flags);
                    break;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int flags = androidx.compose.runtime.b_2.A(1);
                    TagComposables.ClubLogoItem(name, this.image, onClick, modifier, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
