package mapper

import com.valrino.core.model.AppConfig
import com.valrino.data.user.model.response.TeamResponse
import com.valrino.domain.user.model.Team

/** Maps team responses to unselected teams; mobile takes the medium logo, TV the large one. */
fun List<TeamResponse>.getTeamList(config: AppConfig): List<Team> = map {
    // A missing logo of the needed size falls back to the tag picture, then to an empty string.
    Team(
        id = it.id,
        tagName = it.tagName,
        persianTagName = it.persianTagName,
        picture = (if (config.isMobile()) it.mediumLogo else it.largeLogo) ?: it.tagPicture.orEmpty()
    )
}
