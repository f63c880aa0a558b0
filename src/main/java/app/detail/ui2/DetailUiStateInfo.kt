package app.detail.ui2

import androidx.annotation.DrawableRes
import com.valrino.feature.detail.R
import com.valrino.feature.detail.model.DetailUiState

/** One label with its icon under the match header. */
data class InfoItem(val label: String, @DrawableRes val icon: Int)

/** Whether the user is to be reminded of this match. */
internal val DetailUiState.isReminderSet: Boolean get() = enabledRemindMatch

/** Whether the header offers the prediction button. */
internal val DetailUiState.hasPrediction: Boolean get() = showPredictionButton

/** The start time and the reporter, where the match has them. */
internal val DetailUiState.infoItems: List<InfoItem>
    get() = listOfNotNull(
        persianStartTime.takeIf { it.isNotBlank() }?.let { InfoItem(it, R.drawable.clock) },
        reporterName?.takeIf { it.isNotBlank() }?.let { InfoItem(it, R.drawable.microphone) },
    )
