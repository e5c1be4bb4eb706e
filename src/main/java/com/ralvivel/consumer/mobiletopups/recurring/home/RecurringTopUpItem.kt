/*
 * Wraps one recurring top-up for the list; default view type 2 equals RecurringAdapter.ITEM_TOPUP,
 * and topUp may be null.
 */
package com.ralvivel.consumer.mobiletopups.recurring.home

import com.ralvivel.consumer.models.SatisAdapterItem
import com.ralvivel.consumer.models.mobiletopup.MobileRecurringTopUp

class RecurringTopUpItem(val topUp: MobileRecurringTopUp? = null, override val viewType: Int = 2) :
    SatisAdapterItem
