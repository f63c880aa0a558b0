package com.valrino.domain.user.usecase;

import androidx.compose.material3.internal.W_2;

import com.valrino.data.user.repository.UserInfoRepository;

import kotlinx.coroutines.flow.C0_2;
import kotlinx.coroutines.flow.Flow;

public final class UsernameSearchFlow {
    /**
     * Matches two or more characters that start and end alphanumeric, with dots or underscores
     * between, e.g. "a_b". A digits-only string, even one digit like "7", also matches.
     */
    public static final text.Regex USERNAME_PATTERN = new text.Regex("^[A-Za-z0-9]+[A-Za-z0-9._]*[A-Za-z0-9]+$|^\\d+$");

    public final resources.ResourceProvider preferences;
    public final UserInfoRepository userRepository;

    public UsernameSearchFlow(resources.ResourceProvider preferences, UserInfoRepository userRepository) {
        this.preferences = preferences;
        this.userRepository = userRepository;
    }

    public final kotlinx.coroutines.flow.B_2 debounceFlow(functions.Consumer emitter, C0_2 source, functions.Consumer onResult) {
        int durationInit = time.Duration.companionToken;
        // Input is debounced by 500 ms before it is checked
        long timeoutMillis = kotlinx.coroutines.w_2.G(durations.DurationConversions.toDuration(500, time.DurationUnit.MILLISECONDS));
        // A negative timeout is rejected; zero skips debouncing and passes source through
        // unchanged.
        if (timeoutMillis < 0L) {
            throw new IllegalArgumentException("Debounce timeout should not be negative");
        }
        Flow debounced;
        if (timeoutMillis == 0L) {
            debounced = source;
        } else {
            lambdas.LongValueLambda timeoutProvider = new lambdas.LongValueLambda(4, timeoutMillis);
            kotlinx.coroutines.flow.u_2 debounceBody = new kotlinx.coroutines.flow.u_2(timeoutProvider, source, null);
            debounced = new androidx.work.impl.constraints.r_2(debounceBody, 6);
        }
        Flow combined = kotlinx.coroutines.flow.m_2.j(new W_2(debounced, source, 5));
        scheduling.DefaultScheduler defaultScheduler = kotlinx.coroutines.H_2.a;
        Flow dispatched = kotlinx.coroutines.flow.m_2.o(combined, scheduling.IoScheduler.INSTANCE);
        // The check step gets the raw source, both callbacks and this, for access to preferences
        // and userRepository.
        UsernameCheckStep checkStep = new UsernameCheckStep(source, onResult, this, emitter, null);
        W_2 checked = new W_2(dispatched, checkStep, 8);
        LogFlowErrorAction errorHandler = new LogFlowErrorAction(3, null);
        return new kotlinx.coroutines.flow.B_2(checked, errorHandler);
    }
}
