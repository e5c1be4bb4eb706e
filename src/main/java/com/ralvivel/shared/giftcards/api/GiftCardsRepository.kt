/*
 * Declares suspending gift card operations: browsing brands, sub-brands, categories and
 * denominations, creating, reading and patching purchases, getting a PDF redemption result and
 * checking store discounts. List calls return PaginatedList pages and often take a startingAfter
 * cursor and a limit. Every call except the discount check takes a country string.
 */
package com.ralvivel.shared.giftcards.api

import com.ralvivel.shared.core.api.models.PaginatedList
import com.ralvivel.shared.giftcards.api.models.Discount
import com.ralvivel.shared.giftcards.api.models.GiftCardAccount
import com.ralvivel.shared.giftcards.api.models.GiftCardBrand
import com.ralvivel.shared.giftcards.api.models.GiftCardBrandInfo
import com.ralvivel.shared.giftcards.api.models.GiftCardCategory
import com.ralvivel.shared.giftcards.api.models.GiftCardDenomination
import com.ralvivel.shared.giftcards.api.models.GiftCardPurchase
import com.ralvivel.shared.giftcards.api.models.GiftCardServiceType
import com.ralvivel.shared.giftcards.api.models.LoyaltyRedeem
import com.ralvivel.shared.giftcards.api.models.PrimaryWallet

public interface GiftCardsRepository {

    /**
     * Only categoryId has a default. type, startingAfter and limit must be passed, though each may
     * be null.
     */
    public suspend fun getGiftCards(
        currentCountry: String,
        type: GiftCardServiceType?,
        startingAfter: String?,
        limit: Int?,
        categoryId: String? = null,
    ): PaginatedList<GiftCardBrand>

    /**
     * The amount is a Long with a separate currency string. The account, primary wallet and
     * loyalty redeem are nullable and have no defaults, so every call passes them explicitly.
     */
    @Suppress("LongParameterList")
    public suspend fun createGiftCardPurchase(
        currentCountry: String,
        amount: Long,
        currency: String,
        brand: GiftCardBrandInfo,
        account: GiftCardAccount?,
        primaryWallet: PrimaryWallet?,
        loyaltyRedeem: LoyaltyRedeem?,
    ): GiftCardPurchase

    /**
     * Unlike getGiftCards, limit here is a non-null Int.
     */
    public suspend fun getGiftCardsCategories(
        currentCountry: String,
        startingAfter: String?,
        limit: Int,
    ): PaginatedList<GiftCardCategory>

    public suspend fun getGiftCardPurchase(
        currentCountry: String,
        purchaseId: String,
    ): GiftCardPurchase

    public suspend fun getGiftCardBrand(
        currentCountry: String,
        brandId: String,
    ): GiftCardBrand

    public suspend fun getGiftCardBrandDenominations(
        currentCountry: String,
        brandId: String,
    ): PaginatedList<GiftCardDenomination>

    /**
     * type has a default but startingAfter has none, so a caller who skips type must name the
     * later arguments.
     */
    public suspend fun getGiftCardPurchases(
        currentCountry: String,
        type: String? = null,
        startingAfter: String?,
        limit: Int,
    ): PaginatedList<GiftCardPurchase>

    /**
     * Takes the id before the country, unlike the other calls, which put the country first. It
     * returns a plain String.
     */
    public suspend fun redeemPdfGiftCardPurchase(
        topUpId: String,
        country: String,
    ): String

    /**
     * The only call without a country parameter. startingAfter defaults to null, and there is no
     * limit.
     */
    public suspend fun checkDiscountsForStores(
        storeIds: List<String>,
        startingAfter: String? = null,
    ): PaginatedList<Discount>

    /**
     * Sends the redeemed flag for one purchase and returns a GiftCardPurchase.
     */
    public suspend fun patchGiftCardPurchase(
        currentCountry: String,
        purchaseId: String,
        redeemed: Boolean,
    ): GiftCardPurchase

    /**
     * Returns a PaginatedList for brandId, but takes no cursor or limit, unlike getGiftCards.
     */
    public suspend fun getSubBrands(
        currentCountry: String,
        brandId: String,
    ): PaginatedList<GiftCardBrand>
}
