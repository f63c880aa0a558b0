package extensions

import com.valrino.R
import com.valrino.data.match.model.response.IncidentClass

/** The card icon of a card incident's class; other classes have none. */
fun IncidentClass.toCardType(): Int? = when (this) {
    // YELLOW_RED has its own icon. Every other class gives null, so no icon is shown.
    IncidentClass.YELLOW -> R.drawable.ic_yellow_card
    IncidentClass.RED -> R.drawable.ic_red_card
    IncidentClass.YELLOW_RED -> R.drawable.ic_yellow_red_card
    else -> null
}
