/*
 * Converts between the shared GiftCardBrand model and the benefits domain GiftCardForBenefits in
 * both directions. Most fields are copied one to one, label is renamed to title, and the underage
 * permission status is reduced to a single forbidden flag.
 */
package com.ralvivel.consumer.benefits.data.mappers

import com.ralvivel.consumer.benefits.domain.models.GiftCardForBenefits
import com.ralvivel.consumer.models.giftcards.GiftCardBrand
import com.ralvivel.consumer.models.giftcards.UnderagePermissionStatus

/**
 * Only NOT_ALLOWED marks the card forbidden, and every other permission status maps to false.
 */
fun GiftCardBrand.toGiftCardForBenefits(): GiftCardForBenefits {
    return GiftCardForBenefits(
        id = this.id,
        shopId = this.shopId,
        title = this.label,
        imageUrl = this.imageUrl,
        serviceType = this.serviceType,
        hierarchyLevel = this.hierarchyLevel,
        faqUrl = this.faqUrl,
        giftCardType = this.giftCardType,
        faqHowToRedeemUrl = this.faqHowToRedeemUrl,
        amountType = this.amountType,
        isForbidden = this.underagePermission == UnderagePermissionStatus.NOT_ALLOWED,
        amountProperties = this.amountProperties
    )
}

/**
 * The flag cannot restore the original status: false becomes ALLOWED, so any status other than
 * NOT_ALLOWED or ALLOWED is lost on a round trip.
 */
fun GiftCardForBenefits.toGiftCardBrand(): GiftCardBrand {
    return GiftCardBrand(
        id = this.id,
        shopId = this.shopId,
        serviceType = this.serviceType,
        hierarchyLevel = this.hierarchyLevel,
        label = this.title,
        imageUrl = this.imageUrl,
        giftCardType = this.giftCardType,
        faqUrl = this.faqUrl,
        faqHowToRedeemUrl = this.faqHowToRedeemUrl,
        amountType = this.amountType,
        underagePermission = if (this.isForbidden) UnderagePermissionStatus.NOT_ALLOWED else UnderagePermissionStatus.ALLOWED,
        amountProperties = this.amountProperties
    )
}
