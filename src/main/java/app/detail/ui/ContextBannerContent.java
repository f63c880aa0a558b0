/*
 * Composable lambda body that builds a tag-content lambda and hands it to
 * DetailScreens2.AdaptiveAspectBox. The constructor captures two booleans, a Context, three
 * navigation actions and a d0_2 value. On each invoke it derives two values from the Integer
 * flags. When the composer's O check passes, it builds a TagContentLambda from the captured
 * values, registers it through ComposeLambdaFactory.composableLambda under a fixed key, and passes
 * it as the content argument; otherwise it calls R on the composer.
 */
package app.detail.ui;

import lang.Unit;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.d0_2;

import functions.BiFunction;

import lambdas.ComposeLambda;
import lambdas.ComposeLambdaFactory;

import app.navgraph.FollowDestinationAction;
import app.navgraph.NavigationAction;
import app.navgraph.ToastAndDismissAction;

import com.valrino.feature.category.ui.mobile.tag.TagContentLambda;

public final class ContextBannerContent implements BiFunction {
   public final boolean contentAlignment;
   public final boolean propagateMinConstraints;
   public final Context dark;
   public final ToastAndDismissAction highlightCard2;
   public final FollowDestinationAction onHighlightClick;
   public final NavigationAction onApi;
   public final d0_2 onResult;

   public ContextBannerContent(boolean safeLayoutDirection, boolean padding, Context context, ToastAndDismissAction root, FollowDestinationAction base, NavigationAction contentLayout, d0_2 modifier) {
      super();
      this.contentAlignment = safeLayoutDirection;
      this.propagateMinConstraints = padding;
      this.dark = context;
      this.highlightCard2 = root;
      this.onHighlightClick = base;
      this.onApi = contentLayout;
      this.onResult = modifier;
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      Composer composer = (Composer) p0;
      int flags = (Integer) p1;
      // Worked values: flags 2 gives changed false, flags 3 gives changed true with lowBit 1, and
      // flags 0 gives changed true with lowBit 0.
      boolean changed = (flags & 3) != 2;
      int lowBit = flags & 1;
      ComposerImpl impl = (ComposerImpl) composer;
      if (impl.O(lowBit, changed)) {
         // propagateMinConstraints feeds both the tag content and AdaptiveAspectBox's second
         // argument, so the two always see the same value.
         boolean padding = this.propagateMinConstraints;
         TagContentLambda tagContent = new TagContentLambda(this.dark, this.highlightCard2, padding, this.onHighlightClick, this.onApi, this.onResult);
         ComposeLambda content = ComposeLambdaFactory.composableLambda(-1054625443, tagContent, impl);
         // contentAlignment goes first, the null and the trailing 3072 are fixed, and the
         // registered lambda is the content.
         DetailScreens2.AdaptiveAspectBox(this.contentAlignment, padding, null, content, impl, 3072);
      } else {
         impl.R();
      }

      return Unit.INSTANCE;
   }
}
