/*
 * Groups the event, update, follow limit, live refresh time and social links; event and update may
 * be null.
 */
package com.valrino.domain.config.model

import collections.ItemList

import com.valrino.core.model.Event

data class Config(
    val event: Event?,
    val update: Update?,
    val maxFollowCount: Int,
    val liveRefreshTime: Int,
    val socials: ItemList<Social>
)
