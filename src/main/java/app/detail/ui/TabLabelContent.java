/*
 * Tab label lambda whose dim value decides what contentAlpha holds. For 0 it is treated as TabData
 * and its localized label goes to r3.b. For any other value it is treated as a c1_2, and its
 * getValue result, cast to String, goes to MatchScoreKt.TitleText. Both branches call R on the
 * composer when O returns false.
 */
package app.detail.ui;

import lang.Unit;

import functions.BiFunction;

import androidx.compose.material3.r3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.c1_2;

import app.match.ui.MatchScoreKt;

import com.valrino.feature.detail.model.TabData;

import resources.StringResourcesKt;

public final class TabLabelContent implements BiFunction {
   public final int dim;
   public final Object contentAlpha;

   /**
    * The cast in invoke follows i, so storing content of the wrong type for that value throws
    * ClassCastException.
    */
   public TabLabelContent(Object content, int i) {
      super();
      this.dim = i;
      this.contentAlpha = content;
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      switch (this.dim) {
      case 0: {
         TabData tab = (TabData) this.contentAlpha;
         Composer composer = (Composer) p0;
         int flags = (Integer) p1;
         boolean changed = (flags & 3) != 2;
         int lowBit = flags & 1;
         ComposerImpl impl = (ComposerImpl) composer;
         if (impl.O(lowBit, changed)) {
            // The label is localized through StringResourcesKt.localize with this composer, and
            // every other argument is a fixed value.
            r3.b(StringResourcesKt.localize(tab.getLabel(), impl), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 262142);
         } else {
            impl.R();
         }

         return Unit.INSTANCE;
      }
      default: {
         c1_2 title = (c1_2) this.contentAlpha;
         Composer composer = (Composer) p0;
         int flags = (Integer) p1;
         boolean changed = (flags & 3) != 2;
         int lowBit = flags & 1;
         ComposerImpl impl = (ComposerImpl) composer;
         if (impl.O(lowBit, changed)) {
            // getValue is read each time this branch runs, so the text shown follows what title
            // holds at that moment.
            MatchScoreKt.TitleText((String) title.getValue(), null, impl, 0);
         } else {
            impl.R();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
