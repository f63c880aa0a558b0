/*
 * Fetches the user profile from the remote API and builds a UserData for the given AppConfig. Team
 * lists are converted with getTeamList against the config, default photos are sorted and one
 * marked selected, and the notice settings become booleans. A Failure is returned unchanged.
 */
package com.valrino.domain.user.usecase

import listutils.toItemList
import com.valrino.core.model.AppConfig
import com.valrino.data.user.model.request.NoticeState
import com.valrino.data.user.repository.UserInfoRepository
import com.valrino.domain.user.model.DefaultPhoto
import com.valrino.domain.user.model.SettingItem
import com.valrino.domain.user.model.UserData
import kotlinx.collections.immutable.persistentListOf
import mapper.getTeamList
import result.Failure
import result.Result2
import result.Success

class GetUserDataUseCase(private val repository: UserInfoRepository) {

    suspend operator fun invoke(configList: AppConfig): Result2<UserData> {
        return when (val result = repository.remoteDataSource.api.getUserProfileData()) {
            is Failure -> result
            is Success -> {
                // the first team of the list starts out selected
                val teamList = result.data.allSports?.let {
                    // A null allSports yields an empty persistent list rather than null.
                    it.getTeamList(configList).mapIndexed { index, team ->
                        if (index == 0) team.copy(selected = true) else team
                    }.toItemList()
                } ?: persistentListOf()

                // Every followed team is marked selected; when followedTeamResponses is null,
                // followedTeams stays null instead of becoming an empty list.
                val followTeamList = result.data.followedTeamResponses?.getTeamList(configList)?.mapIndexed { _, team ->
                    team.copy(selected = true)
                }?.toItemList()?.toItemList()


                // Photos are sorted by ascending priority, so priorities 3, 1, 2 come out as 1, 2,
                // 3; sortedBy is stable, so equal priorities keep their response order.
                val defaultPhotoList =
                    result.data.defaultPictureList.map {
                        DefaultPhoto(
                            id = it.id,
                            url = it.url,
                            priority = it.priority
                        )
                    }.sortedBy { it.priority }
                        .map {
                            // Only photos whose id equals defaultPhotoId are selected; if none
                            // matches, no photo is selected.
                            val isSelected = it.id == result.data.defaultPhotoId
                            if (isSelected) it.copy(selected = true) else it
                        }.toItemList()

                // Each notice flag is true only for NoticeState.YES; any other state maps to
                // false.
                Success(
                    UserData(
                        setting = SettingItem(
                            matchStart = result.data.notice.matchStart == NoticeState.YES,
                            matchResult = result.data.notice.matchResult == NoticeState.YES,
                            matchSummery = result.data.notice.matchSummery == NoticeState.YES
                        ),
                        defaultPhotoId = result.data.defaultPhotoId,
                        referralCount = result.data.referralCount,
                        allSports = teamList,
                        followedTeams = followTeamList,
                        defaultPictureList = defaultPhotoList
                    )
                )
            }
        }
    }
}
