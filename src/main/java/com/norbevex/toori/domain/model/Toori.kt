/*
 * Domain form of a Toori record, holding the same fields as TooriDTO.
 */
package com.norbevex.toori.domain.model

data class Toori(
    val id: Long,
    val date: Long,
    val trace: String,
    val header: String,
    val message: String
)
