/*
 * Describes one photo choice by id, url and priority text, unselected by default.
 */
package com.valrino.domain.user.model

data class DefaultPhoto(val id: String, val url: String, val priority: String, val selected: Boolean = false)
