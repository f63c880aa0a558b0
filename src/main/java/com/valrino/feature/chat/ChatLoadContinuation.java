/*
 * Keeps a ChatViewModel with label, result and spilledValue across calls; invokeSuspend records
 * the incoming state, sets the top bit of label and calls ChatViewModel.startBanCooldown with
 * itself.
 */
package com.valrino.feature.chat;

public final class ChatLoadContinuation extends L7.c_2 {

    final ChatViewModel viewModel;

    int label;
    Object result;
    Object spilledValue;

    public ChatLoadContinuation(ChatViewModel viewModel, L7.c_2 actualCompletion) {
        super(actualCompletion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        this.result = state;
        this.label |= Integer.MIN_VALUE;
        return ChatViewModel.startBanCooldown(this.viewModel, this);
    }
}
