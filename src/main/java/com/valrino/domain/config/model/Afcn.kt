/*
 * Holds a single string id in its own type; equality compares only that id.
 */
package com.valrino.domain.config.model

data class Afcn(val id: String)
