package callback

/** A callback without arguments. */
typealias Action = () -> Unit
