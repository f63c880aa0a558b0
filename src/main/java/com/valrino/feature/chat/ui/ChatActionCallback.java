/*
 * Bundles a deferred chat action into one no-argument object, and invoke() picks a branch by kind.
 * Kinds 0 to 2 hand a Message, Language or PlaybackSpeed to callback and then act on extra:
 * setValue(null) for kind 0, invoke() for kinds 1 and 2. Kind 3 builds and returns a new h_2 from
 * its three parts. Any other kind treats value as a Category. The first constructor takes kind
 * from the caller, while the other two fix it at 4 and 3.
 */
package com.valrino.feature.chat.ui;

import androidx.compose.runtime.d0_2;

import com.valrino.core.model.Language;
import com.valrino.core.model.PlaybackSpeed;
import com.valrino.domain.category.model.Category;
import com.valrino.domain.chat.model.Message;

import kotlin.reflect.jvm.internal.impl.descriptors.T_2;

public final class ChatActionCallback implements T7.Function0 {
    /**
     * The switch in invoke() matches 0 to 3 explicitly, and every other value reaches the Category
     * branch. The Category constructor's kind of 4 relies on that fall-through.
     */
    public final int kind;
    /**
     * The three Object fields are cast in invoke() by kind, so a mismatch surfaces as a
     * ClassCastException when invoked, not when constructed.
     */
    public final Object callback;
    public final Object value;
    public final Object extra;

    /**
     * Nothing here checks that callback, value and extra fit the casts the chosen kind will apply.
     */
    public ChatActionCallback(int kind, T7.Function1 callback, Object value, Object extra) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
        this.extra = extra;
    }

    public ChatActionCallback(Category value, T7.Function1 callback, T7.Function2 extra) {
        this.kind = 4;
        this.value = value;
        this.callback = callback;
        this.extra = extra;
    }

    public ChatActionCallback(kotlin.reflect.jvm.internal.impl.descriptors.impl.i_2 extra, A8.q_2 callback, T_2 value) {
        this.kind = 3;
        this.extra = extra;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.value;
        Object extra = this.extra;
        switch (kind) {
            case 0:
                ((T7.Function1) callback).invoke((Message) value);
                ((d0_2) extra).setValue(null);
                // Kinds 0 to 2 return G7.Unit.a after both calls. If callback throws, the call on
                // extra does not happen.
                return G7.Unit.a;
            case 1:
                ((T7.Function1) callback).invoke((Language) value);
                ((T7.Function0) extra).invoke();
                return G7.Unit.a;
            case 2:
                ((T7.Function1) callback).invoke((PlaybackSpeed) value);
                ((T7.Function0) extra).invoke();
                return G7.Unit.a;
            case 3:
                // Kind 3 calls no callback. It builds h_2 from extra, callback and value, in that
                // order, and returns it instead of G7.Unit.a.
                return new kotlin.reflect.jvm.internal.impl.descriptors.impl.h_2(
                        (kotlin.reflect.jvm.internal.impl.descriptors.impl.i_2) extra,
                        (A8.q_2) callback,
                        (T_2) value);
            default:
                // A null value, or a getId() that returns null, throws NullPointerException here
                // before either callback runs.
                Category category = (Category) value;
                // A category without an id only passes its tags on
                if (category.getId().length() == 0) {
                    ((T7.Function1) callback).invoke(category.getTags());
                } else {
                    ((T7.Function2) extra).invoke(category.getName(), category.getTags());
                }
                return G7.Unit.a;
        }
    }
}
