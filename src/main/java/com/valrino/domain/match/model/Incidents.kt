/*
 * Wraps a match's incidents, of any IncidentTypeData kind, in one ItemList.
 */
package com.valrino.domain.match.model

import collections.ItemList

data class Incidents(
    val incidents: ItemList<IncidentTypeData>
)
