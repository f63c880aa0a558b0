/*
 * Contract by which each tag kind turns its DTO into the matching TagData variant.
 */
package app.tag.mapper;

import com.valrino.data.category.model.response.tag.TagDto;
import com.valrino.domain.category.model.TagData;

public interface TagDataMapper {
    TagData map(TagDto dto);
}
