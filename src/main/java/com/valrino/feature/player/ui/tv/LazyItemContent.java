/*
 * Draws a single row of a lazy list, in one of two modes set by the constructor. Kind 0 turns a
 * PlaybackSpeed at the given index into a TvActionButton and marks it selected when its value
 * equals the stored float. Kind 1 turns a MatchItem into ItemLists.MatchCard and uses the float as
 * spacing. Both modes first fill in bits of the changed word from the list scope and index, then
 * ask composer.O whether to draw the row or call composer.R().
 */
package com.valrino.feature.player.ui.tv;

import com.valrino.core.model.MatchItem;
import com.valrino.core.model.PlaybackSpeed;
import app.ui.lambda.DeferredAction;
import matches.ItemLists;

import java.util.List;

public final class LazyItemContent implements T7.p_2 {
    /**
     * Set to 0 by the PlaybackSpeed constructor and to 1 by the ImmutableList constructor; it
     * decides which meaning value and items carry.
     */
    public final int kind;
    public final float value;
    public final List items;
    public final T7.k_2 onClick;

    @Override
    public final Object f(Object obj, Object obj2, Object obj3, Object changedRaw) {
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.lazy.c_2 $this$items = (androidx.compose.foundation.lazy.c_2) obj;
                int index = ((Number) obj2).intValue();
                androidx.compose.runtime.s_2 composer = (androidx.compose.runtime.s_2) obj3;
                int changed = ((Number) changedRaw).intValue();

                // Bits 2 and 4 are filled in only when neither is already set; for example a raw 0
                // with composer.g false becomes 2.
                if ((changed & 6) == 0) {
                    changed = (composer.g($this$items) ? 4 : 2) | changed;
                }
                // Bits 16 and 32 are likewise filled in only when absent: 2 becomes 18 when
                // composer.e(index) is false.
                if ((changed & 48) == 0) {
                    changed |= composer.e(index) ? 32 : 16;
                }
                // With changed = 18, 18 & 147 is 18, not 146, so the second argument is true; a
                // raw 128 becomes 146 after both steps and gives false.
                if (composer.O(changed & 1, !((changed & 147) == 146))) {
                    // An index outside the list throws IndexOutOfBoundsException, and an element
                    // that is not a PlaybackSpeed throws ClassCastException.
                    PlaybackSpeed speed = (PlaybackSpeed) this.items.get(index);

                    composer.X(854118874);
                    String label = L5.f_2.k(speed.getAliasName());
                    // The == test means only an exact match with the stored value marks this speed
                    // as the selected button.
                    boolean currentSelected = speed.getValue() == this.value;
                    T7.k_2 onSpeedSelected = this.onClick;
                    // The `|` evaluates both composer.g calls; a new DeferredAction is built if
                    // either is true or the cached value is m_2.a.
                    boolean invalid = composer.g(onSpeedSelected) | composer.g(speed);
                    Object onSelect = composer.L();
                    if (invalid || onSelect == androidx.compose.runtime.m_2.a) {
                        onSelect = new DeferredAction(7, onSpeedSelected, speed);
                        composer.i0(onSelect);
                    }
                    // The DeferredAction carries both the callback and this speed, so each row's
                    // button reports its own speed.
                    AparatTvScaffoldKt.TvActionButton(0, (T7.a_2) onSelect, composer, null, label, currentSelected);
                    composer.q(false);
                    return G7.B_2.a;
                }
                composer.R();
                return G7.B_2.a;
            }

            default: {
                androidx.compose.foundation.lazy.c_2 $this$itemsIndexed = (androidx.compose.foundation.lazy.c_2) obj;
                int index = ((Number) obj2).intValue();
                androidx.compose.runtime.s_2 composer = (androidx.compose.runtime.s_2) obj3;
                int changed = ((Number) changedRaw).intValue();

                if ((changed & 6) == 0) {
                    changed = (composer.g($this$itemsIndexed) ? 4 : 2) | changed;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.e(index) ? 32 : 16;
                }
                if (composer.O(changed & 1, !((changed & 147) == 146))) {
                    // The cast requires that the kind-1 constructor was given an ImmutableList. A
                    // plain List reaching this branch would throw ClassCastException.
                    MatchItem match = (MatchItem) ((kotlinx.collections.immutable.ImmutableList) this.items).get(index);

                    // Here value is the spacing: it goes through d_2.n with n_2.a, and the result
                    // is passed to MatchCard with the match and the onClick callback.
                    composer.X(-1997700277);
                    ItemLists.MatchCard(
                        match,
                        false,
                        this.onClick,
                        androidx.compose.foundation.layout.d_2.n(androidx.compose.ui.n_2.a, this.value),
                        composer,
                        48,
                        0
                    );
                    composer.q(false);
                    return G7.B_2.a;
                }
                composer.R();
                return G7.B_2.a;
            }
        }
    }

    /**
     * The PlaybackSpeed-mode constructor sets kind 0; value holds the current speed used for the
     * selection test.
     */
    public LazyItemContent(List items, float value, T7.k_2 onSelected) {
        this.kind = 0;
        this.items = items;
        this.value = value;
        this.onClick = onSelected;
    }

    /**
     * The MatchItem-mode constructor sets kind 1; value holds the spacing that the kind 1 branch
     * passes to d_2.n.
     */
    public LazyItemContent(kotlinx.collections.immutable.ImmutableList items, T7.k_2 onClick, float spacing) {
        this.kind = 1;
        this.items = items;
        this.onClick = onClick;
        this.value = spacing;
    }
}
