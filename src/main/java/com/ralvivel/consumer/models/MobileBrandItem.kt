/*
 * A serializable list entry for a mobile brand, with its denominations and an optional loyalty
 * discount; all fields except merchantIdForDiscount can be reassigned.
 */
package com.ralvivel.consumer.models

import com.ralvivel.consumer.models.denominations.DenominationItem
import com.ralvivel.consumer.models.dto.discount.LoyaltyDiscountDto
import java.io.Serializable

class MobileBrandItem(
    var id: String = "",
    var position: Int = 0,
    var brand: String? = null,
    var image: String? = null,
    var type: String? = null,
    val merchantIdForDiscount: String? = null,
    var denominations: List<DenominationItem>,
    var loyaltyDiscount: LoyaltyDiscountDto? = null
) : Serializable {

    companion object {
        /**
         * These are the values the type field is compared against, but nothing in the class limits
         * type to them.
         */
        const val TYPE_PHONE = "PHONE"
        const val TYPE_PIN = "PIN"
    }
}
