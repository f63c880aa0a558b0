/*
 * Renders a list of tags in one of two ways chosen by caseIndex: case 0 emits one TagChip per tag,
 * and any other value hands the whole list and the click callback to TagListItems.TagList. Both
 * branches read the composer from the second argument and Int flags from the third, and pass
 * onTagClick on unchanged.
 */
package com.valrino.designsystem.component.mobile

import androidx.compose.runtime.s_2
import com.valrino.core.model.TagItem
import lists.ItemList
import tags.TagListItems

/**
 * Composable content for a tag list; [caseIndex] 0 renders the tags inside a flow row,
 * any other value renders the whole list as a lazy list item.
 */
class TagsContent(
    @JvmField val tags: ItemList,
    @JvmField val onTagClick: Function1<*, *>,
    @JvmField val caseIndex: Int,
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any =
        when (caseIndex) {
            0 ->
                run {
                    val composer = p2 as s_2
                    val flags = p3 as Int
                    // The body runs unless flags and 0x11 equals 16: flags 0 or 17 render, while
                    // flags 16 goes to composer.R.
                    if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                        // Each element is cast to TagItem, so an ItemList holding other types
                        // throws ClassCastException.
                        for (tag in tags) {
                            MobileComponents.TagChip(tag as TagItem, null, onTagClick, composer, 0)
                        }
                    } else {
                        composer.R()
                    }
                    Unit
                }
            else ->
                run {
                    val composer = p2 as s_2
                    val flags = p3 as Int
                    // Uses the same 0x11 test as case 0, here guarding a single TagList call that
                    // receives the whole list.
                    if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                        TagListItems.TagList(tags, onTagClick, 0, composer, 0)
                    } else {
                        composer.R()
                    }
                    Unit
                }
        }
}
