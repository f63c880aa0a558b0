/*
 * Small navigation helpers: a prefix lookup in a list of strings and the building of deep links
 * from a date range.
 */
package com.valrino.navigation

import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink

object NavigationUtils {
    fun List<String>.substringAfterMatch(string: String): String? {
        // Example: ["id=7", "page=2"] with "page=" gives "2"; when no element matches, the result
        // is null.
        return firstOrNull { it.startsWith(string) }?.removePrefix(string)
    }

    fun buildDeepLinks(startDate: String, endDate: String): List<NavDeepLink> {
        // Each of the five entries takes its pattern from TagDeepLinkBuilder(startDate, endDate).
        return listOf(
            navDeepLink { uriPattern = TagDeepLinkBuilder(startDate,endDate).toString() },
            navDeepLink { uriPattern = TagDeepLinkBuilder(startDate,endDate).toString() },
            navDeepLink { uriPattern = TagDeepLinkBuilder(startDate,endDate).toString() },
            navDeepLink { uriPattern = TagDeepLinkBuilder(startDate,endDate).toString() },
            navDeepLink { uriPattern = TagDeepLinkBuilder(startDate,endDate).toString() },
        )
    }
}
