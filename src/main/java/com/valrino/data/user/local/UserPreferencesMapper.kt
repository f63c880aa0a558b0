/*
 * Turns each collected Preferences snapshot into a UserDTO and emits it to the wrapped downstream
 * collector.
 */
package com.valrino.data.user.local

import androidx.datastore.preferences.core.Preferences
import com.valrino.data.user.model.UserDTO
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps User Preferences to [UserDTO].
 */
internal class UserPreferencesMapper(
    private val downstream: FlowCollector<UserDTO>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Each absent key becomes an empty string, so the empty preferences that recoverUserError
        // emits give a UserDTO whose five fields are all empty.
        val userInfo = UserDTO(
            jwt = value[UserPreferenceKeys.jwtKey].orEmpty(),
            userId = value[UserPreferenceKeys.userIdKey].orEmpty(),
            picture = value[UserPreferenceKeys.pictureKey].orEmpty(),
            username = value[UserPreferenceKeys.userNameKey].orEmpty(),
            mobileNumber = value[UserPreferenceKeys.mobileKey].orEmpty(),
        )
        downstream.emit(userInfo)
    }
}
