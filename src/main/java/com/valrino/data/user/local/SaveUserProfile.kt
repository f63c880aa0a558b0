package com.valrino.data.user.local

import androidx.datastore.preferences.core.MutablePreferences
import com.valrino.data.user.model.UserDTO

/**
 * Saves the user's profile data to the preference store, leaving the stored JWT unchanged.
 */
fun MutablePreferences.saveUserProfile(user: UserDTO) {
    // The JWT key is not written here, so a profile refresh keeps the current token.
    this[UserPreferenceKeys.userNameKey] = user.username
    this[UserPreferenceKeys.mobileKey] = user.mobileNumber
    // A null user id is stored as an empty string.
    this[UserPreferenceKeys.userIdKey] = user.userId.orEmpty()
    this[UserPreferenceKeys.pictureKey] = user.picture
}
