/*
 * Holds a TeamTagViewModel plus label, result and spilledValue between calls; invokeSuspend
 * records the incoming state and calls TeamTagViewModel.isTagInUserTeams again, passing itself as
 * the last argument.
 */
package com.valrino.feature.category.viewmodel;

public final class CategoryLoadContinuation extends L7.c_2 {

    final TeamTagViewModel viewModel;

    int label;
    Object result;
    Object spilledValue;

    public CategoryLoadContinuation(TeamTagViewModel viewModel, L7.c_2 actualCompletion) {
        super(actualCompletion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        this.result = state;
        // OR-ing in Integer.MIN_VALUE sets only the top bit, so the lower bits of label stay as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return TeamTagViewModel.isTagInUserTeams(this.viewModel, null, this);
    }
}
