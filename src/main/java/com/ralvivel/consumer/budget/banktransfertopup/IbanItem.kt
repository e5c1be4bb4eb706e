/*
 * Wraps one MultiIbanResponse as an adapter list row whose view type defaults to the item_iban
 * layout.
 */
package com.ralvivel.consumer.budget.banktransfertopup

import com.ralvivel.consumer.budget.R
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.SatisAdapterItem

data class IbanItem(
    val iban: MultiIbanResponse,
    override val viewType: Int = R.layout.item_iban
) : SatisAdapterItem
