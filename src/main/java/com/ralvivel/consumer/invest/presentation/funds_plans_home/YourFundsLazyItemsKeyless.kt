package com.ralvivel.consumer.invest.presentation.funds_plans_home

/**
 * Key function that returns null for every item, so no explicit key is set.
 */
object YourFundsLazyItemsKeyless : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
