/*
 * Retrofit declarations for the tag endpoints: tag pages and items, tag videos, team lists and a
 * nested-tag search. Each suspend call returns a `Result` that carries either an `ApiError` or the
 * payload inside `NetworkResponse`. The repository reaches these calls through
 * `CategoryApiService`.
 */
package com.valrino.data.category.remote

import app.network.result.ApiError
import com.valrino.core.model.MatchVideo
import com.valrino.core.model.NetworkResponse
import com.valrino.data.category.model.request.GetTeamRequest
import com.valrino.data.category.model.response.CategoryResponse
import com.valrino.data.category.model.response.tag.TagResponse
import result.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Tag pages, tag videos and team lists; every call wraps its payload in NetworkResponse.
 */
interface CategoryApi {

    /**
     * `type` goes out as the "type" query parameter and picks which tag page is returned.
     */
    @GET("v2/tag/tag/get_tag_page")
    suspend fun getCategories(
        @Query("type") type: String
    ): Result<ApiError, NetworkResponse<List<TagResponse>>>

    /**
     * `categoryId` is sent under the snake_case query name "category_id".
     */
    @GET("v2/tag/tag/get_tag_items")
    suspend fun getCategoryItems(
        @Query("category_id") categoryId: String
    ): Result<ApiError, NetworkResponse<List<TagResponse>>>

    /**
     * The meta of the response carries the next page.
     */
    @GET("v2/tag/tag/get_tag_videos")
    suspend fun getCategoriesWithMeta(
        @Query("type") type: String
    ): Result<ApiError, NetworkResponse<List<MatchVideo>>>

    /**
     * This is the only POST call. `details` is a query flag, and the `GetTeamRequest` body is
     * written by the Retrofit converter.
     */
    @POST("v2/tag/tag/get_teams")
    suspend fun getTeams(
        @Query("details") details: Boolean,
        @Body request: GetTeamRequest
    ): Result<ApiError, NetworkResponse<List<CategoryResponse>>>

    /**
     * `query` and `category` are both sent as query parameters on a GET request.
     */
    @GET("v2/tag/tag/get_nested_tags")
    suspend fun getTeamsByQuery(
        @Query("query") query: String,
        @Query("category") category: String
    ): Result<ApiError, NetworkResponse<List<TagResponse>>>
}
