/*
 * Models one gift card purchase and maps it to a display status. giftCardPurchaseStatus combines
 * several inputs into one PurchaseItemStatus: the status name, the pin's redeemed flag and
 * expiration date, the brand's redeem mode, and urlGenerationRequired. status is the only var, so
 * the result changes if status is reassigned.
 */
package com.ralvivel.shared.giftcards.api.models

import java.util.Date

data class GiftCardPurchase(
    val id: String,
    val amount: Long,
    val currency: String,
    var status: PurchaseStatus,
    val serviceType: GiftCardServiceType,
    val faqUrl: String,
    val faqHowToRedeemUrl: String? = null,
    val transaction: GiftCardTransaction?,
    val brand: GiftCardBrandInfo?,
    val account: GiftCardAccount?,
    val pin: GiftCardPin?,
    val redeemMode: RedeemMode? = null,
    val urlGenerationRequired: Boolean? = null,
    val expirationDate: Date? = null,
    val webRedeemUrl: String? = null
) {
    companion object {
        const val STATE_DONE = "DONE"
        const val STATE_PENDING = "PENDING"
        const val STATE_FAILED = "FAILED"
    }

    /**
     * Branches are tried top to bottom and the first match wins, so a redeemed DONE purchase is
     * ALREADY_REDEEMED whatever its redeem mode.
     */
    fun giftCardPurchaseStatus(): PurchaseItemStatus {

        val isDone = this.status.name == STATE_DONE
        val isPending = this.status.name == STATE_PENDING
        val isFailed = this.status.name == STATE_FAILED

        // With pin null both flags are false, so a DONE purchase matches no DONE branch and falls
        // to the else branch as PURCHASE_FAILED.
        val isRedeemed = this.pin?.redeemed == true
        val isNotRedeemed = this.pin?.redeemed == false

        // Reads the brand's redeemMode, not the purchase's own redeemMode field.
        val isPdf = this.brand?.redeemMode == RedeemMode.PDF
        val isLink = this.brand?.redeemMode == RedeemMode.LINK
        val hasExpirationDate = this.pin?.expirationDate != null

        // A null urlGenerationRequired counts as false here.
        val isUrlGenerationRequired = true.equals(this.urlGenerationRequired)

        return when {
            isDone && isRedeemed -> {
                PurchaseItemStatus.ALREADY_REDEEMED
            }
            isDone && isNotRedeemed && isPdf && hasExpirationDate -> {
                PurchaseItemStatus.TO_ACTIVATE
            }
            isDone && isNotRedeemed && isLink && isUrlGenerationRequired -> {
                PurchaseItemStatus.TO_ACTIVATE
            }
            isDone && isNotRedeemed -> {
                PurchaseItemStatus.NOT_REDEEMED
            }
            isPending -> {
                PurchaseItemStatus.IN_PROGRESS
            }
            isFailed -> {
                PurchaseItemStatus.PURCHASE_FAILED
            }
            else -> {
                PurchaseItemStatus.PURCHASE_FAILED
            }
        }
    }
}
