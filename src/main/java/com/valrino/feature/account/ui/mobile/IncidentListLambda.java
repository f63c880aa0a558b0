/*
 * Renders one row of a lazy list, either an account menu item or a match incident, chosen by kind.
 * Both branches follow the same shape. First they compute a dirty mask from the incoming change
 * bits, the item scope and the index. Then they either draw the row for incidents.get(index)
 * followed by an optional divider, or call R. The separate selected list, not incidents, decides
 * where dividers stop.
 */
package com.valrino.feature.account.ui.mobile;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import app.account.AccountMenuItem;
import app.collections.ItemList;
import app.composable.ComposableLambdas;
import app.incident.CardIncidentContent;
import app.incident.GoalIncidentContent;
import app.incident.ui.IncidentItemsKt;
import app.incident.SubstitutionIncidentContent;
import app.incident.VarIncidentContent;
import app.palette.AppPalette;
import com.valrino.domain.match.model.IncidentTypeData;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;

public final class IncidentListLambda implements Function4 {
    // 0 renders menu items, any other value renders match incidents.
    public final int kind;
    /**
     * Holds AccountMenuItem elements when kind is 0 and IncidentTypeData elements otherwise. The
     * cast happens per row, so a wrong element type fails only when that row is drawn.
     */
    public final List incidents;
    /**
     * Used only to place dividers: menu rows compare by equality with its last element, and
     * incident rows compare against its last index.
     */
    public final ItemList selected;

