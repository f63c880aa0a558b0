package callback

/** A callback that takes one value. */
typealias Consumer = (Any?) -> Unit
