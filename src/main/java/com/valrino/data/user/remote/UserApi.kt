package com.valrino.data.user.remote

import com.valrino.core.model.NetworkResponse
import com.valrino.data.user.model.request.NoticeRequest
import com.valrino.data.user.model.request.UpdateProfileRequest
import com.valrino.data.user.model.request.UpdateUserNameRequest
import com.valrino.data.user.model.response.GetCodeResponse
import com.valrino.data.user.model.response.TeamResponse
import com.valrino.data.user.model.response.UpdateProfileResponse
import com.valrino.data.user.model.response.UpdateUsernameResponse
import com.valrino.data.user.model.response.UserInfoResponse
import com.valrino.data.user.model.response.UserProfileDataResponse
import com.valrino.data.user.model.response.VerifyCodeResponse
import app.network.result.ApiError
import result.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Suspend functions returning Result<ApiError, ...> rather than throwing; errors reach callers as
 * Failure values. Only syncAccountVerifyCode, getVerifyCode and getUserInfo wrap their payload in
 * NetworkResponse, so the others are read without that envelope.
 */
interface UserApi {
    /**
     * Update user profile
     *
     * @param body UpdateProfileRequest
     * @return UpdateProfileResponse
     */
    @POST("v1/user/user/update_user_profile")
    suspend fun updateProfile(@Body body: UpdateProfileRequest): Result<ApiError, UpdateProfileResponse>

    /**
     * Change chat username
     *
     * @param body UpdateUserNameRequest
     * @return UpdateUsernameResponse
     */
    @POST("v1/user/user/change_username_chat")
    suspend fun changeUsernameChat(@Body body: UpdateUserNameRequest): Result<ApiError, UpdateUsernameResponse>

    /**
     * Exchanges a code for a login; the code is placed in the URL path, so it must be non-empty
     * and free of slashes. ref_type is fixed to tv, matching getVerifyCode.
     */
    @GET("v1/user/authenticate/sync_account_verify/code/{code}/ref_type/tv")
    suspend fun syncAccountVerifyCode(@Path("code") code: String): Result<ApiError, NetworkResponse<VerifyCodeResponse>>

     /**
     * Unfollow team
     * @param teamId String
     * @return Array<String>
     */
    @POST("v1/sport/sport/unfollow_team")
    suspend fun unfollowTeam(@Query("team_id") teamId: String): Result<ApiError, Array<String>>

     /**
     * Change username
     * @param username String
     * @return UpdateProfileResponse
     */
    @POST("v1/user/user/change_username")
    suspend fun changeUsername(@Query("username") username: String): Result<ApiError, UpdateProfileResponse>
    
    /**
     * Get users interested teams
     * @return List<TeamResponse>
     */
    @GET("v1/user/user/get_user_follow_data")
    suspend fun getUserFollowData(): Result<ApiError, List<TeamResponse>>

    /**
     * Get user profile information
     * @return UserProfileDataResponse
     */
    @GET("v1/sport/sport/user_profile_data")
    suspend fun getUserProfileData(): Result<ApiError, UserProfileDataResponse>

    /**
     * Remove user profile photo
     * @return UpdateProfileResponse
     */
    @POST("v1/user/user/remove_user_profile_photo")
    suspend fun removeProfilePhoto(): Result<ApiError, UpdateProfileResponse>

    /**
     * Get verify code
     * @return GetCodeResponse
     */
    @GET("v1/user/authenticate/get_verify_code/ref_type/tv")
    suspend fun getVerifyCode(): Result<ApiError, NetworkResponse<GetCodeResponse>>

    /**
     * Get user info
     * @return UserInfoResponse
     */
    @GET("v1/user/user/information")
    suspend fun getUserInfo(): Result<ApiError, NetworkResponse<UserInfoResponse>>
    
    /**
     * Set user notice settings
     * @param body NoticeRequest
     * @return String
     */
    @POST("v1/sport/sport/set_user_noty")
    suspend fun setUserNotice(@Body body: NoticeRequest): Result<ApiError, String>

    /**
     * Sends the team id as a query parameter rather than a body, like unfollowTeam, and returns
     * the same Array<String> result type.
     */
    @POST("v1/sport/sport/follow_team")
    suspend fun followTeam(@Query("team_id") teamId: String): Result<ApiError, Array<String>>

}
