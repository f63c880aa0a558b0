/*
 * Runs one of three bodies, picked by kind, on the scope it is invoked with. One body places a
 * column's children at precomputed vertical offsets. Another places one list of placeables in a
 * row and two more bottom-aligned. The third adds list items to a LazyListScope. The untyped slots
 * first to fourth hold different captures per kind and each body casts them back, so the stored
 * values must match the kind. The five-argument constructor always sets kind 0, while the other
 * takes kind from the caller.
 */
package app.compose.lambda

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import com.valrino.feature.account.ui.mobile.AccountListSingletons
import com.valrino.feature.account.ui.mobile.LazyItemListContent
import composelambda.ComposeLambda
import app.ui.lambda.IndexedItemGetter
import itemlists.ItemList
import kotlin.jvm.internal.Ref

/**
 * Several placement and list-content lambdas sharing one class; [kind] selects which body runs.
 */
class LazyLayoutLambda : (Any?) -> Any? {
    /**
     * 0 selects column placement, 1 selects row placement, and any other value selects list items.
     */
    val kind: Int
    /**
     * Kind 0 keeps placeables, policy, measure scope and offsets here; kind 1 keeps three
     * placeable lists and an IntRef; other kinds keep two ItemLists, a key function and a hover
     * callback.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val size: Int

    constructor(first: List<*>, second: Any?, third: List<*>, fourth: Any?, size: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.size = size
    }

    /**
     * Parameter order differs from slot order: measureScope is stored in third and positions in
     * fourth, matching the casts in placeColumnChildren.
     */
    constructor(
        placeables: Array<Placeable?>,
        policy: ColumnPolicy,
        size: Int,
        measureScope: MeasureScope,
        positions: IntArray
    ) {
        kind = 0
        first = placeables
        second = policy
        this.size = size
        third = measureScope
        fourth = positions
    }

    override fun invoke(point: Any?): Any? {
        return when (kind) {
            0 -> placeColumnChildren(point)
            1 -> placeTabs(point)
            else -> addItems(point)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun placeColumnChildren(scope: Any?): Any {
        val placeables: Array<Placeable?> = this.first as Array<Placeable?>
        val scroll: ColumnPolicy = this.second as ColumnPolicy
        val measureScope: MeasureScope = this.third as MeasureScope
        val offsets: IntArray = this.fourth as IntArray
        val placementScope: Placeable.PlacementScope = scope as Placeable.PlacementScope
        // Every entry must be non-null and offsets must be at least as long as placeables, or the
        // loop throws.
        for (index in placeables.indices) {
            val placeable: Placeable? = placeables[index]
            val placeableParent: Placeable = placeable!!
            val data: Any? = placeableParent.parentData
            // Parent data of any other type, or none, gives null and falls through to the column's
            // horizontal alignment.
            val flag: LinearLayoutData? = data as? LinearLayoutData
            val layoutDirection = measureScope.layoutDirection
            val crossAxisAlignment = flag?.crossAxisAlignment
            // Children without their own cross-axis alignment fall back to the column's horizontal alignment.
            val position: Int = if (crossAxisAlignment != null) {
                // Free space is size minus child width, for example 100 - 40 = 60, and the
                // alignment turns it into the child's x.
                crossAxisAlignment.align(size - placeableParent.width, layoutDirection)
            } else {
                scroll.horizontalAlignment.align(0, size - placeableParent.width, layoutDirection)
            }
            with(placementScope) {
                // place is used rather than placeRelative because layoutDirection has already been
                // given to the alignment.
                placeableParent.place(position, offsets[index])
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun placeTabs(scope: Any?): Any {
        val mainAxisPosition: ArrayList<Placeable> = this.first as ArrayList<Placeable>
        val crossAxisPosition: ArrayList<Placeable> = this.second as ArrayList<Placeable>
        val leftOversPoint: ArrayList<Placeable> = this.third as ArrayList<Placeable>
        val arrangement: Ref.IntRef = this.fourth as Ref.IntRef
        val placementScope: Placeable.PlacementScope = scope as Placeable.PlacementScope
        val itemCount: Int = mainAxisPosition.size
        for (index in 0..<itemCount) {
            val axisPlaceable: Placeable = mainAxisPosition[index]
            val placeable: Placeable = axisPlaceable
            with(placementScope) {
                // First-list children sit side by side at x = element * index, for example 0, 120
                // and 240 when element is 120, using the IntRef value read at placement time.
                placeable.placeRelative(arrangement.element * index, 0)
            }
        }
        val itemCount_1: Int = crossAxisPosition.size
        for (index in 0..<itemCount_1) {
            val axisPlaceable_1: Placeable = crossAxisPosition[index]
            val placeable: Placeable = axisPlaceable_1
            with(placementScope) {
                // Second-list and third-list children sit at x 0, bottom-aligned: size 48 and
                // height 2 give y 46.
                placeable.placeRelative(0, size - placeable.height)
            }
        }
        val itemCount_2: Int = leftOversPoint.size
        for (index in 0..<itemCount_2) {
            val axisPlaceable_2: Placeable = leftOversPoint[index]
            val placeable: Placeable = axisPlaceable_2
            with(placementScope) {
                placeable.placeRelative(0, size - placeable.height)
            }
        }
        return Unit
    }

    /**
     * The item count comes from movies alone, and key and content type are read per index from
     * movies. Series, the key function, the hover callback and size go only into the item content.
     * An empty movies list adds no items.
     */
    @Suppress("UNCHECKED_CAST")
    private fun addItems(scope: Any?): Any {
        val movies: ItemList = this.first as ItemList
        val getKey: (Any?) -> Any? = this.second as (Any?) -> Any?
        val series: ItemList = this.third as ItemList
        val onHoverItem: () -> Any? = this.fourth as () -> Any?
        val lazyListScope: LazyListScope = scope as LazyListScope
        val accountSingletons = AccountListSingletons
        val itemCount: Int = movies.size
        val keyGetter = IndexedItemGetter(7, movies)
        val contentTypeGetter = IndexedItemGetter(8, movies, false)
        val itemContent = LazyItemListContent(movies, getKey, movies, series, onHoverItem, this.size)
        lazyListScope.items(
            itemCount,
            keyGetter,
            contentTypeGetter,
            ComposeLambda(
                kind = 802480018,
                lambda = itemContent,
                tracked = true
            ),
        )
        return Unit
    }
}
