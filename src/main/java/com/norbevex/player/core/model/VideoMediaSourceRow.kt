/*
 * Holds one titled row of videos of any item type, keyed by id.
 */
package com.norbevex.player.core.model

import kotlinx.collections.immutable.ImmutableList

data class VideoMediaSourceRow<T>(
    val id: String,
    val title: String,
    val videos: ImmutableList<T>
)
