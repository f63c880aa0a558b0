/*
 * Stores the arguments of PlayerComponentsKt.showLanguageSelector and replays them on each invoke,
 * after casting the first argument to androidx.compose.runtime.n_2 and deriving a flag from the
 * stored $$changed; it returns G7.B_2.a.
 */
package com.valrino.feature.player.ui.component;

import com.valrino.core.model.Language;

public final class LanguageSelectorContent implements T7.n_2 {
    public final boolean $visible;
    public final boolean $isLoading;
    public final boolean $isEnabled;
    public final kotlinx.collections.immutable.ImmutableList $items;
    public final androidx.compose.ui.focus.u_2 $focusRequester;
    public final Language $language;
    public final T7.a_2 $onClose;
    public final T7.k_2 $onSelect;
    /**
     * Captured once; invoke forwards a value derived from this field, not from its own second
     * argument.
     */
    public final int $$changed;

    public LanguageSelectorContent(boolean visible, boolean isLoading, boolean isEnabled, kotlinx.collections.immutable.ImmutableList items,
            androidx.compose.ui.focus.u_2 focusRequester, Language language, T7.a_2 onClose, T7.k_2 onSelect,
            int changed) {
        this.$visible = visible;
        this.$isLoading = isLoading;
        this.$isEnabled = isEnabled;
        this.$items = items;
        this.$focusRequester = focusRequester;
        this.$language = language;
        this.$onClose = onClose;
        this.$onSelect = onSelect;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) composerObject;
        ((Integer) changedObject).intValue();
        // The second argument is only cast and unboxed, so null or a non-Integer throws, and its
        // value is discarded. The low bit is forced on first: a stored 6 becomes 7, while 7 stays
        // 7.
        int changed = androidx.compose.runtime.b_2.A(this.$$changed | 1);
        PlayerComponentsKt.showLanguageSelector(this.$visible, this.$isLoading, this.$isEnabled, this.$items, this.$focusRequester, this.$language, this.$onClose, this.$onSelect, composer, changed);
        return G7.B_2.a;
    }
}
