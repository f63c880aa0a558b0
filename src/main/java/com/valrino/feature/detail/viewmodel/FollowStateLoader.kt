/*
 * Loads the follow status of a match's two teams for the follow modal. A user who is logged in but
 * not yet following gets the modal and a team fetch that marks the home or away side as followed.
 * A logged-out user only gets a login toast.
 */
package com.valrino.feature.detail.viewmodel

import android.app.Application
import androidx.work.I

import com.valrino.feature.detail.R
import com.valrino.feature.detail.model.DetailsUiEvent
import com.valrino.feature.account.viewmodel.toText
import com.valrino.domain.user.model.Team
import result.Result2
import result.onFailure
import result.onSuccess
import kotlinx.coroutines.flow.update

class FollowStateLoader(
	private val viewModel: FollowViewModel,
	private val homeTeamId: String,
	private val awayTeamId: String,
) {
	suspend operator fun invoke() {
		// A null isLogin passes this check; only an explicit false leads to the login toast.
		if (viewModel.loginStatusUseCase.getLoginStatus().isLogin != false) {
			if (viewModel.isFollowing.not()) {
				viewModel.followState.update {
					it.copy(shouldShowFollowModal = true)
				}
				(viewModel.teamsUseCase.getSports() as Result2<List<Team>?>).onSuccess {
					// This is set only on success, so a failed fetch is repeated on the next call.
					// If both ids are equal, only the home side is marked.
					viewModel.isFollowing = true
					it?.forEach { team ->
						when (team.id) {
							homeTeamId -> viewModel.followState.update { state ->
								state.copy(isFollowedHomeTeam = true)
							}
							awayTeamId -> viewModel.followState.update { state ->
								state.copy(isFollowedAwayTeam = true)
							}
						}
					}
				}.onFailure {
					viewModel.eventChannel.trySend(DetailsUiEvent.Toast(it.toText(viewModel.getApplication<Application>())))
				}
			} else {
				viewModel.followState.update {
					it.copy(shouldShowFollowModal = true)
				}
			}
		} else {
			viewModel.eventChannel.trySend(
				DetailsUiEvent.Toast(message = I.y(viewModel, R.string.should_login_label))
			)
		}
	}
}
