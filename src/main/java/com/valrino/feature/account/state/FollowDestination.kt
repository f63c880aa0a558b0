package com.valrino.feature.account.state

import kotlinx.serialization.Serializable

/**
 * Navigation route of the follow screen; showAddItem opens it on the add-team list.
 */
@Serializable
data class FollowDestination(val showAddItem: Boolean = false)
