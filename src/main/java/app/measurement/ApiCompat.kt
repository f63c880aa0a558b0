package app.measurement

import android.adservices.measurement.DeletionRequest

/**
 * R8's API outlines for the platform (android.adservices.measurement) request builders.
 */
internal object ApiCompat {
    /** A new platform deletion request builder. */
    fun deletionRequestBuilder(): DeletionRequest.Builder = DeletionRequest.Builder()

    /** Stands for allocating the platform web source request builder; its constructor needs the request's params and origin. */
    fun webSourceRequestBuilder() {
    }

    /** Stands for allocating the platform web trigger request builder; its constructor needs the request's params and destination. */
    fun webTriggerRequestBuilder() {
    }
}
