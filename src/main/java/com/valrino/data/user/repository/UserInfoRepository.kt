package com.valrino.data.user.repository

import androidx.datastore.preferences.core.edit
import com.valrino.data.user.local.ClearUserPreferences
import com.valrino.data.user.local.UserLocalDataSource
import com.valrino.data.user.local.saveUserProfile
import com.valrino.data.user.model.UserDTO
import com.valrino.data.user.model.response.UserInfoResponse
import com.valrino.data.user.remote.UserRemoteDataSource
import kotlinx.coroutines.flow.Flow
import result.Result2
import result.Success

class UserInfoRepository(
    val localDataSource: UserLocalDataSource,
    val remoteDataSource: UserRemoteDataSource
) {

    /**
     * Only a Success result overwrites the cached user; a failed fetch leaves the stored UserDTO
     * as it was, and the response is returned unchanged either way.
     */
    suspend fun fetchAndCacheUserInfo(): Result2<UserInfoResponse> {
        val response = remoteDataSource.getUserInfo()
        if (response is Success) {
            val data = response.data

            /** cache user */
            val user = UserDTO(
                "",
                data.userId,
                data.picture ?: "",
                data.username,
                data.mobile
            )
            // The profile fields come from the response; the stored JWT is kept.
            localDataSource.dataStore.edit { it.saveUserProfile(user) }
        }
        return response
    }

    /** The stored user session, one value per change. */
    fun getUserData(): Flow<UserDTO> = localDataSource.userFlow

    /** Logs the user out: every stored user key, the jwt included, is removed. */
    suspend fun clearUserData() {
        localDataSource.dataStore.edit(ClearUserPreferences.clearFunction)
    }
}
