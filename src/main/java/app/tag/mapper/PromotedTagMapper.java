/*
 * Maps an information tag DTO to TagData.PromotedTag, using the same conversion and mobile flag as
 * the information mapper but a different wrapper.
 */
package app.tag.mapper;

import tagmapping.TagMappersKt;

import com.valrino.core.model.AppConfig;
import com.valrino.data.category.model.response.tag.InformationDTO;
import com.valrino.data.category.model.response.tag.TagDto;
import com.valrino.domain.category.model.TagData;

public final class PromotedTagMapper implements TagDataMapper {
    public final AppConfig appConfig;

    public PromotedTagMapper(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public TagData map(TagDto dto) {
        // Any other TagDto subtype makes this cast throw ClassCastException.
        InformationDTO informationDTO = (InformationDTO) dto;
        return new TagData.PromotedTag(TagMappersKt.toTagInformation(informationDTO, this.appConfig.isMobile()));
    }
}
