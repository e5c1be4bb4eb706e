/*
 * Key function that returns null for any item, whatever its argument.
 */
package com.ralvivel.consumer.giftcards.composables

private object DefaultItemKey : (Any) -> Any? {
    override fun invoke(it: Any): Any? = null
}
