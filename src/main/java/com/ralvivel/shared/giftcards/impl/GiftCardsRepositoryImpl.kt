/*
 * Gift card reads and purchases are sent to the injected API service, and its DTO responses come
 * back as domain models. Each method is a suspend call that delegates to exactly one service
 * method. List responses go through toPaginatedList with a per-item mapper, and single responses
 * go through toGiftCardPurchase or toGiftCardBrand. Only the purchase creation and patch calls
 * build request DTOs from domain values. The service is the only state held, so calls may be made
 * in any order, and any exception from the service reaches the caller unchanged.
 */
package com.ralvivel.shared.giftcards.impl

import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.models.dto.discount.DiscountRequest
import com.ralvivel.shared.core.api.models.PaginatedList
import com.ralvivel.shared.core.impl.toPaginatedList
import com.ralvivel.shared.giftcards.api.GiftCardsRepository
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
import com.ralvivel.shared.giftcards.impl.models.GiftCardAccountDto
import com.ralvivel.shared.giftcards.impl.models.GiftCardBrandInfoDto
import com.ralvivel.shared.giftcards.impl.models.GiftCardRedeemedDto
import com.ralvivel.shared.giftcards.impl.models.PaymentGiftCardPurchaseRedeemedDto
import com.ralvivel.shared.giftcards.impl.models.PaymentGiftCardRequestDto
import com.ralvivel.shared.giftcards.impl.models.toDiscount
import com.ralvivel.shared.giftcards.impl.models.toGiftCardBrand
import com.ralvivel.shared.giftcards.impl.models.toGiftCardCategory
import com.ralvivel.shared.giftcards.impl.models.toGiftCardPurchase
import com.ralvivel.consumer.models.payment.LoyaltyRedeem as PaymentLoyaltyRedeem

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared through injection, and because it holds only the service reference,
 * sharing it adds no mutable state.
 */
