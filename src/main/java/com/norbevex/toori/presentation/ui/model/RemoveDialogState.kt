package com.norbevex.toori.presentation.ui.model

/**
 * The remove dialog of the toori screens; NONE while it is closed.
 */
enum class RemoveDialogState {
    /**
     * The closed state, and the only value this enum declares.
     */
    NONE,
}
