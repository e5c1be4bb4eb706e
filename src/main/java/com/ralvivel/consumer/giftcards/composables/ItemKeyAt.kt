/*
 * Turns a per-purchase key function into an index-based one by reading items at that index.
 */
package com.ralvivel.consumer.giftcards.composables

import com.ralvivel.shared.giftcards.api.models.GiftCardPurchase

private class ItemKeyAt(
    private val key: (GiftCardPurchase) -> Any?,
    private val items: List<GiftCardPurchase>,
) : (Int) -> Any? {
    override fun invoke(it: Int): Any? = key(items[it])
}
