/*
 * Adds promotion, cashback and loyalty details to the service rows of an already built list. The
 * invoke method starts four lookups at once on the IO dispatcher: store discounts, the mobile
 * top-up promo, Amazon cashback and gift card cashback. It waits for all of them and then rebuilds
 * each row through enrichService. Each lookup catches its own exceptions, logs them and yields
 * null or an empty list. A failing lookup therefore leaves the matching rows without that detail
 * and does not fail the whole list.
 */
package com.ralvivel.consumer.services.domain

import android.content.Context
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.config.GiftCardConfiguration
import com.ralvivel.consumer.models.dto.discount.DiscountResponse
import com.ralvivel.consumer.models.dto.store.StorePromotionDto
import com.ralvivel.consumer.models.giftcards.GiftCardBrand
import com.ralvivel.consumer.services.domain.models.ServicesListItem
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.services.api.models.Service
import com.ralvivel.shared.services.api.models.ServiceHandler
import com.ralvivel.shared.services.ui.withLoyaltyInfo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

class EnrichServicesUseCase @Inject constructor(
    private val activeRepository: ActiveRepository,
    private val sessionVariables: SessionVariables,
    private val preferences: PreferencesDataSource,
) {

    /**
     * Items keep their order, and non-ServiceRow items pass through unchanged. Discounts are
     * fetched only for the handler ids of mainServices and favorites, so a shop row whose handler
     * is not among them gets no discount.
     */
    suspend operator fun invoke(
        context: Context,
        basicList: List<ServicesListItem>,
        services: List<Service>,
        favorites: List<Service>,
        mainServices: List<Service>,
    ): List<ServicesListItem> = coroutineScope {
        // The async blocks run concurrently, and coroutineScope returns only after every one of
        // them has completed.
        val discountsDeferred = async(Dispatchers.IO) {
            getDiscountsForLoyalty(mainServices + favorites)
        }
        val mobileTopUpPromoDeferred = async(Dispatchers.IO) {
            getMobileTopUpPromo()
        }
        val amazonCashbackDeferred = async(Dispatchers.IO) {
            // Only the first Amazon gift card service is used, and the result is null when the
            // list has none.
            services.find { it.type == Service.Type.AMAZON_GIFT_CARD }?.let { amazonService ->
                getCashbackForAmazon(service = amazonService)
            }
        }
        val giftCardsCashbackDeferred = async(Dispatchers.IO) {
            services.find { it.type == Service.Type.GIFT_CARDS }?.let { giftCardsService ->
                val giftCardConfiguration =
                    sessionVariables.config.giftCardConfiguration ?: return@async null
                getCashbackForGiftCards(service = giftCardsService, giftCardConfiguration)
            }
        }

        val discounts = discountsDeferred.await()
        val mobileCreditPromo = mobileTopUpPromoDeferred.await()
        val amazonConfig = amazonCashbackDeferred.await()
        val giftCardsConfig = giftCardsCashbackDeferred.await()

        basicList.map { item ->
            when (item) {
                is ServicesListItem.ServiceRow -> {
                    val serviceWithDiscount =
                        enrichService(
                            context,
                            service = item.service,
                            discounts,
                            mobileCreditPromo,
                            amazonConfig,
                            giftCardsConfig,
                        )
                    ServicesListItem.ServiceRow(service = serviceWithDiscount)
                }

                else -> item
            }
        }
    }

    /**
     * Rows with a SHOP or TECHNICAL_SHOP handler get loyalty info. All other rows, including rows
     * with no handler (whose type is null), get only the promo or cashback that matches their
     * type.
     */
    private fun enrichService(
        context: Context,
        service: Service,
        discounts: List<DiscountResponse>,
        mobileTopUpPromo: String?,
        amazonCashback: Service?,
        giftCardsCashback: Service?,
    ): Service =
        when {
            // A null handler makes both comparisons true, so handler-less services take this
            // branch.
            service.handler?.type != ServiceHandler.Type.TECHNICAL_SHOP &&
                service.handler?.type != ServiceHandler.Type.SHOP -> {
                when (service.type) {
                    Service.Type.MOBILE_TOP_UP ->
                        service.copy(
                            mobileTopUpPromo = mobileTopUpPromo,
                        )

                    Service.Type.AMAZON_GIFT_CARD ->
                        service.copy(
                            cashback = amazonCashback?.cashback,
                        )

                    // The prefix flag defaults to false when the gift card lookup returned null.
                    Service.Type.GIFT_CARDS ->
                        service.copy(
                            cashback = giftCardsCashback?.cashback,
                            showPrefixInGiftCard =
                            giftCardsCashback?.showPrefixInGiftCard ?: false,
                        )

                    else -> service
                }
            }

            else -> {
                // Writes the handler id of these shop rows into preferences as a side effect of
                // every enrichment, replacing any value stored earlier.
                when (service.type) {
                    Service.Type.PAGO_PA -> {
                        preferences.pagoPaShopId = service.handler?.id.orEmpty()
                    }

                    Service.Type.ROAD_TAXES -> {
                        preferences.roadTaxShopId = service.handler?.id.orEmpty()
                    }

                    Service.Type.POSTAL_SLIP -> {
                        preferences.postalSlipShopId = service.handler?.id.orEmpty()
                    }

                    else -> {}
                }
                // The first discount whose shopId equals the row's handler id supplies the loyalty
                // data. When nothing matches, null is passed on.
                val discountDto = discounts.find { it.shopId == service.handler?.id }
                service.withLoyaltyInfo(
                    context,
                    discountDto?.loyalty,
                    sessionVariables.config.giftCardConfiguration?.loyaltyUntilPrefixMultiplierThreshold?.toLong(),
                    sessionVariables.profile.userEligibleForLoyaltyProgram,
                    sessionVariables.profile.userEnabledForLoyaltyProgram,
                )
            }
        }

    /**
     * Returns null when the mobile credit config or its merchantId is missing, when the repository
     * call fails, or when the response has no entries. Only the first entry is turned into the
     * promo text.
     */
    private suspend fun getMobileTopUpPromo(): String? {
        val mobileCreditConfig = sessionVariables.config.mobileCredit ?: return null
        val merchantId = mobileCreditConfig.merchantId ?: return null
        return try {
            activeRepository.checkDiscountCoroutines(merchantId)
                .data
                ?.firstOrNull()
                ?.toStorePromotionResponse()
                ?.symbolExtended(false)
        } catch (e: Exception) {
            Timber.d("Error fetching mobile top up promo: ${e.message}")
            null
        }
    }

    private suspend fun getDiscountsForLoyalty(services: List<Service>): List<DiscountResponse> =
        withContext(Dispatchers.IO) {
            try {
                // distinct keeps a service that appears in both mainServices and favorites from
                // sending its shop id twice.
                val shopIds = services.mapNotNull { it.handler?.id }.distinct()
                activeRepository.checkDiscountsForStores(shopIds).data ?: emptyList()
            } catch (e: Exception) {
                Timber.d("Error fetching discounts: ${e.message}")
                emptyList()
            }
        }

    /**
     * Only the first entry of the discount response is used, even though the ids of every returned
     * gift card brand are sent. Any exception yields null, so Amazon rows get no cashback.
     */
    private suspend fun getCashbackForAmazon(service: Service): Service? {
        return try {
            val products =
                activeRepository
                    .getGiftCards(
                        service.country,
                        "AMAZON_GIFT_CARD",
                        null,
                        50,
                    )

            // A response whose data is not a list ends the lookup with null.
            val giftCards = products.data as? List<GiftCardBrand> ?: return null
            val storesIds = giftCards.map { it.shopId }.distinct()
            val storePromotionResponse =
                activeRepository
                    .checkDiscountsForStores(storesIds)
                    .data
                    ?.firstOrNull()
                    ?.toStorePromotionResponse()

            service.copy(
                cashback = storePromotionResponse?.getCashbackString(),
            )
        } catch (e: Exception) {
            Timber.d("Received service error cashback: ${e.message}")
            null
        }
    }

    private suspend fun getCashbackForGiftCards(
        service: Service,
        giftCardConfiguration: GiftCardConfiguration,
    ): Service? {
        return try {
            // Queries discounts for the single configured merchant id.
            val merchantIds = listOf(giftCardConfiguration.merchantId.orEmpty())

            val storePromotionResponse =
                activeRepository
                    .checkDiscountsForStores(merchantIds)
                    .data
                    ?.firstOrNull()
                    ?.toStorePromotionResponse()
                    ?: return null

            val cashback = storePromotionResponse.getCashbackString()

            val minAmountUnit =
                sessionVariables.config.giftCardConfiguration
                    ?.cashbackUntilAmountUnit
            val minPercentage =
                sessionVariables.config.giftCardConfiguration
                    ?.cashbackUntilPercentage
            // If either threshold is missing, only the cashback text is set and the service's
            // existing prefix flag is kept.
            if (minAmountUnit == null || minPercentage == null) {
                return service.copy(cashback = cashback)
            } else {
                val amount = storePromotionResponse.discountAmount
                val percentage = storePromotionResponse.discountPercentage

                // With both values positive, both thresholds must be met. For example, amount 5
                // and percentage 10 against thresholds 3 and 15 give false. With only a
                // percentage, say 20 against 15, the result is true. With both values at zero, the
                // check falls to amount >= minAmountUnit.
                val showPrefix = if (amount > 0 && percentage > 0) {
                    amount >= minAmountUnit && percentage >= minPercentage
                } else if (percentage > 0) {
                    percentage >= minPercentage
                } else {
                    amount >= minAmountUnit
                }

                return service.copy(
                    cashback = cashback,
                    showPrefixInGiftCard = showPrefix,
                )
            }
        } catch (e: Exception) {
            Timber.d("Received service error cashback: ${e.message}")
            null
        }
    }

    /**
     * Builds the label from the positive parts only. Percentage 10 with amount 5 gives "10%"
     * followed by " max " and the formatted money amount. Percentage alone gives "10%", and
     * neither value gives an empty string.
     */
    private fun StorePromotionDto.getCashbackString(): String {
        val percentage =
            this.discountPercentage.takeIf { it > 0 }?.let {
                "$it%"
            }

        val amount =
            this.discountAmount
                .takeIf { it > 0 }
                ?.let {
                    Money(it).toStringWithDecimalsIfAny()
                }

        return listOfNotNull(
            percentage,
            amount,
        ).joinToString(" max ")
    }
}
