/*
 * Renders one item of a lazy list, with variant choosing how entries are read. Variant 0 treats
 * each entry as a TagUiItem and calls its Content. Any other value treats it as a StatisticsItem
 * and draws a TeamScoreRow followed by a Spacer. Both branches fold scope and index into the
 * change bits, decide mayRun, and call R instead of drawing when O returns false.
 */
package com.valrino.feature.category.ui.mobile.tag;

import core.Unit;

import functions.ItemRenderer;

import androidx.compose.foundation.lazy.c_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.s_2;

import app.compose.lambda.SpacerKt;

import com.valrino.domain.match.model.StatisticsItem;
import com.valrino.feature.category.model.TagUiItem;

import detail.statistics.ui.MatchStatisticsKt;

import java.util.List;

import strings.StringResourcesKt;

public final class TagLazyItemLambda implements ItemRenderer {
    public final int variant;
    /**
     * Entries must match the variant's type, because each branch casts without checking. A wrong
     * type throws ClassCastException, and an out-of-range index makes List.get throw.
     */
    public final List items;

    public TagLazyItemLambda(int variant, List list) {
        this.variant = variant;
        this.items = list;
    }

    @Override // functions.ItemRenderer
    public final Object render(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                c_2 itemScope = (c_2) scopeArg;
                int intValue = ((Number) indexArg).intValue();
                n_2 composer = (n_2) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                // If neither bit of mask 6 is set, the code adds 4 or 2 depending on g(itemScope).
                // Mask 48 likewise gets 32 or 16 depending on e(intValue).
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((s_2) composer).g(itemScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= ((s_2) composer).e(intValue) ? 32 : 16;
                }
                // False only when masking with 147 leaves exactly 146, that is, bit 0 clear with
                // bits 1, 4 and 7 set.
                boolean mayRun = (intValue2 & 147) != 146;
                s_2 composerImpl = (s_2) composer;
                if (composerImpl.O(intValue2 & 1, mayRun)) {
                    TagUiItem item = (TagUiItem) this.items.get(intValue);
                    composerImpl.X(1797584059);
                    item.Content(androidx.compose.ui.n_2.a, composerImpl, 6);
                    composerImpl.q(false);
                } else {
                    composerImpl.R();
                }
                return Unit.a;
            }
            default: {
                c_2 itemScope = (c_2) scopeArg;
                int intValue = ((Number) indexArg).intValue();
                n_2 composer = (n_2) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                // Same bit folding as variant 0, so both item kinds share one rule for when R is
                // called.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((s_2) composer).g(itemScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= ((s_2) composer).e(intValue) ? 32 : 16;
                }
                boolean mayRun = (intValue2 & 147) != 146;
                s_2 composerImpl = (s_2) composer;
                if (composerImpl.O(intValue2 & 1, mayRun)) {
                    StatisticsItem statisticsItem = (StatisticsItem) this.items.get(intValue);
                    composerImpl.X(-1045259678);
                    // The label is resolved from the item's resource id. The home and away values
                    // are read once and passed alongside getHome and getAway, with null in the
                    // sixth position.
                    String label = StringResourcesKt.stringResource(statisticsItem.getLabelRes(), composerImpl);
                    float homeValue = statisticsItem.getHomeValue();
                    float awayValue = statisticsItem.getAwayValue();
                    MatchStatisticsKt.TeamScoreRow(label, statisticsItem.getHome(), statisticsItem.getAway(), homeValue, awayValue, null, composerImpl, 0);
                    // The Spacer follows every statistics row, including the last one in the list.
                    SpacerKt.Spacer(composerImpl, androidx.compose.foundation.layout.d_2.d(androidx.compose.ui.n_2.a, 14));
                    composerImpl.q(false);
                } else {
                    composerImpl.R();
                }
                return Unit.a;
            }
        }
    }
}
