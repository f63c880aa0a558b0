/*
 * Fetches and stores the remote config, then maps it into a domain Config; a Failure is passed
 * through unchanged.
 */
package com.valrino.domain.config.usecase

import itemlists.ItemLists
import com.valrino.core.model.Event
import com.valrino.data.config.repository.ConfigRepository
import com.valrino.domain.config.model.Config
import com.valrino.domain.config.model.RemoteConfig
import com.valrino.domain.config.model.Social
import com.valrino.domain.config.model.Update
import network.Failure
import network.NetworkResult
import network.Success

class GetConfigUseCase(
    private val repository: ConfigRepository,
) {
    suspend fun getConfig(): NetworkResult<Config> {
        return when (val result = repository.fetchAndStoreConfig()) {
            is Success -> {
                val configDTO = result.data
                // These writes to shared RemoteConfig state happen before the result is returned,
                // and only on Success, so a Failure leaves the earlier base URL and loader flag in
                // place.
                RemoteConfig.baseUrl = configDTO.appConfig.basePathUrl
                RemoteConfig.useInternalAdsLoader = configDTO.appConfig.useInternalAdsLoader
                val extra = configDTO.appConfig.let {
                    val extraMenuData = it.extraMenuData
                    // The extra menu event exists only when extraMenu is exactly true and its data
                    // is present; otherwise event is null.
                    if (it.extraMenu == true && extraMenuData != null) {
                        Event(extraMenuData.url, extraMenuData.icon, extraMenuData.title)
                    } else null
                }
                Success(
                    Config(
                        event = extra,
                        update = configDTO.update?.let {
                            // Update stays null when the response carries no update.
                            Update(it.version, it.fileUrl, it.showType, it.storeUrl, it.changeLog, it.forceUpdate)
                        },
                        maxFollowCount = configDTO.appConfig.maxFollowCount,
                        liveRefreshTime = configDTO.appConfig.liveRefreshTime,
                        socials = ItemLists.toItemList((configDTO.socials ?: emptyList()).map { Social(it.url, it.icon) })
                    )
                )
            }
            is Failure -> result
        }
    }
}
