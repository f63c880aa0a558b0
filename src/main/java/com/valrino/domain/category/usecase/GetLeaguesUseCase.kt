/*
 * Requests league entries for the given tag ids and builds a slider ItemList from them with
 * ItemList.fromSliderData, passing the sport id, the requested ids and whether the device is
 * mobile; a Failure is returned as is.
 */
package com.valrino.domain.category.usecase

import com.valrino.core.model.AppConfig
import com.valrino.data.category.model.request.GetTeamRequest
import com.valrino.data.category.repository.CategoryRepositoryImpl
import com.valrino.domain.category.model.Category
import com.valrino.domain.category.model.ItemList
import javax.inject.Inject

class GetLeaguesUseCase @Inject constructor(
    private val appConfig: AppConfig,
    private val repository: CategoryRepositoryImpl
) {

    /**
     * forceRefresh is handed to the repository unchanged; ids serve both as the request tags and
     * as input to fromSliderData.
     */
    suspend fun fetchLeagues(forceRefresh: Boolean, sportId: String, ids: List<String>): Results.Result<ItemList<Category>> {
        return repository.getTeams(
            forceRefresh,
            GetTeamRequest(type = "league", tags = ids)
        ).let {
            when (it) {
                is Results.Success -> Results.Success(
                    ItemList.fromSliderData(
                        sportId,
                        it.value,
                        ids,
                        appConfig.isMobile()
                    )
                )

                is Results.Failure -> it
            }
        }
    }
}
