package com.valrino.feature.account.viewmodel

import android.app.Application
import com.norbevex.common.model.toSuccess
import kotlin.reflect.jvm.internal.impl.resolve.scopes.z_2
import kotlinx.coroutines.flow.update
import result.Failure
import result.Success
import uistate.ErrorMessage

class ProfileUpdater(
    private val viewModel: EditProfileViewModel
) {

    suspend operator fun invoke() {
        val response = viewModel.userNameUseCase.checkProfileUpdate()
        // Both results clear isLoading, but only a success triggers a refresh.
        if (response is Success) {
            val item = response.value
            viewModel.events.trySend(ErrorMessage(item.description))
            viewModel.mutableState.update { it.data.defaultIfNull().copy(isLoading = false).toSuccess() }
            viewModel.refreshData()
        }

        if (response is Failure) {
            val e = response.value
            viewModel.mutableState.update { it.data.defaultIfNull().copy(isLoading = false).toSuccess() }
            viewModel.events.trySend(ErrorMessage(z_2.f(e, viewModel.getApplication<Application>()).error))
        }
    }
}
