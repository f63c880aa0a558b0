/*
 * Chooses between two image calls depending on whether url is null. A URL goes to coil's w_2.c,
 * while a null URL uses a fixed painter resource tinted with the theme's icon color. Both paths
 * build a modifier chain from Modifier.Companion with AppPalette.outline, Shapes.rectangle, 8 and
 * the stored padding.
 */
package com.valrino.feature.account.ui.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.tv.material3.E_2;

import app.palette.AppColorScheme;
import app.palette.AppPalette;
import app.resources.PainterResources;
import app.shape.CornerShape;
import app.shape.Shapes;
import app.theme.ThemeLocals;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LogoImageLambda implements Function2 {
    public final String url;
    public final float padding;

    public LogoImageLambda(String url, float padding) {
        this.url = url;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        // Only the low two bits of changed matter. shouldRun is false only when they equal 2, for
        // example changed 6, since 6 & 3 = 2; any other value gives true.
        boolean shouldRun = (changed & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.O(changed & 1, shouldRun)) {
            String url = this.url;
            float padding = this.padding;
            Modifier modifier = Modifier.Companion;
            if (url != null) {
                composerImpl.X(319438871);
                CornerShape shape = Shapes.rectangle;
                // Unlike the placeholder path, this chain also passes through h_2.b with the same
                // shape before the padding is applied.
                coil.compose.w_2.c(url, null,
                        androidx.compose.foundation.layout.d_2.j(androidx.compose.ui.draw.h_2.b(androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.y_2.f(modifier,
                        AppPalette.outline, shape), 8), shape), padding), null, composerImpl, 48, 4088);
                composerImpl.q(false);
            } else {
                // No logo URL: show the placeholder icon instead.
                composerImpl.X(319789822);
                // The tint is read at composition time from the AppColorScheme provided by
                // ThemeLocals.LocalAppColors.
                long tint = ((AppColorScheme) composerImpl.k(ThemeLocals.LocalAppColors)).iconTint;
                Painter painter = PainterResources.painterResource(2131231022, composerImpl, 0);
                CornerShape shape = Shapes.rectangle;
                E_2.a(painter, null,
                        androidx.compose.foundation.layout.d_2.j(androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.y_2.f(modifier,
                        AppPalette.outline, shape), 8), padding), tint, composerImpl, 48, 0);
                composerImpl.q(false);
            }
        } else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }
}
