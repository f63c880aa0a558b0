/*
 * Draws the sports, leagues and teams lists, compiled under the JVM class name CategoryScreens.
 * CategoryScreen collects a CategoryBaseViewModel's state and shows the list on success, a network
 * error with retry on failure, and a loading indicator otherwise. CategoryList puts an optional
 * title, the search field and one clickable row per category into a single LazyColumn, so the
 * field scrolls away with the rows. Typed text goes to the view model's filterCategories, and the
 * filtered items come back through the same state.
 */
@file:JvmName("CategoryScreens")

package app.category

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.network.error.toMessage
import app.network.result.ApiError
import coil.compose.AsyncImage
import com.norbevex.common.model.State
import com.norbevex.sport.R
import com.valrino.designsystem.component.mobile.NetworkErrorContent
import com.valrino.designsystem.component.mobile.TitleHeader
import com.valrino.domain.category.model.Category
import com.valrino.feature.category.model.CategoryUiState
import com.valrino.feature.category.viewmodel.CategoryBaseViewModel
import common.LoadingIndicator
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * A sports, leagues or teams list over [viewModel]: the search field that filters it, the rows, and
 * retry through [onRefresh] after a failed load. The header row (no id) opens the tag page of the
 * whole list through [onAllClick] with its tags; any other row goes to [onClick] with its name and
 * tags.
 */
@Composable
fun CategoryScreen(
    viewModel: CategoryBaseViewModel,
    onRefresh: () -> Unit,
    onAllClick: (String) -> Unit,
    onClick: (String, String) -> Unit,
) {
    // collectAsState recomposes this screen on every new state, including each result of
    // filtering.
    val state by viewModel.state.collectAsState()
    val modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background)
    // An error that is not an ApiError shows an empty message, and Success's data is read as
    // non-null.
    when (val current = state) {
        is State.Success -> CategoryList(current.data!!, viewModel::filterCategories, onAllClick, onClick, modifier)
        is State.Error -> NetworkErrorContent(
            message = (current.error as? ApiError)?.toMessage().orEmpty(),
            modifier = modifier,
            onRefreshNetwork = onRefresh,
        )
        else -> LoadingIndicator(modifier)
    }
}

/** The search field above the rows of [uiState]; typing goes to [onValueChange]. */
@Composable
fun CategoryList(
    uiState: CategoryUiState,
    onValueChange: (TextFieldValue) -> Unit,
    onAllClick: (String) -> Unit,
    onClick: (String, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(modifier) {
        // The title item is added only for a non-empty title, so otherwise the search field is the
        // first item.
        if (uiState.title.isNotEmpty()) {
            item { TitleHeader(uiState.title, Modifier.padding(16.dp)) }
        }
        item { SearchField(uiState.searchValue, onValueChange, stringResource(R.string.category_search_hint)) }
        // Keys join id and index, so items that share an id, such as more than one with an empty
        // id, still get different keys as long as their indexes differ.
        items(uiState.items, key = { it.id + it.index }) { category ->
            CategoryRow(category) {
                // An empty id picks the whole-list entry, which passes only its tags. Every other
                // row passes its name as well.
                if (category.id.isEmpty()) onAllClick(category.tags) else onClick(category.name, category.tags)
            }
        }
    }
}

/** The single-line search field with [hintText] as its placeholder. */
@Composable
fun SearchField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    hintText: String,
    modifier: Modifier = Modifier,
) {
    // The padding comes after fillMaxWidth, so the outline is inset 16 dp on each side and 8 dp
    // above the first row.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        placeholder = { Text(hintText) },
        singleLine = true,
        textStyle = LocalAppTypography.current.body,
    )
}

/** One category: its picture and name. */
@Composable
private fun CategoryRow(category: Category, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A category without a picture skips both the image and the spacer, so its name starts at
        // the row's 16 dp padding.
        if (category.picture.isNotEmpty()) {
            AsyncImage(
                model = category.picture,
                contentDescription = null,
                modifier = Modifier.size(40.dp).clip(CircleShape),
            )
            Spacer(Modifier.width(12.dp))
        }
        Column {
            Text(category.name, color = LocalAppColors.current.primaryText, style = LocalAppTypography.current.body)
        }
    }
}
