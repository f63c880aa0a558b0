package com.valrino.domain.user.usecase

import collection.toItemList
import com.valrino.core.model.AppConfig
import com.valrino.data.user.model.request.NoticeState
import com.valrino.data.user.repository.UserInfoRepository
import com.valrino.domain.user.model.DefaultPhoto
import com.valrino.domain.user.model.SettingItem
import com.valrino.domain.user.model.UserData
import kotlinx.collections.immutable.persistentListOf
import mapper.getTeamList
import result.Result

class GetUserDataUseCase(private val repository: UserInfoRepository) {

    /**
     * Builds the profile screen state from one user info fetch; a failure is passed through
     * unchanged.
     */
    suspend operator fun invoke(configList: AppConfig): Result<UserData> {
        return when (val result = repository.getUserInfo()) {
            is Result.Failure -> result
            is Result.Success -> {
                // the first team of the list starts out selected
                val teamList = result.data.allSports?.let {
                    // Only index 0 is marked selected, so an empty sports list gives no selection
                    // and an empty list.
                    it.getTeamList(configList).mapIndexed { index, team ->
                        if (index == 0) team.copy(isSelected = true) else team
                    }.toItemList()
                } ?: persistentListOf()

                // Every followed team is marked selected; if the response has no followed teams
                // the result is null, not empty.
                val followTeamList = result.data.followedTeamResponses?.getTeamList(configList)?.mapIndexed { _, team ->
                    team.copy(isSelected = true)
                }?.toItemList()?.toItemList()


                // Photos are ordered by ascending priority before selection, so the displayed
                // order does not depend on the response order.
                val defaultPhotoList =
                    result.data.defaultPictureList.map {
                        DefaultPhoto(
                            id = it.id,
                            url = it.url,
                            priority = it.priority
                        )
                    }.sortedBy { it.priority }
                        .map {
                            // Only the photo whose id equals defaultPhotoId is flagged; if none
                            // match, no photo is selected.
                            val isSelected = it.id == result.data.defaultPhotoId
                            if (isSelected) it.copy(isSelected = true) else it
                        }.toItemList()

                // Each notification toggle is on only when its state equals NoticeState.YES.
                Result.Success(
                    UserData(
                        settingNotification = SettingItem(
                            isAllowMatchStart = result.data.notice.matchStart == NoticeState.YES,
                            isAllowMatchResult = result.data.notice.matchResult == NoticeState.YES,
                            isAllowMatchSummery = result.data.notice.matchSummery == NoticeState.YES
                        ),
                        defaultPhotoId = result.data.defaultPhotoId,
                        referralCount = result.data.referralCount,
                        teamList = teamList,
                        followTemList = followTeamList,
                        defaultPhotoList = defaultPhotoList
                    )
                )
            }
        }
    }
}
