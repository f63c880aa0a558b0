package com.valrino.data.user.repository

import androidx.datastore.core.DataStore
import com.valrino.data.user.model.UserDTO
import com.valrino.data.user.model.response.UserInfoResponse
import com.valrino.data.user.remote.UserRemoteDataSource
import result.Result2

class UserInfoRepository(
    val dataStore: DataStore<UserDTO>,
    val remoteDataSource: UserRemoteDataSource
) {

    /**
     * Only a Success result overwrites the cached user; a failed fetch leaves the stored UserDTO
     * as it was, and the response is returned unchanged either way.
     */
    suspend fun fetchAndCacheUserInfo(): Result2<UserInfoResponse> {
        val response = remoteDataSource.getUserInfo()
        if (response is Result2.Success) {
            val data = response.data

            /** cache user */
            val user = UserDTO(
                "",
                data.userId,
                data.picture ?: "",
                data.username,
                data.mobile
            )
            // Replaces the whole stored value rather than merging, so fields not taken from the
            // response are reset on every successful fetch.
            dataStore.updateData { user }
        }
        return response
    }
}
