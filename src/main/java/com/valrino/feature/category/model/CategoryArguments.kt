/*
 * Holds the constant key string used for the tag argument.
 */
package com.valrino.feature.category.model

object CategoryArguments {
    const val TAG = "tag"
}
