/*
 * Turns a content-type function that works on each entry into a lookup by index over a fixed list
 * of filter entries.
 */
package com.ralvivel.consumer.stores.home

import com.ralvivel.consumer.stores.home.models.StoreFilterType

/**
 * Provides a [contentType] for filter candidates.
 */
internal class StoreFilterItemContentType(
    private val contentType: (Map.Entry<StoreFilterType, Boolean>) -> Any?,
    private val items: List<Map.Entry<StoreFilterType, Boolean>>,
) : (Int) -> Any? {

    /**
     * An index outside items makes List.get throw.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
