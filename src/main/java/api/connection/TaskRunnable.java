/*
 * A single Runnable carrying one of several tasks chosen by kind, with a payload and an int whose
 * meaning depends on the kind. Kinds 0 and 1 forward arg to a ClientRecord retry or a result
 * listener, and kind 2 notifies a callback list. Kind 3 fetches service info and resubmits itself
 * with a higher attempt number, kind 4 resizes a web view, and any other kind shows a dialog. The
 * two extra constructors fix kind to 5 or 2.
 */
package api.connection;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;

import app.callbacks.Callback;
import app.info.ServiceInfoFetcher;
import app.listeners.ResultListener;
import app.services.ApiServiceFactory;
import app.util.Checks;
import com.google.android.gms.internal.pal.k0_2;
import com.google.android.gms.internal.pal.w1_2;
import com.onesignal.A_2;
import com.onesignal.J0_2;
import com.onesignal.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class TaskRunnable implements Runnable {
    // Selects which of the task variants run() performs.
    public final int kind;
    /**
     * Its cast type is chosen by kind, so a mismatched pairing fails with a ClassCastException
     * inside run().
     */
    public final Object payload;
    /**
     * Meaning depends on kind: retry value, result code, success flag, attempt number, pixel
     * height or level from 1 to 7.
     */
    public final int arg;

    public TaskRunnable(int arg, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ClientRecord) payload).retry(arg);
                break;
            case 1:
                ApiServiceFactory serviceFactory = (ApiServiceFactory) payload;
                ResultListener resultListener = (ResultListener) serviceFactory.resultListener;
                if (resultListener != null) {
                    resultListener.onResult(arg);
                }
                break;
            case 2:
                ArrayList callbacks = (ArrayList) payload;
                int length = callbacks.size();
                // Only 1 means initialized; any other value, e.g. 0 or 2, calls onFailed on every
                // callback.
                if (arg != 1) {
                    for (int i = 0; i < length; i = i + 1) {
                        ((Callback) callbacks.get(i)).onFailed();
                    }
                } else {
                    for (int i = 0; i < length; i = i + 1) {
                        ((Callback) callbacks.get(i)).onInitialized();
                    }
                }
                break;
            case 3:
                w1_2 check = (w1_2) payload;
                int attempt = arg;
                // Backoff grows linearly: attempt 0 fetches at once and attempt 3 waits 3000 ms;
                // an interrupt just ends the wait early.
                if (attempt > 0) {
                    try {
                        Thread.sleep(attempt * 1000);
                    } catch (InterruptedException e) {
                    }
                }
                k0_2 info = null;
                // Any failure here is swallowed and leaves info null, which the retry test below
                // treats as incomplete.
                try {
                    PackageInfo pakInfo = check.a.getPackageManager().getPackageInfo(check.a.getPackageName(), 0);
                    Context ctx = check.a;
                    String packageName = ctx.getPackageName();
                    String versionCode = Integer.toString(pakInfo.versionCode);
                    ServiceInfoFetcher fetcher = new ServiceInfoFetcher(ctx, packageName, versionCode);
                    k0_2 polled = null;
                    try {
                        // Waits at most 5 seconds; on a timeout or an interrupt, polled stays null
                        // and fallback() is used instead.
                        polled = (k0_2) ((LinkedBlockingQueue) fetcher.queue).poll(5000L, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                    }
                    info = polled == null ? ServiceInfoFetcher.fallback() : polled;
                } catch (Throwable srv) {
                }
                ((w1_2) payload).j = info;
                // Schedules another attempt while the fetched info is missing or incomplete.
                if (arg < 4 && (info == null || !info.X()
                        || info.h0().equals("0000000000000000000000000000000000000000000000000000000000000000")
                        || !info.Y() || !info.g0().r() || info.g0().p() == -2L)) {
                    w1_2 runnable = (w1_2) payload;
                    // Starting from attempt 0, resubmission stops once arg reaches 4, so at most
                    // five fetches run, sleeping 0+1+2+3+4 = 10 seconds in all.
                    int nextAttempt = arg + 1;
                    // A further attempt is queued only while n is set on the payload; otherwise
                    // the stored info stays as fetched.
                    if (runnable.n) {
                        Future serviceFuture = runnable.b.submit(new TaskRunnable(nextAttempt, 3, runnable));
                        if (nextAttempt == 0) {
                            runnable.k = serviceFuture;
                        }
                    }
                }
                break;
            case 4:
                int height = arg;
                A_2 inAppWebView = (A_2) payload;
                View webView = inAppWebView.l;
                // With no view yet, the height is only logged and the layout is left untouched.
                if (webView == null) {
                    J0_2.a(4, "WebView height update skipped, new height will be used once it is displayed.", null);
                    break;
                }
                ViewGroup.LayoutParams params = webView.getLayoutParams();
                // Changes the existing LayoutParams and sets them back so the view lays out again
                // at the new height.
                params.height = height;
                inAppWebView.l.setLayoutParams(params);
                i_2 listener = inAppWebView.n;
                if (listener != null) {
                    listener.a(inAppWebView.b(height, inAppWebView.k, inAppWebView.j));
                }
                break;
            default:
                // J0_2.h() supplies the dialog's context; when it is null, the message is dropped.
                if (J0_2.h() == null) {
                    break;
                }
                AlertDialog.Builder alert = new AlertDialog.Builder(J0_2.h());
                String levelStr;
                // Maps 1 to NONE through 7 to VERBOSE; any other value reaches throw null, which
                // raises a NullPointerException.
                switch (arg) {
                    case 1:
                        levelStr = "NONE";
                        break;
                    case 2:
                        levelStr = "FATAL";
                        break;
                    case 3:
                        levelStr = "ERROR";
                        break;
                    case 4:
                        levelStr = "WARN";
                        break;
                    case 5:
                        levelStr = "INFO";
                        break;
                    case 6:
                        levelStr = "DEBUG";
                        break;
                    case 7:
                        levelStr = "VERBOSE";
                        break;
                    default:
                        throw null;
                }
                alert.setTitle(levelStr).setMessage((String) payload).show();
                break;
        }
    }

    public TaskRunnable(int arg, String message) {
        // Kind 5 falls to run()'s default branch, which shows message in a dialog titled with
        // level arg.
        kind = 5;
        this.arg = arg;
        this.payload = message;
    }

    public TaskRunnable(List list, int arg, Throwable e) {
        kind = 2;
        // Rejects a null list up front; the copy keeps run() unaffected by later changes to the
        // caller's list.
        Checks.checkNotNull(list, "initCallbacks cannot be null");
        payload = new ArrayList<>(list);
        this.arg = arg;
    }
}
