/*
 * Returns null for every item, whatever it is passed.
 */
package com.ralvivel.consumer.invest.presentation.funds_plans_home

object OtherFundsLazyItemsKeyless : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
