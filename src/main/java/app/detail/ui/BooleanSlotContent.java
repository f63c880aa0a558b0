package app.detail.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.incident.ui.IncidentItemsKt;

/**
 * A two-way lambda. Variant 0 emits the slot directly when rank is true, and variant 1 delegates
 * to provideLayoutDirection.
 */
public final class BooleanSlotContent implements Function2 {
   // Selects which composable this lambda renders
   public final int variant;
   public final boolean rank;
   public final Function2 slot;

   /**
    * This constructor gives variant 1; the changedFlagsB argument is not stored.
    */
   public BooleanSlotContent(boolean rank, Function2 position, int changedFlagsB) {
      super();
      this.variant = 1;
      this.rank = rank;
      this.slot = position;
   }

   public BooleanSlotContent(boolean matchOrder, Function2 callbacks) {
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
         Composer impl = composer;
         if (impl.shouldExecute(changed, lowBit)) {
            // Emits the slot content only when the flag is set
            if (this.rank) {
               // The two branches open groups with different keys so that Compose keeps their
               // contents apart.
               impl.startReplaceGroup(1318079746);
               Integer noChanges = 0;
               this.slot.invoke(impl, noChanges);
            } else {
               impl.startReplaceGroup(-2094663032);
            }
            // Closes whichever group the branch above opened, so it must follow both branches.
            impl.endReplaceGroup();
         } else {
            impl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      default: {
         // Fixed changed flags of 49 are passed to provideLayoutDirection.
         int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
         IncidentItemsKt.provideLayoutDirection(this.rank, this.slot, composer, changed);
         return Unit.INSTANCE;
      }
      }
   }
}
