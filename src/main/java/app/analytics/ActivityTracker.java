/*
 * Tracks foreground state for the lifecycle runnables and owns the objects they drive: a session
 * clock whose start and last times are seeded from one elapsed-realtime reading at construction, a
 * pause runner, a session timer, and a main-looper handler. The handler stays null until
 * ensureHandler runs on the worker thread, so anything posting to it must call ensureHandler
 * first.
 */
package app.analytics;

import android.os.Looper;
import android.os.SystemClock;

import B1.SessionClock;
import O5.LooperHandler;
import com.google.android.gms.internal.measurement.T1_2;

public final class ActivityTracker extends Component {
    public LooperHandler handler;
    public boolean inForeground;
    public final T1_2 pauseRunner;
    public final RetryCallAdapter sessionTimer = new RetryCallAdapter(this, 0);
    public final SessionClock sessionClock;

    public ActivityTracker(MeasurementRuntime app) {
        super(app);
        // Starts true so that, with the foreground-on-resume flag on, the first resume resets the
        // session clock.
        this.inForeground = true;
        SessionClock clock = new SessionClock();
        clock.owner = this;
        MeasurementRuntime runtime = (MeasurementRuntime) this.runtime;
        clock.task = new ClockTask(clock, runtime, 0);
        runtime.clock.getClass();
        clock.lastTime = SystemClock.elapsedRealtime();
        clock.startTime = clock.lastTime;
        this.sessionClock = clock;
        this.pauseRunner = new T1_2(this, 16);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    public final void ensureHandler() {
        checkWorkerThread();
        if (this.handler == null) {
            this.handler = new LooperHandler(Looper.getMainLooper(), 4);
        }
    }
}
