package load

/** Load state of the player screen: login required, ready, or a player error. */
abstract class LoadState
