package app.ui.state

/**
 * Where the profile photo is being picked from.
 */
enum class MediaState { DEFAULT_PHOTO }
