/*
 * Builds TagData.Slider from a slider DTO by mapping each entry to a TagSlider in source order.
 * The Persian name text is normalized, and a blank color is replaced by a default so every slider
 * carries a color string.
 */
package app.tag.mapper;

import collections.CollectionMappers;

import app.dispatch2.StringUtilsKt;

import text.Types;

import kotlinx.collections.immutable.ImmutableList;

import itemlists.ItemLists;

import com.valrino.data.category.model.response.tag.TagDto;
import com.valrino.data.category.model.response.tag.TagSliderDTO;
import com.valrino.domain.category.model.TagData;
import com.valrino.domain.category.model.TagSlider;

import java.util.ArrayList;

public final class SliderTagMapper implements TagDataMapper {
    @Override
    public TagData map(TagDto dto) {
        // The DTO is cast, so a DTO of any other tag type throws ClassCastException.
        Iterable<TagSliderDTO.SliderDTO> data = (Iterable) ((TagSliderDTO) dto).getData();
        int capacity = CollectionMappers.sizeOrDefault(data, 10);
        ArrayList list = new ArrayList<>(capacity);
        for (TagSliderDTO.SliderDTO sliderDTO : data) {
            int id = sliderDTO.getId();
            String tagName = sliderDTO.getTagName();
            String persianTagName = Types.normalizeText(sliderDTO.getPersianTagName());
            String iconUrl = sliderDTO.getIconUrl();
            String color = sliderDTO.getColor();
            // Fall back to the default tag color when none is given.
            if (StringUtilsKt.isBlank(color)) {
                // ARGB hex string: full alpha followed by the RGB value.
                color = "#FF79C050";
            }
            // The final argument is 0 for every slider built here.
            list.add(new TagSlider(id, tagName, persianTagName, iconUrl, color, 0));
        }
        ImmutableList items = ItemLists.toItemList(list);
        return new TagData.Slider(items);
    }
}
