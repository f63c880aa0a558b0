/*
 * Exposes the stored user session from a Preferences DataStore as a cold flow of `UserDTO`. Read
 * errors go to `recoverUserError`, and each stored snapshot is mapped to a user by
 * `UserPreferencesMapper`.
 */
package com.valrino.data.user.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.valrino.data.user.model.UserDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/** The stored user session: reads go through [recoverUserError] and [UserPreferencesMapper]. */
class UserLocalDataSource(val dataStore: DataStore<Preferences>) {
    /**
     * `flow {}` is cold, so each collector starts its own read of `dataStore.data`. `this` is the
     * collector of this flow, which the mapper emits mapped users into.
     */
    val userFlow: Flow<UserDTO> = flow { dataStore.data.catch { recoverUserError(it) }.collect(UserPreferencesMapper(this)) }
}
