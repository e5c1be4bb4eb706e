/*
 * Purchases screen state holding the selected tab index, which starts at PROGRESS's index.
 */
package com.ralvivel.consumer.bnpl.presentation.purchases.models

data class BnplPurchasesState(
    val selectedTabIndex: Int = Tab.PROGRESS.index
) {
    enum class Tab(
        val index: Int
    ) {
        PROGRESS(0),
        COMPLETED(1)
    }
}
