/*
 * Builds the flow that checks usernames as they are typed. Values from a MutableStateFlow are
 * debounced, passed through a NonEmptyFlowCollector, stripped of consecutive repeats, run upstream
 * on the IO dispatcher, and then handed to a ValidateUsernameAction before the result is wrapped
 * together with an error handler. Nothing runs until the returned flow is collected.
 */
package com.valrino.domain.user.usecase;

import com.valrino.domain.user.model.UserNameState;

import com.valrino.data.user.repository.UserInfoRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UsernameSearchFlow {
    /**
     * A username must either start and end with a letter or digit, allowing dots and underscores
     * between them, or be digits only. For example, "a.b" and "7" match, while ".ab" fails, and so
     * does "a" because the first alternative needs at least two characters.
     */
    public static final kotlin.text.Regex USERNAME_PATTERN = new kotlin.text.Regex("^[A-Za-z0-9]+[A-Za-z0-9._]*[A-Za-z0-9]+$|^\\d+$");

    public final resource.ResourceProvider preferences;
    public final UserInfoRepository userRepository;

    public UsernameSearchFlow(resource.ResourceProvider preferences, UserInfoRepository userRepository) {
        this.preferences = preferences;
        this.userRepository = userRepository;
    }

    public final kotlinx.coroutines.flow.B_2<String> invoke(Function1<String, Boolean> emitter, MutableStateFlow<String> source, Function1<UserNameState, Unit> onResult) {
        kotlin.time.Duration.Companion durationInit = kotlin.time.Duration.Companion;
        // Input is debounced by 500 ms before it is checked
        long timeoutMillis = 500L;
        if (timeoutMillis < 0L) {
            throw new IllegalArgumentException("Debounce timeout should not be negative");
        }
        Flow<String> debounced;
        if (timeoutMillis == 0L) {
            debounced = source;
        } else {
            debounced = FlowKt.debounce(source, timeoutMillis);
        }
        // Each debounced value goes through a NonEmptyFlowCollector, which also holds the source
        // state flow and the downstream collector.
        Flow<String> nonEmpty = (collector, continuation) -> debounced.collect(new NonEmptyFlowCollector(collector, source), continuation);
        // Drops a value equal to the one just before it, so settling on the same text twice
        // triggers only one check.
        Flow<String> combined = FlowKt.distinctUntilChanged(nonEmpty);
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        // flowOn moves the debounce, wrapping and deduplication steps onto the IO dispatcher,
        // while the onEach step below runs in the collector's context.
        Flow<String> dispatched = FlowKt.flowOn(combined, Dispatchers.getIO());
        // The check gets the source flow, the onResult callback, this object with its repository
        // and resource provider, and the emitter predicate.
        ValidateUsernameAction checkStep = new ValidateUsernameAction(source, onResult, this, emitter);
        Flow<String> checked = FlowKt.onEach(dispatched, checkStep::invoke);
        LogFlowErrorAction errorHandler = new LogFlowErrorAction();
        // Returns a B_2 built from the checked flow and the invoke method of LogFlowErrorAction.
        return new kotlinx.coroutines.flow.B_2<>(checked, errorHandler::invoke);
    }
}
