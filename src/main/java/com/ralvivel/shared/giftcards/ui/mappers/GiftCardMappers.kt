/*
 * Converts gift card API models into consumer feature models, and turns a payment Transaction into
 * the gift card transaction detail model used by the UI. The two toFeature mappers copy plain
 * fields and send each enum field through a private one-to-one converter, so a null enum stays
 * null. The transaction mapper reads strings for type and state. It also pulls top-up and redeem
 * data from the actor payload, and the inverse converter at the end turns that payload's redeem
 * mode back into the API enum. No state is shared, so these functions can be called in any order.
 */
package com.ralvivel.shared.giftcards.ui.mappers

import com.ralvivel.consumer.models.giftcards.ServiceType
import com.ralvivel.consumer.models.giftcards.ServiceTypeEnum
import com.ralvivel.consumer.models.payment.GiftCardPayload
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.customer.utils.toLocalDateTime
import com.ralvivel.shared.giftcards.api.models.AmountType
import com.ralvivel.shared.giftcards.api.models.BrandType
import com.ralvivel.shared.giftcards.api.models.GiftCardAmountProperties
import com.ralvivel.shared.giftcards.api.models.GiftCardBrand
import com.ralvivel.shared.giftcards.api.models.GiftCardPurchase
import com.ralvivel.shared.giftcards.api.models.GiftCardServiceType
import com.ralvivel.shared.giftcards.api.models.GiftCardType
import com.ralvivel.shared.giftcards.api.models.HierarchyLevelType
import com.ralvivel.shared.giftcards.api.models.RedeemMode
import com.ralvivel.shared.giftcards.api.models.UnderagePermissionStatus
import com.ralvivel.shared.giftcards.ui.models.GiftCardTransactionDetailUI
import com.ralvivel.consumer.models.giftcards.AmountType as FeatureAmountType
import com.ralvivel.consumer.models.giftcards.BrandType as FeatureBrandType
import com.ralvivel.consumer.models.giftcards.GiftCardAccount as FeatureGiftCardAccount
import com.ralvivel.consumer.models.giftcards.GiftCardAmountProperties as FeatureGiftCardAmountProperties
import com.ralvivel.consumer.models.giftcards.GiftCardBrand as FeatureGiftCardBrand
import com.ralvivel.consumer.models.giftcards.GiftCardBrandInfo as FeatureGiftCardBrandInfo
import com.ralvivel.consumer.models.giftcards.GiftCardPin as FeatureGiftCardPin
import com.ralvivel.consumer.models.giftcards.GiftCardPurchase as FeatureGiftCardPurchase
import com.ralvivel.consumer.models.giftcards.GiftCardTransaction as FeatureGiftCardTransaction
import com.ralvivel.consumer.models.giftcards.GiftCardType as FeatureGiftCardType
import com.ralvivel.consumer.models.giftcards.HierarchyLevelType as FeatureHierarchyLevelType
import com.ralvivel.consumer.models.giftcards.RedeemMode as FeatureRedeemMode
import com.ralvivel.consumer.models.giftcards.UnderagePermissionStatus as FeatureUnderagePermissionStatus

/**
 * Each nested value is converted only when present, through ?.; id, label, the URLs, shopId and
 * supplier are copied unchanged.
 */
internal fun GiftCardBrand.toFeature(): FeatureGiftCardBrand {
    return FeatureGiftCardBrand(
        id = id,
        serviceType = serviceType?.toConsumerServiceType(),
        type = type?.toConsumerBrandType(),
        amountType = amountType?.toConsumerAmountType(),
        giftCardType = giftCardType?.toConsumerGiftCardType(),
        hierarchyLevel = hierarchyLevel?.toConsumerHierarchyLevelType(),
        underagePermission = underagePermission?.toConsumerUnderagePermissionStatus(),
        label = label,
        imageUrl = imageUrl,
        shopId = shopId,
        faqUrl = faqUrl,
        faqHowToRedeemUrl = faqHowToRedeemUrl,
        amountProperties = amountProperties?.toConsumerGiftCardAmountProperties(),
        supplier = supplier
    )
}

