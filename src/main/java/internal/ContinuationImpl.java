package internal;

import kotlin.coroutines.Continuation;

/** Stands for kotlin.coroutines.jvm.internal.ContinuationImpl, the base of suspend-call state machines. */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    /**
     * The Kotlin base resumes this completion once the suspend call finishes.
     */
    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
