package app.detail.ui;

import lang.Unit;

import functions.Action;
import functions.Consumer;

/**
 * Passes the stored String to the Consumer when invoked. Both branches behave the same, whatever
 * role is.
 */
public final class StringActionLambda implements Action {
   public final int role;
   public final Consumer platform;
   public final String adSize;

   public StringActionLambda(Consumer flow, String tag, int slot) {
      super();
      this.role = slot;
      this.platform = flow;
      this.adSize = tag;
   }

   @Override
   public final Object invoke() {
      switch (this.role) {
      case 0:
         this.platform.invoke(this.adSize);
         break;
      default:
         this.platform.invoke(this.adSize);
         break;
      }

      return Unit.INSTANCE;
   }
}
