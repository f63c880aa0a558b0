/*
 * Converts a banner tag DTO into TagData.Banner. It copies the image, maps each bullet to a domain
 * bullet with text and icon, and maps each action button to a BannerAction with text, icon and
 * URL, keeping source order. Each mapped list becomes an immutable item list; a null bullet or
 * button list stays null in the TagBanner rather than turning empty.
 */
package app.tag.mapper;

import collections.CollectionMappers;

import kotlinx.collections.immutable.ImmutableList;

import itemlists.ItemLists;

import com.valrino.data.category.model.response.tag.BannerBullet;
import com.valrino.data.category.model.response.tag.BannerButton;
import com.valrino.data.category.model.response.tag.BannerDTO;
import com.valrino.data.category.model.response.tag.TagDto;
import com.valrino.domain.category.model.BannerAction;
import com.valrino.domain.category.model.TagBanner;
import com.valrino.domain.category.model.TagData;

import java.util.ArrayList;
import java.util.List;

public final class BannerTagMapper implements TagDataMapper {
    @Override
    public TagData map(TagDto dto) {
        // The cast throws ClassCastException for any other TagDto subtype, so only banner DTOs may
        // be routed here.
        BannerDTO bannerDTO = (BannerDTO) dto;
        String image = bannerDTO.getImage();
        List<BannerBullet> bullets = bannerDTO.getBullets();
        ImmutableList actionItems = null;
        ImmutableList bulletItems;
        if (bullets != null) {
            Iterable<BannerBullet> iterable = (Iterable) bullets;
            // The capacity only presizes the list; the loop still adds one entry per bullet.
            int capacity = CollectionMappers.sizeOrDefault(iterable, 10);
            ArrayList list = new ArrayList<>(capacity);
            for (BannerBullet bullet : iterable) {
                String text = bullet.getText();
                String icon = bullet.getIcon();
                // The fully qualified name picks the domain BannerBullet, not the imported DTO
                // type with the same simple name.
                list.add(new com.valrino.domain.category.model.BannerBullet(text, icon));
            }
            bulletItems = ItemLists.toItemList(list);
        } else {
            bulletItems = null;
        }
        List<BannerButton> actionButtons = bannerDTO.getActionButtons();
        if (actionButtons != null) {
            Iterable<BannerButton> iterable = (Iterable) actionButtons;
            int capacity = CollectionMappers.sizeOrDefault(iterable, 10);
            ArrayList list = new ArrayList<>(capacity);
            for (BannerButton button : iterable) {
                String text = button.getText();
                String icon = button.getIcon();
                String url = button.getUrl();
                list.add(new BannerAction(text, icon, url));
            }
            actionItems = ItemLists.toItemList(list);
        }
        // Either list may be null here when the DTO left it out.
        TagBanner banner = new TagBanner(image, bulletItems, actionItems);
        return new TagData.Banner(banner);
    }

}
