/*
 * Maps an information tag DTO to TagData.Information through the shared conversion, which also
 * gets the app config's mobile flag.
 */
package app.tag.mapper;

import tagmapping.TagMappersKt;

import com.valrino.core.model.AppConfig;
import com.valrino.data.category.model.response.tag.InformationDTO;
import com.valrino.data.category.model.response.tag.TagDto;
import com.valrino.domain.category.model.TagData;

public final class InformationTagMapper implements TagDataMapper {
    public final AppConfig appConfig;

    public InformationTagMapper(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public TagData map(TagDto dto) {
        // Any other TagDto subtype makes this cast throw ClassCastException.
        InformationDTO informationDTO = (InformationDTO) dto;
        return new TagData.Information(TagMappersKt.toTagInformation(informationDTO, this.appConfig.isMobile()));
    }
}
