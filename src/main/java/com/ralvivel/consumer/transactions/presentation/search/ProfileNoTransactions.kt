/*
 * Supplies a search list item for the empty-profile case, using the item_profile_empty layout as
 * its view type and a fixed id.
 */
package com.ralvivel.consumer.transactions.presentation.search

import com.ralvivel.consumer.models.RecyclerViewItemSearch
import com.ralvivel.consumer.transactions.R

data class ProfileNoTransactions(
    override val viewType: Int = R.layout.item_profile_empty,
    override val id: String = "NO_TRANSACTION"
) : RecyclerViewItemSearch
