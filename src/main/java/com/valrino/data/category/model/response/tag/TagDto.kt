/*
 * Sealed marker type, so a when over its implementations can be exhaustive.
 */
package com.valrino.data.category.model.response.tag

sealed interface TagDto
