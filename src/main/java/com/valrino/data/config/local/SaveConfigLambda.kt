/*
 * Copies afcn and the login URL from the app config into a preference edit, leaving adid and the
 * multi-language flag untouched.
 */
package com.valrino.data.config.local

import androidx.datastore.preferences.core.MutablePreferences
import com.valrino.data.config.model.response.ConfigDTO

fun MutablePreferences.saveConfig(config: ConfigDTO.AppConfigDTO) {
    set(key = ConfigPreferenceKeys.afcnKey, value = config.afcn)
    set(key = ConfigPreferenceKeys.loginUrlKey, value = config.loginUrl)
}
