package callbacks

/** Stands for the Kotlin function type (Boolean) -> Unit. */
typealias Consumer = (Boolean) -> Unit
