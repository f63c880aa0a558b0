/*
 * Immutable per-app, per-name state made of timestamps, nullable counters and consent. The full
 * constructor requires a non-empty app id and name and non-negative timestamps. Updates never
 * mutate; they return copies through the with methods.
 */
package app.analytics;

public final class SessionState {
    public final String appId;
    public final String name;
    public final long creationTime;
    public final long previousTime;
    public final long firstOpenTime;
    public final long currentTime;
    public final long lastEventTime;
    public final Long eventCount;
    public final Long dayCount;
    public final Long lastRun;
    public final Boolean consent;

    /**
     * Starts a fresh state in which every time except currentTime is 0 and all nullable counters
     * and consent are null.
     */
    public SessionState(String appId, String name, long currentTime) {
        this(appId, name, 0L, 0L, 0L, currentTime, 0L, null, null, null, null);
    }

    /**
     * Copies every field except currentTime. For example, withCurrentTime(500) on a state with
     * creationTime 10 keeps creationTime at 10 and sets currentTime to 500.
     */
    public final SessionState withCurrentTime(long currentTime) {
        return new SessionState(appId, name, creationTime, previousTime, firstOpenTime, currentTime, lastEventTime,
                eventCount, dayCount, lastRun, consent);
    }

    /**
     * Replaces dayCount, lastRun and consent while keeping eventCount and every timestamp.
     */
    public final SessionState withUpdatedCounters(Long dayCount, Long lastRun, Boolean consent) {
        // Null and FALSE both become null, so only TRUE is ever stored: passing FALSE yields null,
        // and passing TRUE yields TRUE.
        Boolean normalizedConsent = (consent == null || Boolean.valueOf(false).equals(consent)) ? null : consent;
        return new SessionState(appId, name, creationTime, previousTime, firstOpenTime, currentTime, lastEventTime,
                eventCount, dayCount, lastRun, normalizedConsent);
    }

    public SessionState(String appId, String name, long creationTime, long previousTime, long firstOpenTime,
                        long currentTime, long lastEventTime, Long eventCount, Long dayCount, Long lastRun,
                        Boolean consent) {
        // checkNotEmpty rejects null or empty strings. currentTime is the only long that is not
        // checked, so a negative currentTime is accepted.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(name);
        com.google.android.gms.common.internal.Preconditions.checkArgument(creationTime >= 0);
        com.google.android.gms.common.internal.Preconditions.checkArgument(previousTime >= 0);
        com.google.android.gms.common.internal.Preconditions.checkArgument(firstOpenTime >= 0);
        com.google.android.gms.common.internal.Preconditions.checkArgument(lastEventTime >= 0);
        this.appId = appId;
        this.name = name;
        this.creationTime = creationTime;
        this.previousTime = previousTime;
        this.firstOpenTime = firstOpenTime;
        this.currentTime = currentTime;
        this.lastEventTime = lastEventTime;
        this.eventCount = eventCount;
        this.dayCount = dayCount;
        this.lastRun = lastRun;
        this.consent = consent;
    }
}
