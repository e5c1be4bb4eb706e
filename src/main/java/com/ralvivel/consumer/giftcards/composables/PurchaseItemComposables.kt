/*
 * Renders two PurchaseItem rows stacked in one Column, each built from a fully filled
 * GiftCardPurchase with nested brand and transaction objects. The rows differ in id, amount,
 * status, brand and shop name. They also differ in isFirst, which only the first row sets to true.
 * Both purchases leave redemption and compensation null, and both click callbacks do nothing.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.ralvivel.shared.giftcards.api.models.GiftCardBrandInfo
import com.ralvivel.shared.giftcards.api.models.GiftCardPurchase
import com.ralvivel.shared.giftcards.api.models.GiftCardServiceType
import com.ralvivel.shared.giftcards.api.models.GiftCardTransaction
import com.ralvivel.shared.giftcards.api.models.PurchaseStatus
import com.ralvivel.shared.giftcards.api.models.RedeemMode
import java.util.Date

/**
 * The Column places the rows one under the other from the top, each aligned to the start edge
 * rather than centred.
 */
val PurchaseItemPreview: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // First row: a DONE purchase of 5000 in EUR. Amazon is the shop name on both the brand and
        // the transaction. Its chargeDate comes from Date(), so it holds the time at which the
        // lambda runs, not a fixed value.
        PurchaseItem(
            purchase = GiftCardPurchase(
                id = "1",
                amount = 5000,
                status = PurchaseStatus.DONE,
                currency = "EUR",
                serviceType = GiftCardServiceType.GIFT_CARD,
                maskedId = "",
                brand = GiftCardBrandInfo(
                    id = "brand1",
                    imageUrl = "https://via.placeholder.com/150",
                    shopName = "Amazon",
                    shopId = "shop1",
                    mode = RedeemMode.LINK,
                    category = "GIFT_CARDS",
                    name = "",
                    description = "",
                ),
                transaction = GiftCardTransaction(
                    id = "tx1",
                    chargeDate = Date(),
                    shopName = "Amazon"
                ),
                redemption = null,
                compensation = null
            ),
            isFirst = true,
            onClick = {}
        )

        // Second row: a PENDING purchase of 10000 in EUR at MediaWorld. It passes isFirst as
        // false, so the pair covers both the first and a following position as well as two
        // statuses.
        PurchaseItem(
            purchase = GiftCardPurchase(
                id = "2",
                amount = 10000,
                status = PurchaseStatus.PENDING,
                currency = "EUR",
                serviceType = GiftCardServiceType.GIFT_CARD,
                maskedId = "",
                brand = GiftCardBrandInfo(
                    id = "brand2",
                    imageUrl = "https://via.placeholder.com/150",
                    shopName = "MediaWorld",
                    shopId = "shop2",
                    mode = RedeemMode.LINK,
                    category = "GIFT_CARDS",
                    name = "",
                    description = "",
                ),
                transaction = GiftCardTransaction(
                    id = "tx2",
                    chargeDate = Date(),
                    shopName = "MediaWorld"
                ),
                redemption = null,
                compensation = null
            ),
            isFirst = false,
            onClick = {}
        )
    }
}
