/*
 * Wraps one mobile brand as a list row whose view type defaults to the brand row layout.
 */
package com.ralvivel.consumer.mobiletopups.list

import com.ralvivel.consumer.mobiletopups.R
import com.ralvivel.consumer.models.MobileBrandItem
import com.ralvivel.consumer.models.RecyclerViewItem

data class MobileTopupListItem(
    val mobileBrand: MobileBrandItem,
    override val viewType: Int = R.layout.item_mobile_brand
) : RecyclerViewItem
