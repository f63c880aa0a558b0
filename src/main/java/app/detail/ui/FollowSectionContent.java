/*
 * A single lambda class with three renderings, chosen by the variant each constructor sets: 0
 * calls DetailScreens2.FollowCard, 1 calls DetailScreens2.FollowRow and 2 calls
 * EventDetailKt.EventDetail. The Object fields hold different types per variant, and invoke casts
 * them back to match. For 0 and 1 they hold six Strings and a FollowUiState; for 2 they hold an
 * Event, four Consumers and two AppNavControllers. FollowCard and FollowRow take the flag word
 * first and the composer between the callbacks and the modifier, while EventDetail takes the
 * composer and flag word last.
 */
package app.detail.ui;

import lang.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.q_2;

import functions.Action;
import functions.BiFunction;
import functions.Consumer;

import com.valrino.core.model.Event;
import com.valrino.feature.detail.model.FollowUiState;

import app.navgraph.EventDetailKt;

import v2.AppNavController;

public final class FollowSectionContent implements BiFunction {
   // Selects which composable this lambda renders
   public final int variant;
   /**
    * followState is a FollowUiState for variants 0 and 1 and an Event for variant 2, and invoke
    * casts it by variant, so a mismatched value fails with ClassCastException.
    */
   public final Object followState;
   public final Action onAction;
   public final Consumer actionCode;
   /**
    * label through generic are Strings in variants 0 and 1, while in variant 2 label to awayCard
    * are Consumers and inPlay and generic are AppNavControllers.
    */
   public final Object label;
   public final Object defCard;
   public final Object homeCard;
   public final Object awayCard;
   public final Object inPlay;
   public final Object generic;
   public final q_2 modeClass;

   public FollowSectionContent(FollowUiState followUiState, String label, String defCard, String homeCard, String awayCard, String inPlay, String generic, Action action, Consumer actionCode, q_2 modeClass, int changedFlags) {
      super();
      this.variant = 0;
      this.followState = followUiState;
      this.label = label;
      this.defCard = defCard;
      this.homeCard = homeCard;
      this.awayCard = awayCard;
      this.inPlay = inPlay;
      this.generic = generic;
      this.onAction = action;
      this.actionCode = actionCode;
      this.modeClass = modeClass;
   }

   /**
    * Takes the same values as the first constructor in a different parameter order; only variant
    * differs, so FollowRow receives exactly what FollowCard would.
    */
   public FollowSectionContent(String label, String defCard, String homeCard, String awayCard, String inPlay, String generic, FollowUiState followUiState, Consumer actionCode, q_2 modeClass, Action action, int changedFlags) {
      super();
      this.variant = 1;
      this.label = label;
      this.defCard = defCard;
      this.homeCard = homeCard;
      this.awayCard = awayCard;
      this.inPlay = inPlay;
      this.generic = generic;
      this.followState = followUiState;
      this.actionCode = actionCode;
      this.modeClass = modeClass;
      this.onAction = action;
   }

   /**
    * The Event goes into followState and the two navigation controllers into inPlay and generic,
    * which the default branch casts back.
    */
   public FollowSectionContent(Event event, Action action, Consumer actionCode, Consumer label, Consumer defCard, Consumer homeCard, Consumer awayCard, AppNavController inPlay, AppNavController generic, q_2 modeClass, int changedFlags) {
      super();
      this.variant = 2;
      this.followState = event;
      this.onAction = action;
      this.actionCode = actionCode;
      this.label = label;
      this.defCard = defCard;
      this.homeCard = homeCard;
      this.awayCard = awayCard;
      this.inPlay = inPlay;
      this.generic = generic;
      this.modeClass = modeClass;
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      switch (this.variant) {
      case 0: {
         FollowUiState followState = (FollowUiState) this.followState;
         String label = (String) this.label;
         String defCard = (String) this.defCard;
         String homeCard = (String) this.homeCard;
         String awayCard = (String) this.awayCard;
         String inPlay = (String) this.inPlay;
         String generic = (String) this.generic;
         Composer composer = (Composer) p0;
         // The flag word comes from b_2.A(1), computed inline. After the composer, q_2 value and
         // state, the six Strings follow in the order label, defCard, homeCard, awayCard, inPlay,
         // generic.
         DetailScreens2.FollowCard(androidx.compose.runtime.b_2.A(1), this.onAction, this.actionCode, composer, this.modeClass, followState, label, defCard, homeCard, awayCard, inPlay, generic);
         break;
      }
      case 1: {
         String label = (String) this.label;
         String defCard = (String) this.defCard;
         String homeCard = (String) this.homeCard;
         String awayCard = (String) this.awayCard;
         String inPlay = (String) this.inPlay;
         String generic = (String) this.generic;
         FollowUiState followState = (FollowUiState) this.followState;
         Composer composer = (Composer) p0;
         // The argument order matches the FollowCard call above, so the two variants differ only
         // in which composable they call.
         DetailScreens2.FollowRow(androidx.compose.runtime.b_2.A(1), this.onAction, this.actionCode, composer, this.modeClass, followState, label, defCard, homeCard, awayCard, inPlay, generic);
         break;
      }
      default: {
         Event event = (Event) this.followState;
         Consumer label = (Consumer) this.label;
         Consumer defCard = (Consumer) this.defCard;
         Consumer homeCard = (Consumer) this.homeCard;
         Consumer awayCard = (Consumer) this.awayCard;
         AppNavController inPlay = (AppNavController) this.inPlay;
         AppNavController generic = (AppNavController) this.generic;
         Composer composer = (Composer) p0;
         int changed = androidx.compose.runtime.b_2.A(1);
         // Every variant other than 0 and 1 lands here, and modeClass goes just before the
         // composer and flag word.
         EventDetailKt.EventDetail(event, this.onAction, this.actionCode, label, defCard, homeCard, awayCard, inPlay, generic, this.modeClass, composer, changed);
         break;
      }
      }

      // All three branches break to this single return, so each invoke yields Unit whichever
      // composable ran.
      return Unit.INSTANCE;
   }
}
