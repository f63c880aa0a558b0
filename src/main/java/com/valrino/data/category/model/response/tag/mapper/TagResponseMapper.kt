/*
 * Base class for the tag mappers. Callers pass an argument array, and each subclass decodes its
 * first element into a TagDto.
 */
package com.valrino.data.category.model.response.tag.mapper

import com.valrino.data.category.model.response.tag.TagDto
import com.squareup.moshi.JsonDataException
import timber.log.Timber

abstract class TagResponseMapper {

    /**
     * Only the first element is decoded, and an empty array hands null to the subclass.
     */
    fun map(args: Array<Any>): TagDto? = try {
        map(args.firstOrNull())
    } catch (exception: JsonDataException) {
        Timber.e(exception)
        null
    }

    abstract fun map(arg: Any?): TagDto?
}
