/*
 * Toggles following for one team of a match. selectedTeamValue picks which use case is called with
 * the team id. On success a toast is sent and the follow flag flips for the selected side only,
 * while a failure sends a toast and leaves the state untouched.
 */
package com.valrino.feature.detail.viewmodel

import android.app.Application
import androidx.work.I

import com.valrino.feature.detail.R
import com.valrino.feature.detail.model.DetailsUiEvent
import com.valrino.feature.detail.model.FollowUiState
import com.valrino.feature.account.viewmodel.toText
import result.onFailure
import result.onSuccess

class ToggleFollowLambda(
	private val selectedTeamValue: Boolean,
	private val viewModel: FollowViewModel,
	private val teamId: String,
	private val selectedTeamName: String,
	private val data: FollowUiState,
	private val selectedTeamIsHome: Boolean,
) {

	suspend operator fun invoke() {

		(when (selectedTeamValue) {
			false -> viewModel.referralCodeUseCase.getReferralCode(teamId)
			else -> viewModel.verificationCodeUseCase.getVerificationCode(teamId)
		}).onSuccess {
			viewModel.eventChannel.trySend(
				DetailsUiEvent.Toast(
					message = if (selectedTeamValue) I.z(
						viewModel, R.string.select_team_positive_label, selectedTeamName,
					) else I.z(
						viewModel, R.string.select_team_negative_label, selectedTeamName,
					)
				)
			)
			// This is built from the data snapshot, not the current followState. For example, a
			// home selection with selectedTeamValue false sets isFollowedHomeTeam to true and
			// keeps the away flag.
			viewModel.followState.value = data.copy(
				isFollowedHomeTeam =
					if (selectedTeamIsHome) selectedTeamValue.not() else data.isFollowedHomeTeam,
				isFollowedAwayTeam =
					if (selectedTeamIsHome.not()) selectedTeamValue.not() else data.isFollowedAwayTeam,
			)
		}.onFailure {
			viewModel.eventChannel.trySend(
				DetailsUiEvent.Toast(it.toText(viewModel.getApplication<Application>()))
			)
		}
	}
}
