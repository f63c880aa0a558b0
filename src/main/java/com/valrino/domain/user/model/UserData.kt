/*
 * Groups the user's settings, referral count, default photo id, sports, optional followed teams
 * and default pictures.
 */
package com.valrino.domain.user.model

import collection.ItemList

data class UserData(
    val setting: SettingItem,
    val referralCount: String,
    val defaultPhotoId: String,
    val allSports: ItemList<Team>,
    val followedTeams: ItemList<Team>?,
    val defaultPictureList: ItemList<DefaultPhoto>
)