internal fun GiftCardPurchase.toFeature(): FeatureGiftCardPurchase {
    // A missing brand or account still yields non-null brand and account objects, with
    // empty-string ids and an empty faqUrl.
    return FeatureGiftCardPurchase(
        id = id,
        amount = amount,
        currency = currency,
        status = status.name,
        serviceType = if (serviceType.name == AMAZON_GIFT_CARD) {
            // The match compares the enum constant's name with AMAZON_GIFT_CARD below, so
            // GiftCardServiceType.AMAZON_GIFT_CARD maps here and every other service type becomes
            // GIFT_CARD.
            ServiceTypeEnum.AMAZON_GIFT_CARD
        } else {
            ServiceTypeEnum.GIFT_CARD
        },
        faqUrl = brand?.faqUrl ?: "",
        faqHowToRedeemUrl = brand?.faqHowToRedeemUrl,
        transaction = transaction?.let { FeatureGiftCardTransaction(it.id, it.date, it.name) },
        brand = FeatureGiftCardBrandInfo(
            id = brand?.id ?: "",
            type = brand?.type,
            imageUrl = brand?.imageUrl,
            label = brand?.label,
            faqHowToRedeemUrl = brand?.faqHowToRedeemUrl,
            faqUrl = brand?.faqUrl,
            redeemMode = brand?.redeemMode?.toConsumerRedeemMode()
        ),
        account = FeatureGiftCardAccount(account?.id ?: ""),
        pin = pin?.let { featurePin ->
            FeatureGiftCardPin(
                code = featurePin.code,
                serialNumber = featurePin.serialNumber,
                expirationDate = featurePin.expirationDate,
                redeemUrl = featurePin.redeemUrl,
                redeemed = featurePin.redeemed
            )
        },
        redeemMode = this.redeemMode?.toConsumerRedeemMode(),
        urlGenerationRequired = urlGenerationRequired,
        expirationDate = expirationDate,
        webRedeemUrl = webRedeemUrl
    )
}

private const val AMAZON_GIFT_CARD = "AMAZON_GIFT_CARD"

/**
 * Each converter below is an exhaustive when with no else branch, so adding a constant to the API
 * enum stops compilation until a matching branch is added here.
 */
private fun GiftCardServiceType.toConsumerServiceType(): ServiceType {
    return when (this) {
        GiftCardServiceType.AMAZON_GIFT_CARD -> ServiceType.AMAZON_GIFT_CARD
        GiftCardServiceType.GIFT_CARD -> ServiceType.GIFT_CARD
    }
}

private fun AmountType.toConsumerAmountType(): FeatureAmountType {
    return when (this) {
        AmountType.FREE -> FeatureAmountType.FREE
        AmountType.DENOMINATION -> FeatureAmountType.DENOMINATION
        AmountType.FREE_AND_DENOMINATION -> FeatureAmountType.FREE_AND_DENOMINATION
    }
}

private fun BrandType.toConsumerBrandType(): FeatureBrandType {
    return when (this) {
        BrandType.ACCOUNT -> FeatureBrandType.ACCOUNT
        BrandType.GIFT_CARD -> FeatureBrandType.GIFT_CARD
    }
}

private fun GiftCardType.toConsumerGiftCardType(): FeatureGiftCardType {
    return when (this) {
        GiftCardType.AGENCY -> FeatureGiftCardType.AGENCY
        GiftCardType.BUY_AND_SELL -> FeatureGiftCardType.BUY_AND_SELL
    }
}

private fun HierarchyLevelType.toConsumerHierarchyLevelType(): FeatureHierarchyLevelType {
    return when (this) {
        HierarchyLevelType.ROOT -> FeatureHierarchyLevelType.ROOT
        HierarchyLevelType.BRANCH -> FeatureHierarchyLevelType.BRANCH
        HierarchyLevelType.LEAF -> FeatureHierarchyLevelType.LEAF
    }
}

