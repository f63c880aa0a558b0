/*
 * Edits a Preferences DataStore for one id. deleteRating reads the DataStore from the
 * RatingDataSource held in store.value and runs edit with a SaveRatingTimestamp transform built
 * from the id.
 */
package com.valrino.domain.rating.usecase;

import kotlin.Unit;

import androidx.datastore.preferences.core.PreferencesKt;

import androidx.datastore.core.DataStore;

import app.compat.ValueHolder;

import com.google.android.gms.internal.measurement.RatingDataSource;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RatingLocalDataSource {
    public final ValueHolder store;

    public RatingLocalDataSource(ValueHolder store) {
        this.store = store;
    }


    public Object deleteRating(long id, kotlin.coroutines.Continuation continuation) {
        // The store value must be a RatingDataSource, or the cast throws.
        Object result = PreferencesKt.edit((DataStore) ((RatingDataSource) this.store.value).dataStore, new com.valrino.data.rating.local.SaveRatingTimestamp(id), continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Anything but the suspension marker is reported as Unit
        if (result != suspended) {
            result = unit;
        }
        if (result != suspended) {
            result = unit;
        }
        // Returning the suspension marker lets the caller's coroutine wait for the edit. An edit
        // that finishes at once returns its Preferences, which the checks above turn into Unit.
        if (result == suspended) {
            return result;
        }
        return unit;
    }
}
