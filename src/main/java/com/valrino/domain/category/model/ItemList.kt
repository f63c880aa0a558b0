package com.valrino.domain.category.model

import com.valrino.data.category.model.response.CategoryResponse
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Immutable list the category use cases return, with the builders they call.
 */
interface ItemList<out E> : ImmutableList<E> {

    companion object {
        /**
         * Every builder goes through here, so each result is a ListItems over an ImmutableList.
         */
        fun <T> fromList(items: List<T>): ItemList<T> = ListItems(items.toImmutableList())

        /**
         * A leading entry titled [title] stands for the whole group of [ids]; the teams follow in
         * server order, each indexed by its place in the list.
         */
        fun fromSliderData(
            title: String,
            teams: List<CategoryResponse>,
            ids: List<String>,
            isMobile: Boolean
        ): ItemList<Category> {
            // The header has an empty id and picture. Its tags are the ids comma-joined, e.g.
            // ["3", "7"] gives "3,7".
            val header = Category(id = "", name = title, tags = ids.joinToString(","), picture = "")
            // Indexes start at 1 because the header holds position 0: teams [a, b] get indexes 1
            // and 2.
            val items = teams.mapIndexed { index, team ->
                Category(
                    id = team.id,
                    name = team.fTagName,
                    tags = team.tagName,
                    picture = team.imageUrl(isMobile),
                    backgroundUrl = team.backgroundUrl ?: "",
                    index = index + 1
                )
            }
            // The header is always first, even when there are no teams.
            return fromList(listOf(header) + items)
        }
    }
}

/** Backs [ItemList] with a persistent list; equality is that of the list. */
private class ListItems<E>(private val items: ImmutableList<E>) : ItemList<E>, ImmutableList<E> by items {
    /**
     * Compares by elements, so it equals any List with the same items in order. hashCode follows
     * the same list rule.
     */
    override fun equals(other: Any?): Boolean = items == other

    override fun hashCode(): Int = items.hashCode()

    override fun toString(): String = items.toString()
}
