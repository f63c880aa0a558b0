/*
 * Maps a match tag DTO into TagData.Lives. Its match data becomes match items through the shared
 * extension, using the mobile flag and a callback that builds each detail title through the
 * resource provider, and the items are wrapped as an immutable list.
 */
package app.tag.mapper;

import resource.ResourceProvider;

import itemlists.ItemLists;

import com.valrino.core.model.AppConfig;
import com.valrino.core.model.extension.MatchExtKt;
import com.valrino.data.category.model.response.tag.MatchDTO;
import com.valrino.data.category.model.response.tag.TagDto;
import com.valrino.domain.category.model.TagData;

public final class LivesTagMapper implements TagDataMapper {
    public final AppConfig appConfig;
    public final ResourceProvider source;

    public LivesTagMapper(ResourceProvider source, AppConfig appConfig) {
        this.source = source;
        this.appConfig = appConfig;
    }

    @Override
    public TagData map(TagDto dto) {
        MatchDTO matchDTO = (MatchDTO) dto;
        // The lambda reads this.source when it is called, so titles use the provider given to the
        // constructor.
        return new TagData.Lives(ItemLists.toItemList((Iterable) MatchExtKt.toMatchItem(matchDTO.getData(), this.appConfig.isMobile(), detail -> MatchExtKt.toMatchDetailsTitle(detail, this.source))));
    }
}
