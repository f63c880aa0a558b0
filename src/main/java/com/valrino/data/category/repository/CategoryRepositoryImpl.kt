/*
 * Wraps the category API calls so callers get bare payloads instead of the NetworkResponse
 * envelope. Each list call runs through executeListResult, which turns a Success into just its
 * attributes list and passes a Failure on unchanged with its ApiError. getCategoriesWithMeta
 * repeats the same match by hand because it also returns the response meta.
 */
package com.valrino.data.category.repository

import app.network.result.ApiError
import com.valrino.core.model.MatchVideo
import com.valrino.core.model.Meta
import com.valrino.core.model.NetworkResponse
import com.valrino.data.category.model.request.GetTeamRequest
import com.valrino.data.category.model.response.CategoryResponse
import com.valrino.data.category.model.response.tag.TagResponse
import com.valrino.data.category.remote.CategoryApiService
import result.Failure
import result.Result
import result.Success

class CategoryRepositoryImpl(
    private val api: CategoryApiService,
) {

    /**
     * Runs the call once and keeps only attributes on success, so any meta in the response is
     * dropped here; a Failure is returned as the same object.
     */
    private suspend inline fun <T> executeListResult(
        crossinline block: suspend () -> Result<ApiError, NetworkResponse<List<T>>>,
    ): Result<ApiError, List<T>> {
        return when (val res = block()) {
            is Success -> {
                val payload = res.value as NetworkResponse<List<T>>
                Success(payload.attributes)
            }

            is Failure -> res
        }
    }

    suspend fun getCategories(type: String): Result<ApiError, List<TagResponse>> {
        return executeListResult {
            api.service.getCategories(type = type)
        }
    }

    suspend fun getCategoryItems(categoryId: String): Result<ApiError, List<TagResponse>> {
        return executeListResult {
            api.service.getCategoryItems(categoryId = categoryId)
        }
    }

    /**
     * Returns the categories for the given [type] together with the response meta.
     */
    suspend fun getCategoriesWithMeta(type: String): Result<ApiError, Pair<List<MatchVideo>, Meta>> {
        // Kept out of executeListResult because that helper would throw away meta, which this
        // method returns paired with the list.
        return when (val res = api.service.getCategoriesWithMeta(type = type)) {
            is Success -> {
                val payload = res.value as NetworkResponse<List<MatchVideo>>
                Success(Pair(payload.attributes, payload.meta))
            }

            is Failure -> res
        }
    }

    /**
     * Returns the teams matching the given [request].
     */
    suspend fun getTeams(withDetails: Boolean, request: GetTeamRequest): Result<ApiError, List<CategoryResponse>> {
        // withDetails is forwarded as the service's details flag, and the request object is passed
        // through unchanged.
        return executeListResult {
            api.service.getTeams(
                details = withDetails,
                request = request
            )
        }
    }

    suspend fun getTeamsByQuery(query: String, category: String): Result<ApiError, List<TagResponse>> {
        return executeListResult {
            api.service.getTeamsByQuery(
                query = query,
                category = category
            )
        }
    }
}
