/*
 * Writes all five user fields, including the JWT, into the preferences being edited; unlike
 * saveUserProfile, it overwrites the stored token.
 */
package com.valrino.data.user.local

import androidx.datastore.preferences.core.MutablePreferences
import com.valrino.data.user.model.UserDTO

/**
 * Saves the authenticated user's data to the preference store.
 */
fun MutablePreferences.saveUserData(user: UserDTO) {
    this[UserPreferenceKeys.jwtKey] = user.jwt
    this[UserPreferenceKeys.userNameKey] = user.username
    this[UserPreferenceKeys.mobileKey] = user.mobileNumber
    // A null userId is stored as an empty string.
    this[UserPreferenceKeys.userIdKey] = user.userId.orEmpty()
    this[UserPreferenceKeys.pictureKey] = user.picture
}
