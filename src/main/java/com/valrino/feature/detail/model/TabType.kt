/*
 * Lists the seven kinds of tab, such as chat and statistics.
 */
package com.valrino.feature.detail.model

enum class TabType {
    TODAY_MATCH,
    CHAT,
    PREDICTION,
    INFO,
    COMPOSITION,
    STATISTICS,
    INCIDENT
}
