/*
 * Tab-list body: invoke derives two values from the Integer flags. When the composer's
 * shouldExecute returns true, it calls DetailScreens2.TabItems with the captured list, tab data
 * and callback; otherwise it calls skipToGroupEnd.
 */
package app.detail.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import androidx.compose.runtime.Composer;

import com.valrino.feature.detail.model.TabData;

/**
 * Renders DetailScreens2.TabItems. Both values of the nothing field currently produce the same call.
 */
public final class TabDataContent implements Function2 {
   public final int nothing;
   public final ImmutableList insetsState;
   public final TabData match;
   public final Function1 insets;

   /**
    * The int parameter is stored in nothing and selects the branch, while the list, TabData and
    * Function1 go to insetsState, match and insets.
    */
   public TabDataContent(ImmutableList onElementOrderChange, TabData fieldError, Function1 role, int i) {
      super();
      this.nothing = i;
      this.insetsState = onElementOrderChange;
      this.match = fieldError;
      this.insets = role;
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      int variant = this.nothing;
      Composer composer = (Composer) p0;
      int flags = (Integer) p1;
      switch (variant) {
      case 0: {
         // flags 2 gives changed false, while flags 1 gives changed true with lowBit 1.
         boolean changed = (flags & 3) != 2;
         int lowBit = flags & 1;
         Composer impl = composer;
         if (impl.shouldExecute(changed, lowBit)) {
            // The null, the 0 and the trailing 8 are fixed arguments, the same in both branches.
            DetailScreens2.TabItems(this.insetsState, this.match, this.insets, null, impl, 0, 8);
         } else {
            impl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      default: {
         boolean changed = (flags & 3) != 2;
         int lowBit = flags & 1;
         Composer impl = composer;
         if (impl.shouldExecute(changed, lowBit)) {
            DetailScreens2.TabItems(this.insetsState, this.match, this.insets, null, impl, 0, 8);
         } else {
            impl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
