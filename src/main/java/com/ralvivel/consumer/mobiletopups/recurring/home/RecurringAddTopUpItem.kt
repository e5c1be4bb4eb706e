/*
 * Marks the list's add row; default view type 1 equals RecurringAdapter.ITEM_ADD.
 */
package com.ralvivel.consumer.mobiletopups.recurring.home

import com.ralvivel.consumer.models.SatisAdapterItem

class RecurringAddTopUpItem(override val viewType: Int = 1) : SatisAdapterItem
