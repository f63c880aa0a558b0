package tagmapping

import com.valrino.core.util.normalize
import com.valrino.data.category.model.response.tag.InformationDTO
import com.valrino.domain.category.model.TagInformation

/** Header of a sport, league or team page; mobile takes the mobile background and small icon. */
fun InformationDTO.toTagInformation(isMobile: Boolean): TagInformation = TagInformation(
    id = id,
    tagName = tagName,
    persianTagName = persianTagName.normalize(),
    backgroundUrl = (if (isMobile) backgroundUrl else tvBackgroundUrl).orEmpty(),
    iconUrl = (if (isMobile) iconUrl else largeIconUrl).orEmpty(),
    logoUrl = logoUrl.orEmpty(),
    color = color.orEmpty()
)
