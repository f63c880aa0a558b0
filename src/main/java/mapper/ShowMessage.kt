package mapper

import tagaction.TagAction

/** Shows [message] to the user on the tag screen. */
data class ShowMessage(val message: String) : TagAction