private fun UnderagePermissionStatus.toConsumerUnderagePermissionStatus(): FeatureUnderagePermissionStatus {
    return when (this) {
        UnderagePermissionStatus.ALLOWED -> FeatureUnderagePermissionStatus.ALLOWED
        UnderagePermissionStatus.NOT_ALLOWED -> FeatureUnderagePermissionStatus.NOT_ALLOWED
    }
}

private fun RedeemMode.toConsumerRedeemMode(): FeatureRedeemMode {
    return when (this) {
        RedeemMode.WEB -> FeatureRedeemMode.WEB
        RedeemMode.PDF -> FeatureRedeemMode.PDF
        RedeemMode.LINK -> FeatureRedeemMode.LINK
    }
}

/**
 * Only the minimum and maximum are copied; a null properties object never reaches here because the
 * caller uses ?.
 */
private fun GiftCardAmountProperties.toConsumerGiftCardAmountProperties(): FeatureGiftCardAmountProperties {
    return FeatureGiftCardAmountProperties(
        minAmount = minAmount,
        maxAmount = maxAmount
    )
}

/**
 * A missing id, name or image becomes an empty string, and a missing currency becomes EUR. The
 * type string sets the category: INVESTMENT_DEPOSIT gives DEPOSIT, INVESTMENT_WITHDRAW gives
 * WITHDRAW, and anything else gives null. The state string folds five values into three: SCHEDULED
 * and PENDING give SCHEDULED, CANCELED and FAILED give FAILED, APPROVED gives COMPLETED, and
 * unknown states give null. The payload is cast to GiftCardPayload? four times. A null actor or
 * payload leaves the payload fields null or false, while a non-null payload of another class makes
 * the cast throw ClassCastException.
 */
fun Transaction.toTransactionDetailUI() = GiftCardTransactionDetailUI(
    id = id.orEmpty(),
    insertDate = transactionDate?.toLocalDateTime(),
    name = actor?.name.orEmpty(),
    amountUnit = amountUnit,
    currency = currency ?: "EUR",
    imageUrl = actor?.thumb.orEmpty(),
    type = when (type) {
        "INVESTMENT_DEPOSIT" -> GiftCardTransactionDetailUI.Type.DEPOSIT
        "INVESTMENT_WITHDRAW" -> GiftCardTransactionDetailUI.Type.WITHDRAW
        else -> null
    },
    status = when (state) {
        "SCHEDULED" -> GiftCardTransactionDetailUI.Status.SCHEDULED
        "PENDING" -> GiftCardTransactionDetailUI.Status.SCHEDULED
        "CANCELED" -> GiftCardTransactionDetailUI.Status.FAILED
        "APPROVED" -> GiftCardTransactionDetailUI.Status.COMPLETED
        "FAILED" -> GiftCardTransactionDetailUI.Status.FAILED
        else -> null
    },
    direction = if (type == "C2B") {
        // Direction reads the same type string as the category. Only C2B counts as money going
        // out, and because C2B has no branch in the type mapping above, such a transaction also
        // gets a null type.
        GiftCardTransactionDetailUI.Direction.OUT
    } else {
        // Every other type, including null and both investment types, is treated as incoming.
        GiftCardTransactionDetailUI.Direction.IN
    },
    balanceAmountUnit = balanceAmountUnit ?: 0L,
    topUpId = (actor?.payload as GiftCardPayload?)?.topUpId,
    redeemMode = (actor?.payload as GiftCardPayload?)?.redeemMode?.toDomainRedeemMode(),
    expirationDate = (actor?.payload as GiftCardPayload?)?.expirationDate?.time,
    urlGenerationRequired = (actor?.payload as GiftCardPayload?)?.urlGenerationRequired == true
)

/**
 * Maps the consumer redeem mode read from a GiftCardPayload back to the API enum stored in the UI
 * model, mirroring toConsumerRedeemMode.
 */
private fun FeatureRedeemMode.toDomainRedeemMode(): RedeemMode {
    return when (this) {
        FeatureRedeemMode.WEB -> RedeemMode.WEB
        FeatureRedeemMode.PDF -> RedeemMode.PDF
        FeatureRedeemMode.LINK -> RedeemMode.LINK
    }
}
