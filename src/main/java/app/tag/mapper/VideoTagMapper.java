/*
 * Turns a video tag DTO into TagData.Video by mapping each MatchVideo to a MatchItem in order,
 * then wrapping the items with the DTO's next URL in a TagVideo.
 */
package app.tag.mapper;

import collections.CollectionMappers;

import text.Types;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

import itemlists.ItemLists;

import com.valrino.core.model.MatchItem;
import com.valrino.core.model.MatchVideo;
import com.valrino.data.category.model.response.tag.TagDto;
import com.valrino.data.category.model.response.tag.VideoDTO;
import com.valrino.domain.category.model.TagData;
import com.valrino.domain.category.model.TagVideo;

import java.util.ArrayList;

public final class VideoTagMapper implements TagDataMapper {
    @Override
    public TagData map(TagDto dto) {
        VideoDTO videoDTO = (VideoDTO) dto;
        Iterable<MatchVideo> videos = (Iterable) videoDTO.getVideos();
        int capacity = CollectionMappers.sizeOrDefault(videos, 10);
        ArrayList list = new ArrayList<>(capacity);
        for (MatchVideo matchVideo : videos) {
            String uuid = matchVideo.getUuid();
            // The same uuid fills both of the first two MatchItem fields.
            String uuid2 = matchVideo.getUuid();
            String videoLink = matchVideo.getVideoLink();
            // The flag is true only for a non-empty link; an empty link gives false.
            boolean hasVideoLink = matchVideo.getVideoLink().length() > 0;
            String title = Types.normalizeText(matchVideo.getTitle());
            String bigPoster = matchVideo.getPoster().getBigPoster();
            // This keeps the poster argument non-null even when no big poster is present.
            if (bigPoster == null) {
                bigPoster = "";
            }
            // Fields a video has no data for get empty strings, a null and an empty persistent
            // list.
            list.add(new MatchItem(uuid, uuid2, videoLink, "", title, bigPoster, "", "", "", "", hasVideoLink, null, "", "", "", "", "", "", "", ExtensionsKt.persistentListOf()));
        }
        ImmutableList items = ItemLists.toItemList(list);
        String nextUrl = videoDTO.getNextUrl();
        // The third TagVideo argument is false for every result mapped here.
        TagVideo video = new TagVideo(items, nextUrl, false);
        return new TagData.Video(video);
    }

}
