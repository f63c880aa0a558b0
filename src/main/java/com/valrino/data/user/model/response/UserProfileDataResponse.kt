package com.valrino.data.user.model.response

import com.valrino.data.user.model.request.NoticeRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * User profile data response
 */
@JsonClass(generateAdapter = false)
data class UserProfileDataResponse(
    @param:Json(name = "user_noty") @property:Json(name = "user_noty") val notice: NoticeRequest,
    @param:Json(name = "all_sport") @property:Json(name = "all_sport") val allSports: List<TeamResponse>?,
    @param:Json(name = "user_default_pic") @property:Json(name = "user_default_pic") val defaultPhotoId: String,
    @param:Json(name = "user_invite_count") @property:Json(name = "user_invite_count") val referralCount: String,
    @param:Json(name = "user_follows_team") @property:Json(name = "user_follows_team") val followedTeamResponses: List<TeamResponse>?,
    @param:Json(name = "profile_pic_list") @property:Json(name = "profile_pic_list") val defaultPictureList: List<DefaultPhotoResponse>
)
