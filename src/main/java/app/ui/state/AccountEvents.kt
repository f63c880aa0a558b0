package app.ui.state

/** The account calls need a signed-in user: the screen sends the user to login. */
data object LoginRequired : UiEvent()

/** The user data was cleared: the screen leaves the account. */
data object LoggedOut : UiEvent()
