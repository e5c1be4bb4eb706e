/*
 * Turns a key function of index and product into one of index alone by looking up the product in
 * `items`.
 */
package com.ralvivel.consumer.invest.presentation.funds

import com.ralvivel.shared.core.api.models.InvestProduct

private class FundsItemKeyFunction(
    private val key: (Int, InvestProduct) -> Any,
    private val items: List<InvestProduct>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
