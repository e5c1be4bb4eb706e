/*
 * Applies key to items[it], turning a list index into that item's key.
 */
package com.ralvivel.consumer.invest.presentation.funds_plans_home

class OtherFundsLazyItemsKey(
    private val key: Function1<Any?, Any?>,
    private val items: List<*>,
) : Function1<Int, Any?> {
    override fun invoke(it: Int): Any? {
        return key(items[it])
    }
}
