/*
 * Builds a domain Poll from its DTO. The option results are summed into a total that becomes the
 * poll's vote count and is also passed to every option.
 */
package app.chat.mapper

import com.valrino.core.model.chat.Poll
import com.valrino.core.model.chat.PollOption
import com.valrino.core.model.response.PollDTO
import kotlinx.collections.immutable.toImmutableList

object PollMapper {
    /**
     * isOwn sets ended. answer starts empty, and userVoted is true only when the DTO says true, so
     * null counts as false.
     */
    fun PollDTO.toPoll(isOwn: Boolean = false): Poll {
        // For example, results 3 and 5 give 8 votes, and an empty option list gives 0.
        val totalVotes = this.options.sumOf { it.result }

        return Poll(
            answer = "",
            votesCount = totalVotes,
            question = this.question,
            userVoted = this.userVoted == true,
            ended = isOwn,
            options = this.options.map {
                PollOption.new(
                    key = it.key,
                    result = it.result,
                    title = it.title,
                    votesCount = totalVotes,
                )
            }.toImmutableList()
        )
    }
}
