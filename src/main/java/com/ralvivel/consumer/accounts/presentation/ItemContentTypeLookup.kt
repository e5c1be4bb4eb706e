/*
 * Maps a list index to its item's content type through the contentType function.
 */
package com.ralvivel.consumer.accounts.presentation

class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
