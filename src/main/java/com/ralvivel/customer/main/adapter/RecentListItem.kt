package com.ralvivel.customer.main.adapter

import com.ralvivel.customer.R

/**
 * A recent search, shown by [RecentAdapter] in item_search_recent, which is also its view type.
 */
data class RecentListItem(val name: String) : RecentAndTagBaseItem {
    override fun getItemType(): Int = R.layout.item_search_recent
}
