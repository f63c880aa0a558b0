package com.valrino.domain.user.usecase

import com.valrino.data.user.repository.UserInfoRepository
import com.google.android.gms.internal.measurement.ChatDataSource

/**
 * وظیفه ی این کلاس پاک شدن اطلاعات کاربر و خارج کردن کاربر از پروفایلش است
 * */

class ClearUserDataUseCase(
    private val repository: UserInfoRepository,
    private val localStore: ChatDataSource
) {

    /**
     * Clears the repository first, then empties the local table through the DAO.
     */
    suspend fun clearUserData() {
        // If this call throws, the local table is not emptied.
        repository.clearUserData()
        // the local store holds the data source whose DAO empties the database table
        localStore.local.chatDao.deleteAll()
    }
}
