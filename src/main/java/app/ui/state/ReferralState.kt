/*
 * Holds a referral count and a user id, both kept as strings.
 */
package app.ui.state

data class ReferralState(val count: String, val userId: String)