@Singleton
internal class GiftCardsRepositoryImpl @Inject constructor(
    private val api: GiftCardsApiService,
) : GiftCardsRepository {

    override suspend fun getGiftCardPurchases(
        currentCountry: String,
        type: String?,
        startingAfter: String?,
        limit: Int,
    ): PaginatedList<GiftCardPurchase> {
        val giftcards = api.giftCardPurchases(
            country = currentCountry,
            type = type,
            startingAfter = startingAfter,
            limit = limit,
        )
        return giftcards.toPaginatedList { it.toGiftCardPurchase() }
    }

    /**
     * Unlike the other list methods, limit is nullable here and is passed through as null.
     */
    override suspend fun getGiftCards(
        currentCountry: String,
        type: GiftCardServiceType?,
        startingAfter: String?,
        limit: Int?,
        categoryId: String?,
    ): PaginatedList<GiftCardBrand> {
        // The service type is sent as its enum constant name, so the service receives a string
        // rather than the enum, and a null type stays null.
        val giftCards = api.getGiftCards(
            country = currentCountry,
            type = type?.name,
            startingAfter = startingAfter,
            limit = limit,
            categoryId = categoryId,
        )
        return giftCards.toPaginatedList {
            it.toGiftCardBrand()
        }
    }

    override suspend fun getGiftCardBrand(
        currentCountry: String,
        brandId: String,
    ): GiftCardBrand =
        api.getGiftCardBrand(currentCountry, brandId).toGiftCardBrand()

    override suspend fun getSubBrands(currentCountry: String, brandId: String): PaginatedList<GiftCardBrand> =
        api.getSubBrands(currentCountry, brandId).toPaginatedList { it.toGiftCardBrand() }

    override suspend fun getGiftCardsCategories(
        currentCountry: String,
        startingAfter: String?,
        limit: Int,
    ): PaginatedList<GiftCardCategory> {
        val response = api.getGiftCardsCategories(
            country = currentCountry, startingAfter = startingAfter, limit = limit,
        )
        return response.toPaginatedList { it.toGiftCardCategory() }
    }

    /**
     * The store ids are packed into a DiscountRequest instead of being passed as separate
     * arguments, while startingAfter continues from a previous page.
     */
    override suspend fun checkDiscountsForStores(
        storeIds: List<String>,
        startingAfter: String?,
    ): PaginatedList<Discount> {
        val result = api.checkDiscountsForStores(
            discountRequest = DiscountRequest(ids = storeIds),
            startingAfter = startingAfter,
        )
        return result.toPaginatedList { it.toDiscount() }
    }

    /**
     * The service takes country first and topUpId second, which is the reverse of this method's
     * parameter order. When the response has no url, the caller gets an empty string rather than
     * null.
     */
    override suspend fun redeemPdfGiftCardPurchase(topUpId: String, country: String): String =
        api.redeemPdfGiftCardPurchase(country, topUpId).url.orEmpty()

    override suspend fun getGiftCardBrandDenominations(
        currentCountry: String,
        brandId: String,
    ): PaginatedList<GiftCardDenomination> {
        // No paging arguments are sent, but the response is still wrapped as a paginated list,
        // with each amount becoming the value and each currency becoming the type.
        val denominations = api.getGiftCardBrandDenominations(currentCountry, brandId)
        return denominations.toPaginatedList {
            GiftCardDenomination(
                value = it.amount,
                type = it.currency,
            )
        }
    }

    /**
     * The domain brand is copied field by field into GiftCardBrandInfoDto, and redeemMode is sent
     * as its enum name or null. The account is reduced to its id only.
     */
    override suspend fun createGiftCardPurchase(
        currentCountry: String,
        amount: Long,
        currency: String,
        brand: GiftCardBrandInfo,
        account: GiftCardAccount?,
        primaryWallet: PrimaryWallet?,
        loyaltyRedeem: LoyaltyRedeem?,
    ): GiftCardPurchase =
        api.createGiftCardPurchase(
            currentCountry,
            PaymentGiftCardRequestDto(
                amount = amount,
                currency = currency,
                brand = GiftCardBrandInfoDto(
                    id = brand.id,
                    type = brand.type,
                    imageUrl = brand.imageUrl,
                    label = brand.label,
                    shopId = brand.shopId,
                    faqHowToRedeemUrl = brand.faqHowToRedeemUrl,
                    faqUrl = brand.faqUrl,
                    redeemMode = brand.redeemMode?.name,
                ),
                account = account?.let { GiftCardAccountDto(it.id) },
                primaryWallet = when (primaryWallet) {
                    // WALLET is the only constant that changes name, becoming E_MONEY; the other
                    // constants keep their names. The when has no else branch, so adding a
                    // PrimaryWallet constant will not compile until a mapping is added here.
                    PrimaryWallet.WALLET -> PrimaryWalletType.E_MONEY
                    PrimaryWallet.MEAL_VOUCHER -> PrimaryWalletType.MEAL_VOUCHER
                    PrimaryWallet.WELFARE_FRINGE -> PrimaryWalletType.WELFARE_FRINGE
                    null -> null
                },
                loyaltyRedeem = loyaltyRedeem?.let {
                    // The payment-side LoyaltyRedeem is built only when loyaltyRedeem is non-null,
                    // and it copies both of its fields unchanged.
                    PaymentLoyaltyRedeem(
                        redeemEnabled = loyaltyRedeem.redeemEnabled,
                        satispoints = loyaltyRedeem.satispoints,
                    )
                },
            )
        ).toGiftCardPurchase()

    override suspend fun getGiftCardPurchase(currentCountry: String, purchaseId: String): GiftCardPurchase =
        api.getGiftCardPurchase(currentCountry, purchaseId).toGiftCardPurchase()

    /**
     * The flag is wrapped twice, in GiftCardRedeemedDto inside PaymentGiftCardPurchaseRedeemedDto,
     * and the purchase returned by the service is mapped back to the domain model.
     */
    override suspend fun patchGiftCardPurchase(currentCountry: String, purchaseId: String, redeemed: Boolean): GiftCardPurchase =
        api.patchGiftCardPurchase(
            currentCountry,
            purchaseId,
            PaymentGiftCardPurchaseRedeemedDto(GiftCardRedeemedDto(redeemed))
        ).toGiftCardPurchase()
}
