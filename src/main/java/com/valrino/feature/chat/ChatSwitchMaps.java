/*
 * Builds int tables indexed by enum ordinal that give Status and ViewType constants small fixed
 * case numbers. Code that indexes these tables by ordinal gets a number that does not move if the
 * enums are reordered.
 */
package com.valrino.feature.chat;

import com.valrino.core.model.chat.Status;
import com.valrino.core.model.response.ViewType;

public abstract class ChatSwitchMaps {
    public static final int[] $SwitchMap$com$valrino$core$model$chat$Status;
    public static final int[] $SwitchMap$com$valrino$core$model$response$ViewType;

    static {
        // Sized to Status.values().length, so any constant not listed below keeps 0; with ON and
        // OFF, ON maps to 1 and OFF to 2.
        int[] statusMap = new int[Status.values().length];
        // Each entry has its own try, so a constant missing at run time raises NoSuchFieldError
        // that skips only that entry and leaves its slot 0.
        try {
            statusMap[Status.ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Status.OFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$valrino$core$model$chat$Status = statusMap;
        // ViewType follows the same scheme: TEXT to 1, IMAGE to 2, anything else 0.
        int[] viewTypeMap = new int[ViewType.values().length];
        try {
            viewTypeMap[ViewType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            viewTypeMap[ViewType.IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$valrino$core$model$response$ViewType = viewTypeMap;
        // The ChatMode table is filled by fixed ordinals and not stored in a field.
        int[] modeMap = new int[ChatMode.values().length];
        try {
            ChatMode mode = ChatMode.None;
            modeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ChatMode mode = ChatMode.None;
            modeMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ChatMode mode = ChatMode.None;
            modeMap[1] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
