/*
 * Shows video content as Compose UI driven by a view model's state. VideoScreen collects that
 * state and hands the same value to OnLoading, OnError and OnSuccess, each of which decides from
 * it whether its block is drawn: a spinner, a retry button, or the video sections. VideoSection
 * wraps a VideoRow in a SectionCard, and VideoThumbnail loads one image.
 */
package app.ui.lambda

import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import callback.Action
import callback.Consumer
import coil.compose.AsyncImage
import collection.ItemList
import com.valrino.core.model.MatchItem
import com.norbevex.common.compose.extension.OnError
import com.norbevex.common.compose.extension.OnLoading
import com.norbevex.common.compose.extension.OnSuccess
import com.valrino.designsystem.component.mobile.SectionCard
import com.valrino.feature.video.viewmodel.VideosViewModel

/**
 * Kept as a lambda value so VideoScreen can pass it directly as OnLoading's content.
 */
val loadingContent: @Composable () -> Unit = {
    CircularProgressIndicator()
}

@Composable
fun VideoThumbnail(src: String, modifier: Modifier) {
    AsyncImage(
        model = src,
        contentDescription = null,
        modifier = modifier.background(Color(0xFF12121A))
    )
}

@Composable
fun VideoSection(
    onSectionClick: Action?,
    onVideoClick: Consumer,
    videos: ItemList<MatchItem>,
    onMoreClick: Consumer,
    modifier: Modifier = Modifier
) {
    // The modifier goes to the row, not to the card.
    SectionCard(onSectionClick, null, null) {
        VideoRow(
            onVideoClick = onVideoClick,
            modifier = modifier,
            videos = videos,
            onMoreClick = onMoreClick
        )
    }
}

@Composable
fun VideoScreen(
    onVideoClick: Consumer,
    modifier: Modifier = Modifier,
    viewModel: VideosViewModel = hiltViewModel()
) {
    // Reading value here makes VideoScreen recompose on every new state emission.
    val value = viewModel.state.collectAsState().value
    OnLoading(value, loadingContent)
    OnError(value) {
        // Retrying is offered only in the error branch.
        IconButton(onClick = { viewModel.retry() }) {
            Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
        }
    }
    OnSuccess(value) {
        VideoSections(viewModel = viewModel, onVideoClick = onVideoClick, modifier = modifier)
    }
}
