/*
 * A property reference to Language.matchId, usable as a (Language) -> Int selector.
 */
package com.valrino.feature.player.ui.tv

import com.valrino.core.model.Language
import kotlin.reflect.KProperty1

val LanguageMatchIdRef: KProperty1<Language, Int> = Language::matchId
