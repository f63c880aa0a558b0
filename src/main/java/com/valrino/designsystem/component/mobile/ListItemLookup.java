/*
 * Maps an item index to a value from the captured ItemList, choosing the rule by variant. Variants
 * 2, 5 and 9 fetch the item and return what ItemKeyProperty, EntryKeyProperty or ListKeyProperty
 * gives for it. Every other variant, including unknown ones, still fetches the item but returns
 * null. Both constructors store the same two fields, so only the variant shapes the result.
 */
package com.valrino.designsystem.component.mobile;

import collections.ItemList;
import com.valrino.feature.shared.ui.mobile.EntryKeyProperty;
import com.valrino.feature.shared.ui.mobile.ItemKeyProperty;
import keys.ListKeyProperty;
import kotlin.jvm.functions.Function1;

public final class ListItemLookup implements Function1 {
    // Selects which key or content type is computed for an item index.
    public final int variant;
    public final ItemList items;

    /**
     * The singleton picked in each branch is held only in a local. Every branch ends by storing
     * items and returning, so this constructor and the boolean one leave identical state.
     */
    public ListItemLookup(ItemList items, int variant) {
        this.variant = variant;
        switch (variant) {
            case 5:
                {
                    EntryKeyProperty keyProperty = EntryKeyProperty.INSTANCE;
                    this.items = items;
                    return;
                }
            case 9:
                {
                    ListKeyProperty keyProperty = ListKeyProperty.INSTANCE;
                    this.items = items;
                    return;
                }
            default:
                {
                    ItemKeyProperty keyProperty = ItemKeyProperty.INSTANCE;
                    this.items = items;
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object indexArg) {
        // The index arrives boxed and is unboxed through Number, so any numeric box works; a
        // non-Number throws ClassCastException.
        switch (variant) {
            case 0:
                {
                    int index = ((Number) indexArg).intValue();
                    // The item is fetched even though the result is discarded, so whatever
                    // items.get does for an out-of-range index happens here just as in the
                    // key-returning variants.
                    items.get(index);
                    return null;
                }
            case 1:
                {
                    int index = ((Number) indexArg).intValue();
                    items.get(index);
                    return null;
                }
            case 2:
                {
                    int index = ((Number) indexArg).intValue();
                    // Only variants 2, 5 and 9 can return a non-null value, each from its own key
                    // property's get.
                    return ItemKeyProperty.INSTANCE.get(items.get(index));
                }
            case 3:
                {
                    int index = ((Number) indexArg).intValue();
                    items.get(index);
                    return null;
                }
            case 4:
                {
                    int index = ((Number) indexArg).intValue();
                    items.get(index);
                    return null;
                }
            case 5:
                {
                    int index = ((Number) indexArg).intValue();
                    return EntryKeyProperty.INSTANCE.get(items.get(index));
                }
            case 6:
                {
                    int index = ((Number) indexArg).intValue();
                    items.get(index);
                    return null;
                }
            case 7:
                {
                    int index = ((Number) indexArg).intValue();
                    items.get(index);
                    return null;
                }
            case 8:
                {
                    int index = ((Number) indexArg).intValue();
                    items.get(index);
                    return null;
                }
            case 9:
                {
                    int index = ((Number) indexArg).intValue();
                    return ListKeyProperty.INSTANCE.get(items.get(index));
                }
            default:
                {
                    int index = ((Number) indexArg).intValue();
                    items.get(index);
                    return null;
                }
        }
    }

    /**
     * Sets the same fields as the other constructor without the switch; the boolean is not stored.
     */
    public ListItemLookup(ItemList items, int variant, boolean marker) {
        this.variant = variant;
        this.items = items;
    }
}
