package com.valrino.feature.detail.model

import com.valrino.domain.match.model.IncidentTypeData
import kotlinx.collections.immutable.ImmutableList

/**
 * The incidents are held as one ImmutableList value with no default, so callers always pass it.
 */
data class IncidentUiState(
    val incidents: ImmutableList<IncidentTypeData>
)
