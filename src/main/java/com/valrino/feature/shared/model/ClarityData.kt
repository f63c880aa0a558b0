/*
 * Holds Clarity identifiers; customUserId uses the mobile number unless it is null or blank,
 * otherwise appId.
 */
package com.valrino.feature.shared.model

data class ClarityData(
    val appId: String?,
    val userId: String?,
    val mobileNumber: String?,
    val projectId: String = "YOUR_CLARITY_PROJECT_ID"
) {
    val customUserId = mobileNumber.takeUnless { it.isNullOrBlank() }
        ?: appId
}
