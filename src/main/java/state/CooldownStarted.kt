package state

/** Sent to the chat screen when a sent message starts the slow-mode countdown. */
object CooldownStarted
