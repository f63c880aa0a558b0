package com.valrino.feature.account.viewmodel

import androidx.datastore.preferences.core.edit
import com.valrino.data.user.local.saveUserData
import com.valrino.data.user.model.UserDTO
import com.valrino.data.user.repository.UserInfoRepository
import com.valrino.domain.user.model.User

/** Stores the signed-in user's session (jwt, id, name, mobile, picture); the jwt replaces the stored one. */
internal suspend fun UserInfoRepository.saveUser(user: User) {
    // DataStore applies the whole edit in one transaction, so a reader never sees the new jwt
    // beside the previous user's id.
    localDataSource.dataStore.edit {
        it.saveUserData(UserDTO(user.jwt, user.userId, user.picture, user.username, user.mobileNumber))
    }
}
