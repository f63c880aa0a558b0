package app.detail.ui;

import lang.Unit;

import lambdas.ComposeLambda;

import functions.BiFunction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.incident.ui.IncidentItemsKt;

/**
 * A two-way lambda. Variant 0 emits the slot directly when rank is true, and variant 1 delegates
 * to layoutDirectionWrapper.
 */
public final class BooleanSlotContent implements BiFunction {
   // Selects which composable this lambda renders
   public final int variant;
   public final boolean rank;
   public final ComposeLambda slot;

   /**
    * This constructor gives variant 1; the changedFlagsB argument is not stored.
    */
   public BooleanSlotContent(boolean rank, ComposeLambda position, int changedFlagsB) {
      super();
      this.variant = 1;
      this.rank = rank;
      this.slot = position;
   }

   public BooleanSlotContent(boolean matchOrder, ComposeLambda callbacks) {
      super();
      this.variant = 0;
      this.rank = matchOrder;
      this.slot = callbacks;
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      int variant = this.variant;
      Composer composer = (Composer) p0;
      Integer flagsValue = (Integer) p1;
      switch (variant) {
      case 0: {
         int flags = flagsValue;
         boolean changed = (flags & 3) != 2;
         int lowBit = flags & 1;
         ComposerImpl impl = (ComposerImpl) composer;
         if (impl.O(lowBit, changed)) {
            // Emits the slot content only when the flag is set
            if (this.rank) {
               // The two branches open groups with different keys so that Compose keeps their
               // contents apart.
               impl.X(1318079746);
               Integer noChanges = 0;
               this.slot.invoke(impl, noChanges);
            } else {
               impl.X(-2094663032);
            }
            // Closes whichever group the branch above opened, so it must follow both branches.
            impl.q(false);
         } else {
            impl.R();
         }

         return Unit.INSTANCE;
      }
      default: {
         // Fixed changed flags of 49 are passed to layoutDirectionWrapper.
         int changed = androidx.compose.runtime.b_2.A(49);
         IncidentItemsKt.layoutDirectionWrapper(this.rank, this.slot, composer, changed);
         return Unit.INSTANCE;
      }
      }
   }
}
