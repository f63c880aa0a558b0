/*
 * Holds one poll option's vote count and share, and new() works out that share from the poll's
 * vote total.
 */
package com.valrino.core.model.chat

data class PollOption(
    val key: String,
    val result: Int,
    val title: String,
    val percent:Float,
    val percentText: String
){
    companion object{
        fun new(
            key: String,
            result: Int,
            title: String,
            votesCount: Int
        ): PollOption{
            // A zero total gives 0 and avoids dividing by zero, while 3 of 8 votes gives 0.375,
            // which is cut down to the text 37%.
            val percent:Float = if (votesCount == 0) 0.0F else result.toFloat() / votesCount
            val percentText = "${(100 * percent).toInt()}%"
            return PollOption(key, result, title, percent, percentText)
        }
    }
}
