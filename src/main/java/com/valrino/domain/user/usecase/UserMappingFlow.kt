/*
 * Adapts a FlowCollector of User so it can collect UserDTO values: each emitted UserDTO is copied
 * field by field into a User and forwarded to upstream.
 */
package com.valrino.domain.user.usecase

import com.valrino.data.user.model.UserDTO
import com.valrino.domain.user.model.User
import kotlinx.coroutines.flow.FlowCollector

class UserMappingFlow(private val upstream: FlowCollector<User>) : FlowCollector<UserDTO> {
    /**
     * Suspends until the upstream collector has handled the mapped value, so a slow collector also
     * slows the producer.
     */
    override suspend fun emit(value: UserDTO) {
        upstream.emit(
            User(
                jwt = value.jwt,
                userId = value.userId,
                username = value.username,
                mobileNumber = value.mobileNumber,
                picture = value.picture
            )
        )
    }
}
