/*
 * Maps ViewType ordinals to case numbers: TEXT to 1, IMAGE to 2, others 0; a constant missing at
 * run time leaves its slot 0 through the caught NoSuchFieldError.
 */
package com.valrino.feature.chat.ui;

import com.valrino.core.model.response.ViewType;

public abstract class ViewTypeSwitchMap {
    public static final int[] $SwitchMap$com$valrino$core$model$response$ViewType;

    static {
        int[] viewTypeMap = new int[ViewType.values().length];
        try {
            viewTypeMap[ViewType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            viewTypeMap[ViewType.IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$valrino$core$model$response$ViewType = viewTypeMap;
    }
}
