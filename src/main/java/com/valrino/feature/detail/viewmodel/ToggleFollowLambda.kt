package com.valrino.feature.detail.viewmodel

import androidx.work.I

import com.valrino.feature.detail.R
import com.valrino.feature.detail.model.DetailsUiEvent
import com.valrino.feature.detail.model.FollowUiState
import kotlin.reflect.jvm.internal.impl.resolve.scopes.z_2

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
			// false calls the referral use case, true the verification use case; the result data
			// itself is not read.
			false -> viewModel.referralCodeUseCase.getReferralCode(teamId)
			else -> viewModel.verificationCodeUseCase.getVerificationCode(teamId)
		}).onData {
			viewModel.eventChannel.trySend(
				DetailsUiEvent.Toast(
					text = if (selectedTeamValue) I.z(
						viewModel, R.string.select_team_positive_label, selectedTeamName,
					) else I.z(
						viewModel, R.string.select_team_negative_label, selectedTeamName,
					)
				)
			)
			// Writes a copy of the snapshot passed in, not the current value, so changes made to
			// followState since then are overwritten. The selected side becomes the negation of
			// selectedTeamValue, the other side keeps its snapshot value.
			viewModel.followState.value = data.copy(
				isFollowedHomeTeam =
					if (selectedTeamIsHome) selectedTeamValue.not() else data.isFollowedHomeTeam,
				isFollowedAwayTeam =
					if (selectedTeamIsHome.not()) selectedTeamValue.not() else data.isFollowedAwayTeam,
			)
		}.onError {
			// On error followState is left untouched, so the toggle stays as before.
			viewModel.eventChannel.trySend(
				DetailsUiEvent.Toast(z_2.f(it, viewModel.resources()).message)
			)
		}
	}
}
