/*
 * Header list row whose view type defaults to -1 rather than a layout id.
 */
package com.ralvivel.consumer.budget.banktransfertopup

import com.ralvivel.consumer.models.SatisAdapterItem

data class PersonalIbanHeaderItem(
    override val viewType: Int = -1
) : SatisAdapterItem
