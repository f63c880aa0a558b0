@file:JvmName("WebScreenKt")

package app.web

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import factory.appViewModel
import com.norbevex.common.model.State
import com.norbevex.sport.R
import com.valrino.designsystem.component.mobile.IconAction
import com.valrino.designsystem.component.mobile.TitleHeader
import com.valrino.feature.web.viewmodel.WebViewModel
import common.LoadingIndicator
import theme.LocalAppColors

/**
 * The in-app web page: a top bar with [title] (or the destination's title) and, when
 * [showBack], the back arrow that calls [onBack]; below it the page of [viewModel].
 */
@Composable
fun WebScreen(
    modifier: Modifier = Modifier,
    title: String = "",
    showBack: Boolean = true,
    onBack: () -> Unit,
    viewModel: WebViewModel? = null,
) {
    val webViewModel = viewModel ?: appViewModel<WebViewModel>()
    val state by webViewModel.state.collectAsState()
    Column(modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        val page = (state as? State.Success)?.data
        val heading = page?.titleRes?.let { stringResource(it) } ?: title
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            if (showBack) IconAction(onBack)
            TitleHeader(heading)
        }
        if (page == null) LoadingIndicator() else WebViewContent(page.url, webViewModel::shouldOverrideUrl)
    }
}
