/*
 * Exposes the platform MeasurementManager as suspend functions. The working calls pass
 * `Runnable::run` as the executor, so the platform's callback runs on whatever thread delivers it
 * and resumes the coroutine through the receiver made by `asOutcomeReceiver`. An error from the
 * platform resumes the caller with that exception.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent

import kotlinx.coroutines.suspendCancellableCoroutine

import androidx.core.os.asOutcomeReceiver
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest

public class MeasurementClient
    public constructor(
        context: Context,
    ) {
    // The service is fetched once, at construction. A null service makes `!!` throw
    // NullPointerException, so no client object is created.
    public val manager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)!!

    // The platform call is never made here; this always ends by throwing.
    public suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {
        suspendCancellableCoroutine<Unit> {
            ApiCompat.deletionRequestBuilder()
            throw NullPointerException()
        }
    }

    // The function resumes with the status Int that the platform sends to the outcome receiver.
    public suspend fun getMeasurementApiStatus(): Int =
        suspendCancellableCoroutine<Int> { continuation ->
            manager.getMeasurementApiStatus(
                Runnable::run, continuation.asOutcomeReceiver()
            )
        }

    // A null `inputEvent` is passed to the platform as is.
    public suspend fun registerSource(
        uri: Uri,
        inputEvent: InputEvent?,
    ) {
        // The value delivered to the receiver is discarded, and the function returns once the
        // platform reports.
        suspendCancellableCoroutine<Any> { continuation ->
            manager.registerSource(uri, inputEvent, Runnable::run, continuation.asOutcomeReceiver())
        }
    }

    // Like `registerSource`, this waits for the platform's outcome and discards the delivered
    // value.
    public suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any> {
            manager.registerTrigger(trigger, Runnable::run, it.asOutcomeReceiver())
        }
    }

    // The platform call is never made here; this always ends by throwing.
    public suspend fun registerWebSource(request: WebSourceRegistrationRequest) {
        suspendCancellableCoroutine<Unit> {
            ApiCompat.webSourceRequestBuilder()
            throw NullPointerException()
        }
    }

    // The platform call is never made here; this always ends by throwing.
    public suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest) {
        suspendCancellableCoroutine<Unit> {
            ApiCompat.webTriggerRequestBuilder()
            throw NullPointerException()
        }
    }
}
