/*
 * Declares the Retrofit endpoints for gift card brands, categories, denominations, sub-brands,
 * top-up purchases, PDF redemption and discount searches. Retrofit generates the implementation,
 * and each suspend function makes one HTTP call and returns the parsed DTO. The list calls return
 * a PaginatedListDto and take a starting_after cursor, so paging means repeating a call with a new
 * cursor. The purchase calls share the topups path: POST creates a purchase, while GET, PATCH and
 * redeem address one by its id in the path.
 */
package com.ralvivel.shared.giftcards.impl

import com.ralvivel.consumer.models.dto.discount.DiscountRequest
import com.ralvivel.consumer.models.dto.generics.GenericValueDenominationDto
import com.ralvivel.shared.core.impl.models.PaginatedListDto
import com.ralvivel.shared.giftcards.impl.models.DiscountDto
import com.ralvivel.shared.giftcards.impl.models.GiftCardBrandDto
import com.ralvivel.shared.giftcards.impl.models.GiftCardCategoryDto
import com.ralvivel.shared.giftcards.impl.models.GiftCardPurchaseDto
import com.ralvivel.shared.giftcards.impl.models.PaymentGiftCardPurchaseRedeemedDto
import com.ralvivel.shared.giftcards.impl.models.PaymentGiftCardRequestDto
import com.ralvivel.shared.giftcards.impl.models.RedeemPdfGiftCardResponseDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface GiftCardsApiService {

    /**
     * Every path here starts with "/", so Retrofit resolves it against the host of the base URL
     * and drops any path segment the base URL carries. Null query values, such as type or
     * categoryId, are left out of the request.
     */
    @GET("/gateway/v3.2/active/services/me/{current_country}/gift_cards/brands")
    suspend fun getGiftCards(
        @Path("current_country") country: String,
        @Query("service_type") type: String?,
        @Query("starting_after") startingAfter: String?,
        @Query("limit") limit: Int?,
        @Query("category_id") categoryId: String?,
    ): PaginatedListDto<GiftCardBrandDto>

    /**
     * Unlike the brand list, limit is non-null here, so it is always sent.
     */
    @GET("/gateway/v3.2/active/services/me/{country}/gift_cards/categories")
    suspend fun getGiftCardsCategories(
        @Path("country") country: String,
        @Query("starting_after") startingAfter: String?,
        @Query("limit") limit: Int
    ): PaginatedListDto<GiftCardCategoryDto>

    /**
     * Uses v3.2 like the two lists above, while the denomination and sub-brand calls below use v3.
     */
    @GET("/gateway/v3.2/active/services/me/{country}/gift_cards/brands/{brand_id}")
    suspend fun getGiftCardBrand(
        @Path("country") country: String,
        @Path("brand_id") brandId: String
    ): GiftCardBrandDto

    @GET("/gateway/v3/active/services/me/{current_country}/gift_cards/brands/{brand_id}/denominations")
    suspend fun getGiftCardBrandDenominations(
        @Path("current_country") country: String,
        @Path("brand_id") brandId: String
    ): PaginatedListDto<GenericValueDenominationDto>

    @GET("/gateway/v3/active/services/me/{current_country}/gift_cards/brands/{brand_id}/sub_brands")
    suspend fun getSubBrands(
        @Path("current_country") country: String,
        @Path("brand_id") brandId: String,
    ): PaginatedListDto<GiftCardBrandDto>

    @POST("/gateway/v3/active/services/me/{currentCountry}/gift_cards/topups")
    suspend fun createGiftCardPurchase(
        @Path("currentCountry") country: String,
        @Body request: PaymentGiftCardRequestDto
    ): GiftCardPurchaseDto

    /**
     * Updates the purchase named by purchaseId under the same topups path, sending the
     * redeemed-state DTO as the JSON body.
     */
    @PATCH("/gateway/v3/active/services/me/{currentCountry}/gift_cards/topups/{purchaseId}")
    suspend fun patchGiftCardPurchase(
        @Path("currentCountry") country: String,
        @Path("purchaseId") purchaseId: String,
        @Body paymentGiftCardPurchaseRedeemed: PaymentGiftCardPurchaseRedeemedDto
    ): GiftCardPurchaseDto

    /**
     * This is the only parameter with a default. A caller passing only topUpId gets "it" as the
     * country segment. It also uses v3.1, unlike the other topups calls.
     */
    @GET("/gateway/v3.1/active/services/me/{currentCountry}/gift_cards/topups/{topUpId}/redeem")
    suspend fun redeemPdfGiftCardPurchase(
        @Path("currentCountry") country: String = "it",
        @Path("topUpId") topUpId: String
    ): RedeemPdfGiftCardResponseDto

    @GET("/gateway/v3/active/services/me/{currentCountry}/gift_cards/topups/{purchaseId}")
    suspend fun getGiftCardPurchase(
        @Path("currentCountry") country: String,
        @Path("purchaseId") purchaseId: String
    ): GiftCardPurchaseDto

    /**
     * Lists purchases with the same cursor paging as the brand list, but limit is required here.
     */
    @GET("/gateway/v3/active/services/me/{current_country}/gift_cards/topups")
    suspend fun giftCardPurchases(
        @Path("current_country") country: String,
        @Query("service_type") type: String?,
        @Query("starting_after") startingAfter: String?,
        @Query("limit") limit: Int
    ): PaginatedListDto<GiftCardPurchaseDto>

    /**
     * This is the only call without a country in its path. The filter travels in the request body,
     * and paging stays in the starting_after query, which is dropped when null.
     */
    @POST("/gateway/v3.1/active/discounts/searches")
    suspend fun checkDiscountsForStores(
        @Body discountRequest: DiscountRequest,
        @Query("starting_after") startingAfter: String?
    ): PaginatedListDto<DiscountDto>
}
