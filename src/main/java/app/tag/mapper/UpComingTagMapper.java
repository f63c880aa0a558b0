/*
 * Maps an upcoming-match DTO into TagData.UpComing. Its match data becomes match items through the
 * shared extension, using the mobile flag and a callback that builds each detail title through the
 * resource provider, and the result is an immutable list.
 */
package app.tag.mapper;

import resource.ResourceProvider;

import itemlists.ItemLists;

import com.valrino.core.model.AppConfig;
import com.valrino.core.model.extension.MatchExtKt;
import com.valrino.data.category.model.response.tag.TagDto;
import com.valrino.data.category.model.response.tag.UpComingMatchDTO;
import com.valrino.domain.category.model.TagData;

public final class UpComingTagMapper implements TagDataMapper {
    public final AppConfig appConfig;
    public final ResourceProvider source;

    public UpComingTagMapper(ResourceProvider source, AppConfig appConfig) {
        this.source = source;
        this.appConfig = appConfig;
    }

    @Override
    public TagData map(TagDto dto) {
        UpComingMatchDTO upComingMatchDTO = (UpComingMatchDTO) dto;
        // The lambda reads this.source when it is called, so titles use the provider given to the
        // constructor.
        return new TagData.UpComing(ItemLists.toItemList((Iterable) MatchExtKt.toMatchItem(upComingMatchDTO.getData(), this.appConfig.isMobile(), detail -> MatchExtKt.toMatchDetailsTitle(detail, this.source))));
    }
}
