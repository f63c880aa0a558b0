/*
 * Lists the three focusable regions: header, slider and match row.
 */
package com.valrino.feature.category.model

enum class FocusArea {
    HEADER,
    SLIDER,
    MATCH_ROW 
}
