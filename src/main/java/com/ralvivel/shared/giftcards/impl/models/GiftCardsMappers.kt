/*
 * Converts gift card network DTOs into the API-layer models, filling defaults for missing values
 * and turning string codes into enum constants. Nested DTOs are mapped by calling the sibling
 * converters: a purchase pulls in the transaction, brand info, account and pin mappers, and a
 * discount pulls in the private loyalty mapper. Each enum lookup compares the constant's name with
 * the raw string exactly. An unknown or differently cased value therefore becomes null, or the
 * given fallback, instead of throwing.
 */
package com.ralvivel.shared.giftcards.impl.models

import com.ralvivel.consumer.models.dto.discount.LoyaltyDiscountDto
import com.ralvivel.shared.giftcards.api.models.AmountType
import com.ralvivel.shared.giftcards.api.models.BrandType
import com.ralvivel.shared.giftcards.api.models.Discount
import com.ralvivel.shared.giftcards.api.models.GiftCardAccount
import com.ralvivel.shared.giftcards.api.models.GiftCardAmountProperties
import com.ralvivel.shared.giftcards.api.models.GiftCardBrand
import com.ralvivel.shared.giftcards.api.models.GiftCardBrandInfo
import com.ralvivel.shared.giftcards.api.models.GiftCardCategory
import com.ralvivel.shared.giftcards.api.models.GiftCardPin
import com.ralvivel.shared.giftcards.api.models.GiftCardPurchase
import com.ralvivel.shared.giftcards.api.models.GiftCardServiceType
import com.ralvivel.shared.giftcards.api.models.GiftCardTransaction
import com.ralvivel.shared.giftcards.api.models.GiftCardType
import com.ralvivel.shared.giftcards.api.models.HierarchyLevelType
import com.ralvivel.shared.giftcards.api.models.LoyaltyDiscount
import com.ralvivel.shared.giftcards.api.models.PurchaseStatus
import com.ralvivel.shared.giftcards.api.models.RedeemMode
import com.ralvivel.shared.giftcards.api.models.UnderagePermissionStatus

import java.util.Date

internal fun GiftCardAccountDto.toGiftCardAccount(): GiftCardAccount = GiftCardAccount(
    id = id
)

/**
 * A missing amount becomes 0 and a missing currency becomes EUR. A serviceType that is absent or
 * matches no GiftCardServiceType name falls back to GIFT_CARD, while an unmatched redeemMode stays
 * null. Nested objects are converted only when present.
 */
internal fun GiftCardPurchaseDto.toGiftCardPurchase(): GiftCardPurchase = GiftCardPurchase(
    id = id,
    amount = amount ?: 0L,
    currency = currency ?: "EUR",
    status = PurchaseStatus.fromString(status ?: ""),
    serviceType = serviceType?.let { type -> GiftCardServiceType.entries.find { it.name == type } }
        ?: GiftCardServiceType.GIFT_CARD,
    faqUrl = faqUrl ?: "",
    faqHowToRedeemUrl = faqHowToRedeemUrl,
    transaction = transaction?.toGiftCardTransaction(),
    brand = brand?.toGiftCardBrandInfo(),
    account = account?.toGiftCardAccount(),
    pin = pin?.toGiftCardPin(),
    redeemMode = redeemMode?.let { mode -> RedeemMode.entries.find { it.name == mode } },
    urlGenerationRequired = urlGenerationRequired,
    expirationDate = expirationDate,
    webRedeemUrl = webRedeemUrl
)

/**
 * Unlike the purchase mapper, an unmatched or missing serviceType here stays null. Label,
 * imageUrl, shopId and faqUrl default to empty text, while faqHowToRedeemUrl stays nullable.
 */
internal fun GiftCardBrandDto.toGiftCardBrand(): GiftCardBrand = GiftCardBrand(
    id = id,
    serviceType = serviceType?.let { type -> GiftCardServiceType.entries.find { it.name == type } },
    type = type?.let { brandType -> BrandType.entries.find { it.name == brandType } },
    amountType = amountType?.let { type -> AmountType.entries.find { it.name == type } },
    giftCardType = giftCardType?.let { type -> GiftCardType.entries.find { it.name == type } },
    hierarchyLevel = hierarchyLevel?.let { level -> HierarchyLevelType.entries.find { it.name == level } },
    underagePermission = underagePermission?.let { type ->
        UnderagePermissionStatus.entries.find { it.name == type }
    },
    label = label ?: "",
    imageUrl = imageUrl ?: "",
    shopId = shopId ?: "",
    faqUrl = faqUrl ?: "",
    faqHowToRedeemUrl = faqHowToRedeemUrl,
    amountProperties = amountProperties?.toGiftCardAmountProperties(),
    supplier = supplier,
    categoryIds = categoryIds
)

internal fun GiftCardAmountPropertiesDto.toGiftCardAmountProperties(): GiftCardAmountProperties = GiftCardAmountProperties(
    minAmount = minAmount,
    maxAmount = maxAmount
)

/**
 * A missing date is replaced with the current time at mapping, so mapping the same DTO twice can
 * give different dates.
 */
internal fun GiftCardTransactionDto.toGiftCardTransaction(): GiftCardTransaction = GiftCardTransaction(
    id = id,
    date = date ?: Date(),
    name = name
)

/**
 * Copies fields unchanged except redeemMode, which is matched by exact enum name and left null
 * when absent or unknown.
 */
internal fun GiftCardBrandInfoDto.toGiftCardBrandInfo(): GiftCardBrandInfo = GiftCardBrandInfo(
    id = id,
    type = type,
    imageUrl = imageUrl,
    shopId = shopId,
    label = label,
    faqHowToRedeemUrl = faqHowToRedeemUrl,
    faqUrl = faqUrl,
    redeemMode = redeemMode?.let { mode -> RedeemMode.entries.find { it.name == mode } }
)

internal fun GiftCardPinDto.toGiftCardPin(): GiftCardPin = GiftCardPin(
    code = code,
    serialNumber = serialNumber,
    expirationDate = expirationDate,
    redeemUrl = redeemUrl,
    redeemed = redeemed
)

/**
 * Only imageUrl gets a default, an empty string; the other fields pass through as they are.
 */
internal fun GiftCardCategoryDto.toGiftCardCategory(): GiftCardCategory = GiftCardCategory(
    id = id,
    name = name,
    label = label,
    imageUrl = imageUrl ?: "",
    displayOrder = displayOrder
)

/**
 * Loyalty data goes through the private converter below, and only when it is present.
 */
internal fun DiscountDto.toDiscount(): Discount = Discount(
    shopId = shopId,
    discount = discount,
    discountAmount = discountAmount,
    loyalty = loyalty?.toLoyaltyDiscount()
)

/**
 * Being private, this is reachable only through toDiscount; every field is copied one to one.
 */
private fun LoyaltyDiscountDto.toLoyaltyDiscount(): LoyaltyDiscount = LoyaltyDiscount(
    multiplier = multiplier,
    balance = balance,
    boost = boost,
    satispoints = satispoints,
    discountAmountUnit = discountAmountUnit,
    discountedAmountUnit = discountedAmountUnit,
    redeemThreshold = redeemThreshold
)
