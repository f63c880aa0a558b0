/*
 * Plain pair of date and title strings, with no JSON mapping annotations.
 */
package com.valrino.core.model

data class ScheduleItem(
        val date: String,
        val title: String,
)
