/*
 * Wraps a nullable login flag that stays null unless a value is passed.
 */
package com.valrino.domain.user.model

data class LoginStatus(val isLogin: Boolean? = null)
