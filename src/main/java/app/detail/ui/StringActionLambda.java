/*
 * No-argument callback that calls the captured one-argument function with the captured String and
 * returns Unit, taking the same path for every role value.
 */
package app.detail.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringActionLambda implements Function0 {
   public final int role;
   public final Function1 platform;
   public final String adSize;

   /**
    * The int slot becomes role, and the String tag is stored in adSize.
    */
   public StringActionLambda(Function1 flow, String tag, int slot) {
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
