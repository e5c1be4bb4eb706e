/*
 * Serializable holder for a mobile top-up selection, pairing a contact and brand with an optional
 * denomination and discount data.
 */
package com.ralvivel.customer.appbase

import com.ralvivel.consumer.models.MobileBrandItem
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.denominations.DenominationItem
import com.ralvivel.consumer.models.dto.discount.LoyaltyDiscountDto
import java.io.Serializable

/**
 * Java serialization of this object succeeds only if every non-null property is itself
 * Serializable.
 */
class MobileRecentWrap(val contact: Contact, val brand: MobileBrandItem, val denomination: DenominationItem?, val merchantIdForDiscount: String?, val loyaltyDiscount: LoyaltyDiscountDto?) : Serializable
