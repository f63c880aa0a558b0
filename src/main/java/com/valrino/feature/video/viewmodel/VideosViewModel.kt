/*
 * Fetches video sections through the use case when the view model is created and publishes them as
 * a nullable state flow that stays null until loading begins. A success stores the raw sections
 * together with display rows mapped from them. A failure logs its message and replaces the state
 * with an error. loadMore widens one section by five items and maps every row again from the
 * updated sections, and retry runs the same load again.
 */
package com.valrino.feature.video.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.norbevex.common.model.State
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.valrino.core.model.AppConfig
import com.valrino.core.model.MatchItem
import com.valrino.core.model.MatchRow
import com.valrino.domain.video.model.VideosData
import com.valrino.domain.video.usecase.GetVideosUseCase
import com.valrino.feature.video.model.VideoUiState
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.network.error.toMessage
import result.Failure
import result.Success
import timber.log.Timber

class VideosViewModel(
    val appConfig: AppConfig,
    val fetchVideosUseCase: GetVideosUseCase,
    application: Application
) : AndroidViewModel(application) {

    val mutableUiState = MutableStateFlow<State<VideoUiState>?>(null)
    val uiState = mutableUiState.asStateFlow()

    /** The screen's state: [uiState]. */
    val state get() = uiState

    init {
        loadVideos()
    }

    /**
     * Builds one row per section, titled from the section type's string resource and capped at its
     * maxItem. Each video becomes an item whose image is the poster on mobile and the big poster
     * otherwise, and whose description also fills the subtitle.
     */
    fun mapVideos(videos: PersistentList<VideosData>): List<MatchRow> {
        return videos.map { videosData ->
            MatchRow(
                title = getApplication<Application>().getString(videosData.type.labelRes),
                isLive = false,
                maxItems = videosData.maxItem,
                items = videosData.list.map { video ->
                    with(video) {
                        MatchItem(
                            id = id,
                            uuid = uid,
                            link = "",
                            tags = "",
                            title = title,
                            subTitle = description,
                            description = description,
                            image = if (appConfig.isMobile) poster else bigPoster,
                            hasVideo = true
                        )
                    }
                }.toPersistentList()
            )
        }
    }

    /** The error view's retry. */
    fun retry() = loadVideos()

    /** Shows five more videos of section [index]; the rows are mapped again from the sections. */
    fun loadMore(index: Int) {
        mutableUiState.update { state ->
            val data = state?.data
            // When the state, its data or its section list is null, as while loading, the state is
            // returned unchanged.
            val videos = data?.videos ?: return@update state
            // The index must lie within the section list. A section at index 1 with maxItem 10
            // becomes 15, and only that copy is replaced before all rows are rebuilt.
            val more = videos.toMutableList().apply { this[index] = this[index].copy(maxItem = this[index].maxItem + 5) }.toPersistentList()
            data.copy(videos = more, videosTv = mapVideos(more).toPersistentList()).toSuccess()
        }
    }

    fun loadVideos() {
        // Loading is set only while no state exists yet, so a retry keeps the current error or
        // data on screen until the new result replaces it.
        mutableUiState.compareAndSet(null, State.Loading())
        viewModelScope.launch {
            val result = fetchVideosUseCase.loadVideos()
            when (result) {
                is Failure -> {
                    val error = result.error
                    Timber.e(error.toMessage())
                    mutableUiState.value = error.toError()
                }

                is Success -> {
                    // A null videoList leaves the mapped rows null as well.
                    val state = with(result.data) {
                        VideoUiState(
                            abroadImage,
                            videoList,
                            videoList?.let { videos ->
                                mapVideos(videos.toPersistentList()).toPersistentList()
                            }
                        )
                    }
                    mutableUiState.value = state.toSuccess()
                }
            }
        }
    }
}
