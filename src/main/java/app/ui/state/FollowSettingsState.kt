package app.ui.state

/** The notification settings screen: the select-all row and the match start, result and summary toggles. */
data class FollowSettingsState(
    val all: SelectAllItem,
    val start: FollowToggleOne,
    val result: FollowToggleTwo,
    val summary: FollowToggleThree,
)
