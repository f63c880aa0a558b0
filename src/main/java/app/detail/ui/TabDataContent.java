package app.detail.ui;

import lang.Unit;

import functions.BiFunction;
import functions.Consumer;

import collections.ItemList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.valrino.feature.detail.model.TabData;

/**
 * Renders TabRow. Both values of the nothing field currently produce the same call.
 */
public final class TabDataContent implements BiFunction {
   public final int nothing;
   public final ItemList insetsState;
   public final TabData match;
   public final Consumer insets;

   public TabDataContent(ItemList onElementOrderChange, TabData fieldError, Consumer role, int i) {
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
         boolean changed = (flags & 3) != 2;
         int lowBit = flags & 1;
         ComposerImpl impl = (ComposerImpl) composer;
         // TabRow runs only when recomposition is needed; otherwise R skips the group.
         if (impl.O(lowBit, changed)) {
            DetailScreens2.TabRow(this.insetsState, this.match, this.insets, null, impl, 0);
         } else {
            impl.R();
         }

         return Unit.INSTANCE;
      }
      default: {
         boolean changed = (flags & 3) != 2;
         int lowBit = flags & 1;
         ComposerImpl impl = (ComposerImpl) composer;
         if (impl.O(lowBit, changed)) {
            DetailScreens2.TabRow(this.insetsState, this.match, this.insets, null, impl, 0);
         } else {
            impl.R();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
