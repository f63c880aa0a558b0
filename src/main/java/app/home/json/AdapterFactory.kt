/*
 * Supplies Moshi with one kind of adapter per factory instance, chosen by its kind number.
 */
package app.home.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valrino.config.adapter.SafeEnumJsonAdapter
import com.valrino.core.model.HomeDataResponse
import java.lang.reflect.Type

/**
 * The app's Moshi factories, picked by [kind]: 0 home sections, 1 enums (unknown values read as
 * null), 2 Kotlin classes by reflection.
 */
class AdapterFactory(private val kind: Int) : JsonAdapter.Factory {
    private val reflective = KotlinJsonAdapterFactory()

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Kind 2 hands every type, annotated or not, to the reflective Kotlin factory.
        if (kind == 2) return reflective.create(type, annotations.toMutableSet(), moshi)
        // Kinds 0 and 1 adapt only unannotated types; returning null lets Moshi try its next
        // factory.
        if (annotations.isNotEmpty()) return null
        val rawType = Types.getRawType(type)
        return when (kind) {
            // Matching is on the raw type, so with kind 0 a List of HomeDataResponse has raw type
            // List and gets no adapter here.
            0 -> if (rawType == HomeDataResponse::class.java) HomeDataResponseJsonAdapter(moshi) else null
            else -> if (rawType.isEnum) SafeEnumJsonAdapter(rawType as Class<Nothing>) else null
        }
    }
}
