/*
 * Keeps a single ValueHolder reference for rating code and has no behaviour of its own.
 */
package com.valrino.domain.rating.usecase;

import app.compat.ValueHolder;

public final class RatingStoreHolder {
    public final ValueHolder store;

    public RatingStoreHolder(ValueHolder store) {
        this.store = store;
    }
}
