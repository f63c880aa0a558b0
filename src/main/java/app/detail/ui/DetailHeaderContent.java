/*
 * Tab body lambda for the match detail screen, chosen by role: 0 renders StandingsTab, 1 InfoTab,
 * 2 StatisticsTab and any other value IncidentsTab. Each branch passes the uuid of the captured
 * DetailUiState and the captured Action, and the statistics and incidents branches also pass its
 * live value. Every branch derives two values from the Integer flags and calls its tab only when
 * the composer's O check returns true; otherwise it calls R.
 */
package app.detail.ui;

import lang.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import functions.Action;
import functions.BiFunction;

import com.valrino.feature.detail.model.DetailUiState;

import app.standings.ui.MatchDetailComposablesKt;
import app.ui.support.MatchDetailScreens;
import app.incident.ui.IncidentItemsKt;
import detail.statistics.ui.MatchStatisticsKt;

public final class DetailHeaderContent implements BiFunction {
   /**
    * role picks the branch in invoke, and any value outside 0 to 2, negatives included, falls to
    * IncidentsTab.
    */
   public final int role;
   public final DetailUiState adaptivePlacement;
   public final Action result;

   /**
    * The int is the last constructor parameter but is stored as role, while the state and action
    * are shared by every branch.
    */
   public DetailHeaderContent(DetailUiState detailUiState, Action action, int i) {
      super();
      this.role = i;
      this.adaptivePlacement = detailUiState;
      this.result = action;
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      int role = this.role;
      Composer composer = (Composer) p0;
      int flags = (Integer) p1;
      switch (role) {
      case 0: {
         // (flags & 3) != 2 is false only when the two low bits are exactly 2, as with flags 6;
         // flags 7 gives true with lowBit 1.
         boolean changed = (flags & 3) != 2;
         int lowBit = flags & 1;
         ComposerImpl impl = (ComposerImpl) composer;
         if (impl.O(lowBit, changed)) {
            // Standings takes only the uuid and the action, and the two nulls and the final 0 are
            // fixed.
            MatchDetailComposablesKt.StandingsTab(this.adaptivePlacement.getUuid(), this.result, null, null, impl, 0);
         } else {
            impl.R();
         }
         return Unit.INSTANCE;
      }
      case 1: {
         boolean changed = (flags & 3) != 2;
         int lowBit = flags & 1;
         ComposerImpl impl = (ComposerImpl) composer;
         if (impl.O(lowBit, changed)) {
            MatchDetailScreens.InfoTab(this.adaptivePlacement.getUuid(), null, this.result, null, impl, 0);
         } else {
            impl.R();
         }
         return Unit.INSTANCE;
      }
      case 2: {
         boolean changed = (flags & 3) != 2;
         int lowBit = flags & 1;
         ComposerImpl impl = (ComposerImpl) composer;
         if (impl.O(lowBit, changed)) {
            DetailUiState state = this.adaptivePlacement;
            // Unlike the first two branches, statistics also receives getLive(), read from the
            // same state object as the uuid.
            MatchStatisticsKt.StatisticsTab(state.getUuid(), state.getLive(), this.result, null, null, impl, 0);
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
            DetailUiState state = this.adaptivePlacement;
            IncidentItemsKt.IncidentsTab(state.getUuid(), state.getLive(), this.result, null, null, impl, 0);
         } else {
            impl.R();
         }
         return Unit.INSTANCE;
      }
      }
   }
}
