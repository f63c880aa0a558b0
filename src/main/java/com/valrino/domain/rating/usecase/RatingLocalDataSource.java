package com.valrino.domain.rating.usecase;

import lang.Unit;

import util.KeyEventUtils;

import androidx.datastore.core.l_2;

import app.compat.ValueHolder;

import com.google.android.gms.internal.measurement.T1_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RatingLocalDataSource {
    public final ValueHolder store;

    public RatingLocalDataSource(ValueHolder store) {
        this.store = store;
    }


    public Object deleteRating(long id, continuations.ContinuationFrame continuation) {
        // The store value must be a T1_2 whose b is an l_2, or the cast throws.
        Object result = KeyEventUtils.edit((l_2) ((T1_2) this.store.value).b, new com.valrino.data.rating.local.SaveRatingTimestamp(id, null), continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Anything but the suspension marker is reported as Unit
        if (result != suspended) {
            result = unit;
        }
        if (result != suspended) {
            result = unit;
        }
        // Returning the marker tells the caller this call suspended and will resume through
        // continuation.
        if (result == suspended) {
            return result;
        }
        return unit;
    }
}
