/*
 * Models each section of a tag screen as a sealed hierarchy whose variants hold their own data and
 * draw themselves through Content, so a list can call Content on every item without branching on
 * its type. Slider, Live, Upcoming, Video and Banner turn user gestures into action objects
 * (OpenTag, OpenItem, LoadMore, OpenBanner) and pass them to an untyped action callback, leaving
 * the handling to whoever builds the item. PromotedItem holds further TagUiItem values and draws
 * them inside its card, so sections can nest. Live, Upcoming and Video also take part in
 * MatchRowData, exposing a MatchRow and a load-more flag.
 */
package com.valrino.feature.category.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.valrino.core.model.MatchRow
import com.valrino.core.model.MatchItem as MatchUiModel
import com.valrino.domain.category.model.TagBanner
import com.valrino.domain.category.model.TagInformation
import com.valrino.domain.category.model.TagSlider
import com.valrino.domain.category.model.TagVideo
import com.valrino.domain.category.usecase.SliderType
import com.valrino.feature.category.ui.mobile.tag.BannerSection
import com.valrino.feature.category.ui.mobile.tag.LeagueTagItem
import com.valrino.feature.category.ui.mobile.tag.NestedTagList
import com.valrino.feature.category.ui.mobile.tag.PromotedTagCard
import com.valrino.feature.category.ui.mobile.tag.SeeAllButton
import com.valrino.feature.category.ui.mobile.tag.TagChip
import com.valrino.feature.category.ui.mobile.tag.TagSliderSection
import kotlinx.collections.immutable.ImmutableList
import tagaction.LoadMore
import tagaction.OpenBanner
import tagaction.OpenItem
import tagaction.OpenTag

/**
 * Every variant supplies these shared properties. Video sends itemId back inside LoadMore, so the
 * receiver can tell which section the next page belongs to.
 */
sealed class TagUiItem {
    abstract val title: String?
    abstract val itemId: String
    abstract val tabTitle: String
    abstract val hasMenu: Boolean

    @Composable
    abstract fun Content(modifier: Modifier)

    data class Slider(
        val type: SliderType?,
        override val title: String?,
        override val tabTitle: String,
        override val hasMenu: Boolean,
        override val itemId: String,
        val action: (Any) -> Unit,
        val items: ImmutableList<TagSlider>,
    ) : TagUiItem() {
        @Composable
        override fun Content(modifier: Modifier) {
            TagSliderSection(
                title = title,
                items = items,
                modifier = modifier
            ) { item ->
                when (type) {
                    // The slider type picks one renderer for all items: LEAGUE draws
                    // LeagueTagItem, which is the only one given the item's color, and every other
                    // non-null type draws TagChip. Both open the item's tagName.
                    SliderType.LEAGUE -> LeagueTagItem(
                        iconUrl = item.iconUrl,
                        name = item.persianTagName,
                        color = item.color,
                        onClick = { action(OpenTag(item.tagName)) }
                    )
                    // A null type draws nothing for each item, while the section itself is still
                    // called with its title.
                    null -> {}
                    else -> TagChip(
                        iconUrl = item.iconUrl,
                        name = item.persianTagName,
                        onClick = { action(OpenTag(item.tagName)) }
                    )
                }
            }
        }
    }

    data class PromotedItem(
        val info: TagInformation,
        override val itemId: String,
        override val title: String?,
        override val tabTitle: String,
        override val hasMenu: Boolean,
        val nestedTags: ImmutableList<TagUiItem>,
    ) : TagUiItem() {
        @Composable
        override fun Content(modifier: Modifier) {
            // The card's heading comes from info.persianTagName and not from this item's title
            // field. The nested items render through NestedTagList with no action callback of
            // their own here.
            PromotedTagCard(
                title = info.persianTagName,
                logoUrl = info.logoUrl,
                color = info.color,
                content = { NestedTagList(nestedTags) },
                modifier = modifier
            )
        }
    }

    data class Live(
        override val title: String?,
        override val itemId: String,
        override val tabTitle: String,
        override val hasMenu: Boolean,
        val action: (Any) -> Unit,
        val matches: ImmutableList<MatchUiModel>,
        override val hasLoadMore: Boolean = false
    ) : TagUiItem(), MatchRowData {
        /**
         * A missing title becomes an empty string in the row. A Live row is always marked live,
         * and an Upcoming row never is.
         */
        override val matchesRow: MatchRow
            get() = MatchRow(title = title ?: "", isLive = true, items = matches)
        
        @Composable
        override fun Content(modifier: Modifier) {
            // The hasLoadMore value is not passed to the section here, so a Live row gets no
            // load-more control from this call.
            unnamed.MatchRowSection(
                title = title,
                matches = matches,
                onClick = { id -> action(OpenItem(id)) },
                modifier = modifier,
                isLive = true
            )
        }
    }

    data class Upcoming(
        override val title: String?,
        override val itemId: String,
        override val tabTitle: String,
        override val hasMenu: Boolean,
        val action: (Any) -> Unit,
        val matches: ImmutableList<MatchUiModel>,
        override val hasLoadMore: Boolean = false
    ) : TagUiItem(), MatchRowData {
        override val matchesRow: MatchRow
            get() = MatchRow(title = title ?: "", isLive = false, items = matches)
        
        @Composable
        override fun Content(modifier: Modifier) {
            unnamed.MatchRowSection(
                title = title,
                matches = matches,
                onClick = { id -> action(OpenItem(id)) },
                modifier = modifier
            )
        }
    }

    data class Video(
        val videoData: TagVideo,
        override val title: String?,
        override val itemId: String,
        override val tabTitle: String,
        override val hasMenu: Boolean,
        val isNested: Boolean = false,
        val leagueTag: String? = null,
        val action: (Any) -> Unit
    ) : TagUiItem(), MatchRowData {
        override val matchesRow: MatchRow
            get() = MatchRow(title = title ?: "", isLive = false, items = videoData.items)
        /**
         * Load-more is on only when nextUrl has text. For example, null gives false, "" gives
         * false, and any non-empty URL gives true.
         */
        override val hasLoadMore: Boolean
            get() = !videoData.nextUrl.isNullOrEmpty()
        
        @Composable
        override fun Content(modifier: Modifier) {
            // The section's hasLoadMore uses the same rule as the property above, written as a
            // safe-call check. onLoadMore does nothing while nextUrl is null.
            unnamed.MatchRowSection(
                title = title,
                matches = videoData.items,
                onClick = { id -> action(OpenItem(id)) },
                modifier = modifier,
                hasLoadMore = videoData.nextUrl?.isNotEmpty() == true,
                isLoadingMore = videoData.isLoading,
                onLoadMore = {
                    videoData.nextUrl?.let { nextUrl -> action(LoadMore(itemId, nextUrl)) }
                },
                trailingContent = {
                    if (isNested && leagueTag != null) {
                        // The see-all button appears only for a nested video row that has a league
                        // tag, and it opens that tag.
                        SeeAllButton(
                            text = stringResource(2131886117),
                            onClick = { action(OpenTag(leagueTag)) }
                        )
                    }
                }
            )
        }
    }

    data class Banner(
        val banner: TagBanner,
        override val title: String?,
        override val itemId: String,
        override val tabTitle: String,
        override val hasMenu: Boolean,
        val action: (Any) -> Unit
    ) : TagUiItem() {
        @Composable
        override fun Content(modifier: Modifier) {
            // Whatever value BannerSection reports is wrapped in OpenBanner before it reaches the
            // callback.
            BannerSection(
                title = title,
                banner = banner,
                action = { action(OpenBanner(it)) },
                modifier = modifier
            )
        }
    }
}
