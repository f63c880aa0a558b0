/*
 * Reads the first user held by the local source and wraps its login flag in LoginStatus.
 */
package com.valrino.domain.user.usecase

import com.valrino.data.user.repository.UserInfoRepository
import com.valrino.domain.user.model.LoginStatus
import kotlinx.coroutines.flow.first

class GetLoginStatusUseCase(private val repository: UserInfoRepository) {
    suspend fun getLoginStatus(): LoginStatus {
        // first() suspends until the flow emits once, then stops collecting.
        val user = repository.localDataSource.userFlow.first()
        // With no stored user the flag passed on is null.
        return LoginStatus(user?.isLogin)
    }
}
