/*
 * Renders one row of a lazy list from the Language at the given index, in one of two forms chosen
 * by kind. Kind 0 builds a text label, sets isSelected when the row's match id equals
 * selectedMatchId, and passes a remembered ChatActionCallback to
 * PlayerDialogComposables.ActionButton. Any other kind gives TvPlayerComponentsKt.TvLanguageButton
 * the Language itself, the selected flag and a remembered CallbackAdapter. Both branches fold the
 * item scope and the index into the changed flags in the same way before deciding whether to
 * compose.
 */
package com.valrino.feature.player.ui.mobile;

import kotlin.Unit;

import androidx.compose.runtime.W_2;
import androidx.compose.runtime.s_2;

import app.ui.lambda.CallbackAdapter;

import com.valrino.core.model.Language;
import com.valrino.feature.chat.ui.ChatActionCallback;
import com.valrino.feature.player.ui.tv.TvPlayerComponentsKt;

import resources.StringResourcesKt;

import text.StringUtils;

import functions.Action;
import functions.Consumer;
import functions.ItemRenderer;

import java.util.List;

public final class LanguageItemContent implements ItemRenderer {
    public final int kind;
    public final List languages;
    public final int selectedMatchId;
    public final Consumer onLanguageSelected;
    public final Action onDismiss;

    /**
     * The arguments run (list, selectedMatchId, onLanguageSelected, onDismiss, kind), with kind
     * last, unlike the field order.
     */
    public LanguageItemContent(List list, int i, Consumer consumer, Action action, int i2) {
        this.kind = i2;
        this.languages = list;
        this.selectedMatchId = i;
        this.onLanguageSelected = consumer;
        this.onDismiss = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        W_2 empty = androidx.compose.runtime.m_2.a;
        int selectedMatchId = this.selectedMatchId;
        List languages = this.languages;
        // 4 is ORed into the flags when g(itemScope) is true, and 2 when it is false.
        int scopeChanged = 4;
        Consumer onLanguageSelected = this.onLanguageSelected;
        Action onDismiss = this.onDismiss;
        // This flag starts as true and is only cleared in the default branch; kind 0 works out its
        // own isSelected.
        boolean selected = true;
        switch (kind) {
            case 0:
                {
                    androidx.compose.foundation.lazy.c_2 itemScope = (androidx.compose.foundation.lazy.c_2) obj;
                    int index = ((Number) obj2).intValue();
                    androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj3;
                    int changed = ((Number) obj4).intValue();
                    int flags;
                    // The scope bits (6) are filled in only when the caller left them at zero. The
                    // index bits (0x30) work the same way: 32 when e(index) is true, 16 otherwise.
                    if ((changed & 6) == 0) {
                        flags = changed | (!((s_2) composer).g(itemScope) ? 2 : scopeChanged);
                    } else {
                        flags = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        flags |= ((s_2) composer).e(index) ? 32 : 16;
                    }
                    // Worked example: changed 0, with g and e both false, gives flags of 2 | 16 =
                    // 18, and 18 & 0x93 is 18, not 146, so shouldCompose is true. It is false only
                    // when bits 0x80, 0x10 and 0x02 are set and bit 0 is clear.
                    boolean shouldCompose = (flags & 0x93) != 146;
                    int skipFlag = flags & 1;
                    s_2 composerImpl = (s_2) composer;
                    if (composerImpl.O(skipFlag, shouldCompose)) {
                        // The index is used without a bounds check, so an index outside languages
                        // throws IndexOutOfBoundsException.
                        Language language = (Language) languages.get(index);
                        composerImpl.X(1851525912);
                        String reporterName = language.getReporterName();
                        String label;
                        // The reporter form needs a name that is both non-null and not blank by
                        // StringUtils.isBlank. Otherwise the label is just resolveLabel of the
                        // language.
                        if (reporterName != null && !StringUtils.isBlank(reporterName)) {
                            composerImpl.X(1851671332);
                            String languageLabel = StringResourcesKt.resolveLabel(language.getLanguage());
                            String reporter = language.getReporterName();
                            // The reporter name is read again, and a null is replaced with "", so
                            // the second format argument is not null.
                            label = StringResourcesKt.stringResource(2131886624, new Object[]{languageLabel, reporter == null ? "" : reporter}, composerImpl);
                            composerImpl.q(false);
                        } else {
                            composerImpl.X(1851587198);
                            composerImpl.q(false);
                            label = StringResourcesKt.resolveLabel(language.getLanguage());
                        }
                        // Selection compares match ids as ints, so two languages that share a
                        // match id both show as selected.
                        boolean isSelected = language.getMatchId() == selectedMatchId;
                        // i checks the Language and g checks the two callbacks, because the
                        // ChatActionCallback built below captures all three. A change in any of
                        // them rebuilds it.
                        boolean invalid = composerImpl.g(onLanguageSelected) | composerImpl.i(language) | composerImpl.g(onDismiss);
                        Object rememberedValue = composerImpl.L();
                        if (invalid || rememberedValue == empty) {
                            rememberedValue = new ChatActionCallback(1, onLanguageSelected, language, onDismiss);
                            composerImpl.i0(rememberedValue);
                        }
                        PlayerDialogComposables.ActionButton(0, (Action) rememberedValue, composerImpl, null, label, isSelected);
                        // This call pairs with X(1851525912) above, and each inner branch pairs
                        // its own X with its own q(false).
                        composerImpl.q(false);
                    } else {
                        composerImpl.R();
                    }
                    return unit;
                }
            default:
                {
                    androidx.compose.foundation.lazy.c_2 itemScope = (androidx.compose.foundation.lazy.c_2) obj;
                    int index = ((Number) obj2).intValue();
                    androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj3;
                    int changed = ((Number) obj4).intValue();
                    int flags;
                    if ((changed & 6) == 0) {
                        flags = changed | (!((s_2) composer).g(itemScope) ? 2 : scopeChanged);
                    } else {
                        flags = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        flags |= ((s_2) composer).e(index) ? 32 : 16;
                    }
                    boolean shouldCompose = (flags & 0x93) != 146;
                    int skipFlag = flags & 1;
                    s_2 composerImpl = (s_2) composer;
                    if (composerImpl.O(skipFlag, shouldCompose)) {
                        Language language = (Language) languages.get(index);
                        composerImpl.X(-1553967658);
                        // selected stays true only when the row's match id equals selectedMatchId.
                        if (language.getMatchId() != selectedMatchId) {
                            selected = false;
                        }
                        // Unlike kind 0, the Language is not part of this check. CallbackAdapter
                        // captures only the two callbacks, and the language reaches
                        // TvLanguageButton as a separate argument.
                        boolean invalid = composerImpl.g(onLanguageSelected) | composerImpl.g(onDismiss);
                        Object rememberedValue = composerImpl.L();
                        if (invalid || rememberedValue == empty) {
                            rememberedValue = new CallbackAdapter(12, onLanguageSelected, onDismiss);
                            composerImpl.i0(rememberedValue);
                        }
                        TvPlayerComponentsKt.TvLanguageButton(selected, language, (Consumer) rememberedValue, composerImpl, 0);
                        composerImpl.q(false);
                    } else {
                        composerImpl.R();
                    }
                    return unit;
                }
        }
    }
}
