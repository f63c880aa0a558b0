package com.valrino.feature.detail.model

import L8.b_2
import com.valrino.domain.match.model.IncidentTypeData

/**
 * The incidents are held as one b_2 value with no default, so callers always pass it.
 */
data class IncidentUiState(
    val incidents: b_2<IncidentTypeData>
)
