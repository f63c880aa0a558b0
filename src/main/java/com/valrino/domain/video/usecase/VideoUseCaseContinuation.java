/*
 * Holds the resume state for one suspended loadVideos call and re-enters that method when the
 * coroutine resumes.
 */
package com.valrino.domain.video.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of GetVideosUseCase.loadVideos.
public final class VideoUseCaseContinuation extends ContinuationImpl {
    Object result;
    final GetVideosUseCase useCase;
    int label;

    public VideoUseCaseContinuation(GetVideosUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs the sign bit into label while keeping its lower bits, then hands this same object,
        // with the stored result, back to loadVideos.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.loadVideos(this);
    }
}