    public IncidentListLambda(List incidents, ItemList selected, int kind) {
       this.kind = kind;
       this.incidents = incidents;
       this.selected = selected;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        switch (kind) {
            case 0 -> {
                LazyItemScope itemScope = (LazyItemScope) o;
                int index = ((Number) o1).intValue();
                Composer composer = (Composer) o2;
                int changed = ((Number) o3).intValue();
                int dirty;
                // When the mask-6 bits of changed are zero, they are filled with 4 or 2 depending
                // on g(itemScope). Likewise, the 0x30 bits get 32 or 16 depending on e(index).
                if ((changed & 6) == 0) {
                    dirty = (((ComposerImpl) composer).g(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }

                if ((changed & 0x30) == 0) {
                    dirty |= ((ComposerImpl) composer).e(index) ? 32 : 16;
                }

                // shouldRun is false only when dirty has bits 2, 16 and 128 set and bit 1 clear.
                // For example, changed 130 gives dirty 130; if e(index) is false, dirty becomes
                // 146, 146 & 0x93 is 146, and shouldRun is false. Changed 0 can never reach 146
                // because bit 128 stays clear.
                boolean shouldRun = (dirty & 0x93) != 146;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.O(dirty & 1, shouldRun)) {
                    // A non-AccountMenuItem at this index throws ClassCastException, and an index
                    // past the end of the list makes get throw.
                    AccountMenuItem item = (AccountMenuItem) incidents.get(index);
                    composerImpl.X(-1761722231);
                    Integer icon = item.icon;
                    int titleRes = item.titleRes;
                    // The modifier argument is null and the last argument is 0. Key, title
                    // resource, subtitle, badge and icon all come from the item.
                    AccountScreenKt.MenuItemRow(item.key(), titleRes, item.subtitle, item.badge(), null, icon, composerImpl, 0);
                    // No divider below the last item.
                    if (!item.equals(CollectionsKt.last(selected))) {
                        composerImpl.X(-1761462762);
                        androidx.compose.material3.o_2.f(androidx.compose.foundation.layout.a_2.n(Modifier.Companion, 0.0F, 16, 1), 0.0F, AppPalette.outline, composerImpl, 390, 2);
                    } else {
                        composerImpl.X(-1766763576);
                    }
                    composerImpl.q(false);
                    composerImpl.q(false);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
            default -> {
                LazyItemScope itemScope = (LazyItemScope) o;
                int index = ((Number) o1).intValue();
                Composer composer = (Composer) o2;
                int changed = ((Number) o3).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((ComposerImpl) composer).g(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }

                if ((changed & 0x30) == 0) {
                    dirty |= ((ComposerImpl) composer).e(index) ? 32 : 16;
                }

                boolean shouldRun = (dirty & 0x93) != 146;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.O(dirty & 1, shouldRun)) {
                    IncidentTypeData data = (IncidentTypeData) incidents.get(index);
                    composerImpl.X(1283467424);
                    if (data instanceof IncidentTypeData.Card) {
                        composerImpl.X(1283474708);
                        // Card, Goal, Substitution and Var rows share IncidentItem: each passes
                        // isHome and wraps its content object through rememberLambda with a fixed
                        // key.
                        IncidentItemsKt.IncidentItem(((IncidentTypeData.Card) data).isHome(),
                                ComposableLambdas.rememberLambda(-2035305454, new CardIncidentContent((IncidentTypeData.Card) data), composerImpl), composerImpl, 48);
                        composerImpl.q(false);
                    } else if (data instanceof IncidentTypeData.Goal) {
                        composerImpl.X(1283803060);
                        IncidentItemsKt.IncidentItem(((IncidentTypeData.Goal) data).isHome(),
                                ComposableLambdas.rememberLambda(1797046651, new GoalIncidentContent((IncidentTypeData.Goal) data), composerImpl), composerImpl, 48);
                        composerImpl.q(false);
                    } else if (data instanceof IncidentTypeData.InjuryTime) {
                        composerImpl.X(1284134636);
                        Number extraTime = ((IncidentTypeData.InjuryTime) data).getExtraTime();
                        // A null extra time draws no item. Only the X argument differs from the
                        // non-null case, and both paths fall through to the same two q(false)
                        // calls.
                        if (extraTime == null) {
                            composerImpl.X(1284178283);
                        } else {
                            composerImpl.X(1284178284);
                            IncidentItemsKt.InjuryTimeItem(extraTime.intValue(), 48, composerImpl,
                                    androidx.compose.foundation.layout.a_2.l(Modifier.Companion, 4));
                        }
                        composerImpl.q(false);
                        composerImpl.q(false);
                    } else if (data instanceof IncidentTypeData.Period) {
                        composerImpl.X(1284379443);
                        IncidentTypeData.Period period = (IncidentTypeData.Period) data;
                        IncidentItemsKt.PeriodItem(period.getHomeScore(), period.getAwayScore(), 0, composerImpl, null, period.getLabel());
                        composerImpl.q(false);
                    } else if (data instanceof IncidentTypeData.Substitution) {
                        composerImpl.X(1284686188);
                        IncidentItemsKt.IncidentItem(((IncidentTypeData.Substitution) data).isHome(),
                                ComposableLambdas.rememberLambda(-1044010152, new SubstitutionIncidentContent((IncidentTypeData.Substitution) data), composerImpl), composerImpl, 48);
                        composerImpl.q(false);
                    } else {
                        // Var is the last subtype handled here; any other IncidentTypeData value
                        // makes this row throw NoWhenBranchMatchedException.
                        if (!(data instanceof IncidentTypeData.Var)) {
                            composerImpl.X(179949326);
                            composerImpl.q(false);
                            throw new NoWhenBranchMatchedException();
                        }
                        composerImpl.X(1285023003);
                        IncidentItemsKt.IncidentItem(((IncidentTypeData.Var) data).isHome(),
                                ComposableLambdas.rememberLambda(-559373321, new VarIncidentContent((IncidentTypeData.Var) data), composerImpl), composerImpl, 48);
                        composerImpl.q(false);
                    }
                    // Divider between incidents, except after the last one and after period headers.
                    if (index < CollectionsKt.getLastIndex(selected) && !(data instanceof IncidentTypeData.Period)) {
                        composerImpl.X(1285457654);
                        androidx.compose.material3.o_2.f(null, 1, AppPalette.outline, composerImpl, 432, 1);
                    } else {
                        composerImpl.X(1279012785);
                    }
                    composerImpl.q(false);
                    composerImpl.q(false);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
