/*
 * Turns a key function that works on each entry into a lookup by index over a fixed list of filter
 * entries.
 */
package com.ralvivel.consumer.stores.home

import com.ralvivel.consumer.stores.home.models.StoreFilterType

/**
 * Provides a [key] for filter candidates.
 */
internal class StoreFilterItemKey(
    private val key: (Map.Entry<StoreFilterType, Boolean>) -> Any,
    private val items: List<Map.Entry<StoreFilterType, Boolean>>,
) : (Int) -> Any {

    /**
     * The key comes from the entry, not its position, and an index out of range throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
