/*
 * Yields true only when a stored preference exists and its showMultiLanguage is exactly false; a
 * null preference or a null flag gives false.
 */
package com.valrino.domain.config.usecase

import com.valrino.data.config.repository.ConfigRepository
import kotlinx.coroutines.flow.first

class IsMultiLanguageEnabledUseCase(
    private val repository: ConfigRepository,
) {
    suspend fun isMultiLanguageEnabled(): Boolean {
        return repository.getPreference().first()?.showMultiLanguage == false
    }
}
