/*
 * Builds a ChatMode table where only index 2 holds 1 and every other slot stays 0, stored for
 * lookup by ordinal.
 */
package com.valrino.feature.chat.ui;

import com.valrino.feature.chat.ChatMode;

public abstract class ChatUiSwitchMaps {
    public static final int[] $SwitchMap$com$valrino$feature$chat$ChatMode;

    static {
        int[] modeMap = new int[ChatMode.values().length];
        try {
            ChatMode mode = ChatMode.None;
            modeMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$valrino$feature$chat$ChatMode = modeMap;
    }
}
