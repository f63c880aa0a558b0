/*
 * Loads the sport entries from the repository and turns each into a Category, which is then
 * wrapped in an ItemList; a Failure is returned untouched.
 */
package com.valrino.domain.category.usecase

import com.valrino.core.model.AppConfig
import com.valrino.data.category.model.request.GetTeamRequest
import com.valrino.data.category.repository.CategoryRepositoryImpl
import com.valrino.domain.category.model.Category
import com.valrino.domain.category.model.ItemList
import com.valrino.domain.category.model.imageUrl
import javax.inject.Inject

class GetSportsUseCase @Inject constructor(
    private val appConfig: AppConfig,
    private val repository: CategoryRepositoryImpl
) {

    /**
     * forceRefresh is forwarded to the repository unchanged; nothing in this class caches results.
     */
    suspend fun fetchSports(forceRefresh: Boolean): Results.Result<ItemList<Category>> {
        // Tags are null here, whereas the team and league use cases pass a list of ids.
        return repository.getTeams(
            forceRefresh, GetTeamRequest(type = "sport", tags = null)
        ).let {
            when (it) {
                is Results.Success -> {
                    // Sport code comes from tagName and title from fTagName; the image depends on
                    // whether the device is mobile.
                    val sports = it.value.map { team ->
                        Category(
                            id = team.id,
                            tags = team.tagName,
                            name = team.fTagName,
                            picture = team.imageUrl(appConfig.isMobile()),
                            backgroundUrl = team.backgroundUrl ?: ""
                        )
                    }
                    // The repository's order is kept; a missing backgroundUrl becomes an empty
                    // string rather than null.
                    Results.Success(ItemList.fromList(sports))
                }

                is Results.Failure -> it
            }
        }
    }
}
