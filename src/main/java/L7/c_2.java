package L7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Stands for kotlin.coroutines.jvm.internal.ContinuationImpl, the base of suspend-call state machines. */
public abstract class c_2 extends ContinuationImpl {

    /**
     * completion is the caller's continuation, which is resumed once this call's state machine
     * finishes.
     */
    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
