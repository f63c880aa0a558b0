/*
 * Requests team-type entries for the given tag ids and turns them into a slider ItemList with
 * ItemList.fromSliderData, using the sport id, the same ids and the mobile flag from AppConfig; a
 * Failure passes through unchanged.
 */
package com.valrino.domain.category.usecase

import com.valrino.core.model.AppConfig
import com.valrino.data.category.model.request.GetTeamRequest
import com.valrino.data.category.repository.CategoryRepositoryImpl
import com.valrino.domain.category.model.Category
import com.valrino.domain.category.model.ItemList
import javax.inject.Inject

class GetTeamsUseCase @Inject constructor(
    private val appConfig: AppConfig,
    private val repository: CategoryRepositoryImpl
) {

    suspend fun fetchTeams(forceRefresh: Boolean, sportId: String, ids: List<String>): Results.Result<ItemList<Category>> {
        // The request type "team" is what separates this from the league use case; forceRefresh is
        // forwarded as given.
        return repository.getTeams(
            forceRefresh,
            GetTeamRequest(type = "team", tags = ids)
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
