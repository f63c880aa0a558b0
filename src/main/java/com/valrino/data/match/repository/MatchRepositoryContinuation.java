/*
 * Carries the suspended state of MatchRepository.getMatch with one saved argument, and resumes by
 * recording the value, setting label's sign bit and calling getMatch(null, this).
 */
package com.valrino.data.match.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MatchRepositoryContinuation extends ContinuationImpl {

    final MatchRepository repository;
    Object savedArg;

    int label;
    Object result;

    public MatchRepositoryContinuation(MatchRepository matchRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = matchRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getMatch(null, this);
    }
}
