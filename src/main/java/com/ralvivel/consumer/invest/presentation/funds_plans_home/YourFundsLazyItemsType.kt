package com.ralvivel.consumer.invest.presentation.funds_plans_home

class YourFundsLazyItemsType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<*>,
) : Function1<Int, Any?> {
    /**
     * Index-to-content-type adapter. It throws if it is outside items.
     */
    override fun invoke(it: Int): Any? {
        return contentType(items[it])
    }
}
