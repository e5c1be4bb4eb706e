package com.ralvivel.shared.giftcards.ui.models

import com.ralvivel.consumer.models.giftcards.ServiceTypeEnum
import com.ralvivel.shared.giftcards.api.models.GiftCardAccount
import com.ralvivel.shared.giftcards.api.models.GiftCardBrandInfo
import com.ralvivel.shared.giftcards.api.models.GiftCardPin
import com.ralvivel.shared.giftcards.api.models.GiftCardPurchase
import com.ralvivel.shared.giftcards.api.models.GiftCardTransaction

/**
 * Scalar fields are copied as they are; each nested object uses its own toUI, so a purchase
 * without a transaction, brand, account or pin maps without failing.
 */
fun GiftCardPurchase.toUI(): GiftCardPurchaseUI {
    return GiftCardPurchaseUI(
        id = id,
        amount = amount,
        currency = currency,
        status = status,
        serviceType = serviceType,
        faqUrl = faqUrl,
        faqHowToRedeemUrl = faqHowToRedeemUrl,
        transaction = transaction?.toUI(),
        brand = brand?.toUI(),
        account = account?.toUI(),
        pin = pin?.toUI(),
        redeemMode = redeemMode,
        urlGenerationRequired = urlGenerationRequired,
        expirationDate = expirationDate,
        webRedeemUrl = webRedeemUrl
    )
}

/**
 * Mirrors toUI field for field, so any field added to one direction must be added here too to keep
 * the two mappers symmetric.
 */
fun GiftCardPurchaseUI.toDomain(): GiftCardPurchase {
    return GiftCardPurchase(
        id = id,
        amount = amount,
        currency = currency,
        status = status,
        serviceType = serviceType,
        faqUrl = faqUrl,
        faqHowToRedeemUrl = faqHowToRedeemUrl,
        transaction = transaction?.toDomain(),
        brand = brand?.toDomain(),
        account = account?.toDomain(),
        pin = pin?.toDomain(),
        redeemMode = redeemMode,
        urlGenerationRequired = urlGenerationRequired,
        expirationDate = expirationDate,
        webRedeemUrl = webRedeemUrl
    )
}

fun GiftCardTransaction.toUI(): GiftCardTransactionUI {
    return GiftCardTransactionUI(
        id = id,
        date = date,
        name = name
    )
}

fun GiftCardTransactionUI.toDomain(): GiftCardTransaction {
    return GiftCardTransaction(
        id = id,
        date = date,
        name = name
    )
}

/**
 * All eight brand fields, shopId included, are carried across; the consumer mapping below is the
 * only one that leaves fields out.
 */
fun GiftCardBrandInfo.toUI(): GiftCardBrandInfoUI {
    return GiftCardBrandInfoUI(
        id = id,
        type = type,
        imageUrl = imageUrl,
        shopId = shopId,
        label = label,
        faqHowToRedeemUrl = faqHowToRedeemUrl,
        faqUrl = faqUrl,
        redeemMode = redeemMode
    )
}

fun GiftCardBrandInfoUI.toDomain(): GiftCardBrandInfo {
    return GiftCardBrandInfo(
        id = id,
        type = type,
        imageUrl = imageUrl,
        shopId = shopId,
        label = label,
        faqHowToRedeemUrl = faqHowToRedeemUrl,
        faqUrl = faqUrl,
        redeemMode = redeemMode
    )
}

fun GiftCardAccount.toUI(): GiftCardAccountUI {
    return GiftCardAccountUI(id = id)
}

fun GiftCardAccountUI.toDomain(): GiftCardAccount {
    return GiftCardAccount(id = id)
}

/**
 * All five pin fields are copied unchanged, including the redeemed flag and the redeem URL.
 */
fun GiftCardPin.toUI(): GiftCardPinUI {
    return GiftCardPinUI(
        code = code,
        serialNumber = serialNumber,
        expirationDate = expirationDate,
        redeemUrl = redeemUrl,
        redeemed = redeemed
    )
}

fun GiftCardPinUI.toDomain(): GiftCardPin {
    return GiftCardPin(
        code = code,
        serialNumber = serialNumber,
        expirationDate = expirationDate,
        redeemUrl = redeemUrl,
        redeemed = redeemed
    )
}

// UI models → consumer models

fun GiftCardPurchaseUI.toConsumer(): com.ralvivel.consumer.models.giftcards.GiftCardPurchase {
    // Brand must be present: brand!! throws NullPointerException for a purchase with no brand,
    // while transaction, account and pin may be null. The service type is picked by enum name, so
    // AMAZON_GIFT_CARD maps to ServiceTypeEnum.AMAZON_GIFT_CARD and every other name falls back to
    // GIFT_CARD. Status is passed as its name string. Redeem mode is matched by name to PDF, WEB
    // or LINK, and a null mode or any other name yields null.
    return com.ralvivel.consumer.models.giftcards.GiftCardPurchase(
        id = id,
        amount = amount,
        currency = currency,
        status = status.name,
        serviceType = if (serviceType.name == "AMAZON_GIFT_CARD") ServiceTypeEnum.AMAZON_GIFT_CARD else ServiceTypeEnum.GIFT_CARD,
        faqUrl = faqUrl,
        faqHowToRedeemUrl = faqHowToRedeemUrl,
        transaction = transaction?.let { t ->
            com.ralvivel.consumer.models.giftcards.GiftCardTransaction(id = t.id, date = t.date, name = t.name)
        },
        brand = brand!!.toConsumerBrandInfo(),
        account = account?.toConsumerAccount(),
        pin = pin?.let { p ->
            com.ralvivel.consumer.models.giftcards.GiftCardPin(code = p.code, serialNumber = p.serialNumber, expirationDate = null, redeemUrl = p.redeemUrl, redeemed = p.redeemed)
        },
        redeemMode = when (redeemMode?.name) {
            "PDF" -> com.ralvivel.consumer.models.giftcards.RedeemMode.PDF
            "WEB" -> com.ralvivel.consumer.models.giftcards.RedeemMode.WEB
            "LINK" -> com.ralvivel.consumer.models.giftcards.RedeemMode.LINK
            else -> null
        },
        urlGenerationRequired = urlGenerationRequired,
        expirationDate = expirationDate,
        webRedeemUrl = webRedeemUrl
    )
}

/**
 * shopId is not passed to the consumer brand. Redeem mode uses the same name matching as the
 * purchase mapper, so a null or unmatched mode becomes null.
 */
private fun GiftCardBrandInfoUI.toConsumerBrandInfo(): com.ralvivel.consumer.models.giftcards.GiftCardBrandInfo {
    return com.ralvivel.consumer.models.giftcards.GiftCardBrandInfo(
        id = id,
        type = type,
        imageUrl = imageUrl,
        label = label,
        faqHowToRedeemUrl = faqHowToRedeemUrl,
        faqUrl = faqUrl,
        redeemMode = when (redeemMode?.name) {
            "PDF" -> com.ralvivel.consumer.models.giftcards.RedeemMode.PDF
            "WEB" -> com.ralvivel.consumer.models.giftcards.RedeemMode.WEB
            "LINK" -> com.ralvivel.consumer.models.giftcards.RedeemMode.LINK
            else -> null
        }
    )
}

private fun GiftCardAccountUI.toConsumerAccount(): com.ralvivel.consumer.models.giftcards.GiftCardAccount {
    return com.ralvivel.consumer.models.giftcards.GiftCardAccount(id = id)
}
