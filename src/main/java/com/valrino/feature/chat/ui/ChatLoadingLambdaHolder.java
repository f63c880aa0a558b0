/*
 * Builds one shared R.e_2 at class initialization from ComponentSwitchLambda(13), a fixed int key
 * and false; readers always get that same instance.
 */
package com.valrino.feature.chat.ui;

import com.valrino.designsystem.component.mobile.ComponentSwitchLambda;

public abstract class ChatLoadingLambdaHolder {
    public static final R.e_2 loadingLambda;

    static {
        ComponentSwitchLambda content = new ComponentSwitchLambda(13);
        loadingLambda = new R.e_2(1450745130, content, false);
    }
}
