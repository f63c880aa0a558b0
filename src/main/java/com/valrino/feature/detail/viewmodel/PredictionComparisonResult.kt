package com.valrino.feature.detail.viewmodel

/** How the user's predicted score compares with the final score; [title] is shown on the match card. */
enum class PredictionComparisonResult(val title: String) {
    /**
     * CORRECT_WINNER_HOME and CORRECT_WINNER_AWAY share one title, so the card can't tell them
     * apart.
     */
    EXACT_PREDICTION("پیش‌بینی دقیق"),
    CORRECT_DIFFERENCE("تفاضل گل درست"),
    CORRECT_WINNER_HOME("برنده درست"),
    CORRECT_WINNER_AWAY("برنده درست"),
    JUST_PREDICTED("پیش‌بینی ثبت شد"),
}
