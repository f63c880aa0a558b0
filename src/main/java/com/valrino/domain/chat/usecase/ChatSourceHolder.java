/*
 * Keeps a single ValueHolder data source in a final field that is set once by the constructor.
 */
package com.valrino.domain.chat.usecase;

import app.compat.ValueHolder;

public final class ChatSourceHolder {

    public final ValueHolder dataSource;

    public ChatSourceHolder(ValueHolder dataSource) {
        this.dataSource = dataSource;
    }
}
