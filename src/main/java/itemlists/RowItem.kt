/*
 * Turns one match row into a single lazy-list entry: the row title above a horizontally scrolling
 * strip of 200dp-wide article cards, with each card's tap handing its item to the caller.
 */
package itemlists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valrino.core.model.MatchRow
import com.valrino.designsystem.component.mobile.ArticleCard
import com.valrino.designsystem.component.mobile.SectionTitle

/** Adds [row] to [listScope] as one item: its title over a horizontal row of cards; a tap reports the card's item to [onClick]. */
fun addRowItem(listScope: LazyListScope, row: MatchRow, onClick: (Any?) -> Unit) {
    // An empty row adds nothing, so no title is drawn without cards below it.
    if (row.items.isEmpty()) return
    // Lazy-list keys must be unique, so each row title must be unique in the list; a title "News"
    // gives the key "row_News".
    listScope.item(key = "row_" + row.title) {
        Column(Modifier.fillMaxWidth()) {
            SectionTitle(row.title, Modifier.padding(horizontal = 16.dp))
            LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Cards are keyed by item id, so ids must be unique within one row.
                items(row.items, key = { it.id }) { item ->
                    ArticleCard(item.image, item.title, row.isLive, item.reporter, item.hasVideo, item.description, { onClick(item) }, Modifier.width(200.dp))
                }
            }
        }
    }
}
