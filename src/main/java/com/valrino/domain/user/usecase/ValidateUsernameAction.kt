/*
 * Checks a candidate username in stages and reports each outcome through the update callback.
 * Length comes first, then whether it is the current name, then the pattern. Only a name passing
 * all three reaches the server. A validating state is pushed before that request, and the server's
 * answer or failure then replaces it.
 */
package com.valrino.domain.user.usecase

import com.valrino.R
import com.valrino.domain.user.model.UpdateProfile
import com.valrino.domain.user.model.UserNameState
import kotlinx.coroutines.flow.MutableStateFlow
import app.network.result.HttpError
import result.Failure
import result.Success

class ValidateUsernameAction(
    private val username: MutableStateFlow<String>,
    private val update: (UserNameState) -> Unit,
    private val owner: UsernameSearchFlow,
    private val isCurrentUsername: (String) -> Boolean
) {

    suspend operator fun invoke(value: String) {
        // Length is read from the username state flow, not from value. For example, "ab" is
        // rejected with 3 given as the minimum in the message.
        if (username.value.length < 3) {
            val message = owner.preferences.stringResource(R.string.invalid_length, 3)
            update(UserNameState(isError = true, description = message))
            return
        }
        // The user's own current name is accepted with no pattern check or request.
        if (isCurrentUsername(value)) {
            update(UserNameState(isError = false, description = ""))
            return
        }
        if (!UsernameSearchFlow.USERNAME_PATTERN.matches(value)) {
            val message = owner.preferences.getString(R.string.invalid_username)
            update(UserNameState(isError = true, description = message))
            return
        }
        update(UserNameState(isError = false, description = "", validating = true))

        when (val result = owner.userRepository.remoteDataSource.api.changeUsername(value)) {
            is Success -> {
                val profile = result.data
                // status is inverted here, so a true status means no error.
                val updateProfile = UpdateProfile(!profile.status, profile.message)
                update(
                    UserNameState(
                        isError = updateProfile.isError,
                        description = updateProfile.description
                    )
                )
            }

            is Failure<*> -> {
                // Errors that are not HttpError leave httpError null, and the description stays
                // empty.
                val error = result.error
                update(
                    UserNameState(
                        isError = true,
                        description = "", httpError = error as? HttpError
                    )
                )
            }
        }
    }
}
