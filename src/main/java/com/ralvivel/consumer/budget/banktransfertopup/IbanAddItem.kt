/*
 * Adapter item whose view type is the item_iban_add layout resource.
 */
package com.ralvivel.consumer.budget.banktransfertopup

import com.ralvivel.consumer.budget.R
import com.ralvivel.consumer.models.SatisAdapterItem

data class IbanAddItem(override val viewType: Int = R.layout.item_iban_add) : SatisAdapterItem
