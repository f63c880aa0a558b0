/*
 * Holds a reusable reference to the displayName property of TeamTabData.
 */
package com.valrino.designsystem.component.mobile

import com.valrino.designsystem.model.TeamTabData

internal val displayNamePropertyRef = TeamTabData::displayName
