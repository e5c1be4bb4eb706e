/*
 * Reads the product at each index, so an out-of-range index throws, and returns a null content
 * type for every row.
 */
package com.ralvivel.consumer.invest.presentation.funds

import com.ralvivel.shared.core.api.models.InvestProduct

private class FundsItemContentTypeFunction(
    private val items: List<InvestProduct>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
