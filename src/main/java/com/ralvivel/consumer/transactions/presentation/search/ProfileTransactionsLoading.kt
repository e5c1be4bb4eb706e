/*
 * Loading row item for the search list; its defaults give the loading layout as view type and the
 * fixed id LOADING.
 */
package com.ralvivel.consumer.transactions.presentation.search

import com.ralvivel.consumer.models.RecyclerViewItemSearch
import com.ralvivel.consumer.transactions.R

data class ProfileTransactionsLoading(
    override val viewType: Int = R.layout.item_base_transaction_content_loading,
    override val id: String = "LOADING"
) : RecyclerViewItemSearch
