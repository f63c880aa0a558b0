/*
 * Converts a list of video responses into domain Video objects, one per element and in the same
 * order, in a single pass that fills three nullable string fields with empty strings.
 */
package com.valrino.domain.video.usecase;

import com.valrino.data.video.model.VideoResponse;
import com.valrino.domain.video.model.Video;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class VideoMapper {
    // Maps response videos to domain videos; a missing uuid, poster or big poster becomes "".
    public static final ArrayList toVideos(List responses) {
        Iterable iterable = responses;
        // collectionSizeOrDefault returns the input size when it is a Collection and 10 otherwise,
        // which sets the starting capacity of the result.
        ArrayList videos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (VideoResponse.Video response : (Iterable<VideoResponse.Video>) iterable) {
            String id = response.getId();
            String uid = response.getUid();
            String title = response.getTitle();
            String uuid = response.getUuid();
            if (uuid == null) {
                uuid = "";
            }

            String description = response.getDescription();
            String poster = response.getPoster();
            if (poster == null) {
                poster = "";
            }

            String bigPoster = response.getBigPoster();
            if (bigPoster == null) {
                bigPoster = "";
            }

            // The argument order differs from the read order: uuid goes third and description goes
            // last. Id, uid, title and description are passed as read, with no default.
            videos.add(new Video(id, uid, uuid, title, poster, bigPoster, description));
        }

        return videos;
    }
}
