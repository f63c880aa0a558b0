/*
 * Builds one shared R.e_2 at class initialization, wrapping ComponentSwitchLambda(10) with a fixed
 * int key and false.
 */
package com.valrino.feature.chat.ui;

import com.valrino.designsystem.component.mobile.ComponentSwitchLambda;

public abstract class ChatEmptyLambdaHolder {
    public static final R.e_2 emptyStateLambda;

    static {
        ComponentSwitchLambda content = new ComponentSwitchLambda(10);
        emptyStateLambda = new R.e_2(-265821619, content, false);
    }
}
