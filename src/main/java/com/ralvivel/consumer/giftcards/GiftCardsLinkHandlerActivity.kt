/*
 * Resolves internal gift-card deep links into back stacks of activity intents. handleIntent
 * injects the repository and then hands off to the base class. handle checks the URI scheme and
 * path, reads extras and, for a buy link, loads the brand from the repository before building the
 * stack. Every builder puts the main root, with the services destination, at the bottom and a
 * gift-card screen on top. Every outcome of handle is wrapped by successResult or errorResult.
 */
package com.ralvivel.consumer.giftcards

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import com.ralvivel.consumer.extensions.match
import com.ralvivel.consumer.giftcards.di.DaggerGiftCardsComponent
import com.ralvivel.consumer.models.giftcards.GiftCardBrand as GiftCardBrandUi
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.giftcards.api.GiftCardsRepository
import com.ralvivel.shared.giftcards.api.models.GiftCardBrand
import com.ralvivel.shared.giftcards.ui.mappers.toFeature
import com.ralvivel.universallinks.ApiStatus
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class GiftCardsLinkHandlerActivity : LinkHandlerBaseActivity() {
    companion object {
        /**
         * Country used for buy links, which ignore any country extra. It is also sent as
         * CURRENT_COUNTRY to both gift-card screens of the payment stack.
         */
        private const val DEFAULT_COUNTRY = "IT"
    }

    /**
     * Assigned by the injection in handleIntent; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var giftCardsRepository: GiftCardsRepository

    override fun handleIntent(intent: Intent?, context: Context) {
        // A new component is built from the application's appComponent on every call, and the cast
        // requires the application object to be an App.
        val giftCardsComponent =
            DaggerGiftCardsComponent.factory().create((applicationContext as App).appComponent)
        giftCardsComponent.inject(this)
        // Injection runs before delegating, so the repository field is already set for any work
        // the base class starts.
        super.handleIntent(intent, context)
    }

    override suspend fun handle(intent: Intent?, context: Context, scope: CoroutineScope): IntentResult {
        // A null intent and an intent without a URI both end as the same not-managed error.
        val data = intent?.data ?: return errorResult("GiftCards Deeplink not managed")
        // Only the ralvivel-internal scheme is handled; any other scheme is rejected.
        return when (data.scheme) {
            "ralvivel-internal" -> when {
                // Paths are tried in order and the first match wins. The list, purchases and
                // amazon links pass the optional country extra through unchanged, so it may be
                // null.
                data.match("giftcards.ralvivel.com/open/list") -> {
                    val country = intent.getStringExtra("country")
                    successResult("GiftCards Link!", getGiftCardsIntent(this, country))
                }

                data.match("giftcards.ralvivel.com/open/allpurchases") -> {
                    val country = intent.getStringExtra("country")
                    successResult("Envelop list Link!", getAllPurchasedStack(context, country))
                }

                data.match("giftcards.ralvivel.com/open/amazon") -> {
                    val country = intent.getStringExtra("country")
                    successResult("GiftCards amazon Link!", getAmazonGiftCardsIntent(this, country))
                }

                data.match("giftcards.ralvivel.com/open/buy") -> {
                    // brand_id is required; without it the method returns early with an error and
                    // nothing is fetched.
                    val brandId = intent.getStringExtra("brand_id")
                        ?: return errorResult("Missing brand_id in deeplink")
                    val country = DEFAULT_COUNTRY
                    try {
                        // Suspends while the brand for the default country is fetched. Any
                        // exception becomes an error result carrying the exception message, which
                        // the template prints as null when the message is absent.
                        val giftCardBrand = giftCardsRepository.getGiftCardBrand(
                            currentCountry = country,
                            brandId = brandId
                        )
                        successResult("GiftCards payment Link!", getPaymentIntent(context, giftCardBrand))
                    } catch (e: Exception) {
                        errorResult("Error loading brand: ${e.message}")
                    }
                }

                else -> errorResult("GiftCards Deeplink not managed")
            }

            else -> errorResult("GiftCards Deeplink not managed")
        }
    }

    /**
     * Same two-level stack as getGiftCardsIntent, but the home screen is also given the
     * DESTINATION_YOUR_PURCHASES destination.
     */
    private fun getAllPurchasedStack(
        context: Context,
        isoCountry2: String?,
    ): TaskStackBuilder {
        return TaskStackBuilder.create(context)
            .addNextIntent(
                junction.main.root.apply {
                    putExtra("ARG_DESTINATION", RootDestination.SERVICES)
                    // Assigning flags replaces any flags the root intent already had, so it ends
                    // with CLEAR_TOP plus the NO_ANIMATION added after the apply block.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION),
            )
            .addNextIntent(
                junction.giftCards.home.apply {
                    putExtra("CURRENT_COUNTRY", isoCountry2)
                    putExtra("ARG_DESTINATION", "DESTINATION_YOUR_PURCHASES")
                }.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION),
            )
    }

    /**
     * The first intent added sits at the bottom of the stack and the home screen, added last, is
     * the one shown, so back returns to the main root.
     */
    private fun getGiftCardsIntent(
        context: Context,
        country: String?,
    ): TaskStackBuilder {
        return TaskStackBuilder.create(context)
            .addNextIntent(
                junction.main.root.apply {
                    putExtra("ARG_DESTINATION", RootDestination.SERVICES)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION),
            )
            .addNextIntent(
                junction.giftCards.home.apply {
                    putExtra("CURRENT_COUNTRY", country)
                }.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION),
            )
    }

    /**
     * Like getGiftCardsIntent, but with the amazon screen on top of the main root instead of the
     * home screen.
     */
    private fun getAmazonGiftCardsIntent(
        context: Context,
        isoCountry2: String?,
    ): TaskStackBuilder {
        return TaskStackBuilder.create(context)
            .addNextIntent(
                junction.main.root.apply {
                    putExtra("ARG_DESTINATION", RootDestination.SERVICES)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION),
            )
            .addNextIntent(
                junction.giftCards.amazon
                    .apply {
                        putExtra("CURRENT_COUNTRY", isoCountry2)
                    }
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION),
            )
    }

    /**
     * Success status together with the stack to launch; the third IntentResult argument is null
     * here, as it is in errorResult.
     */
    private fun successResult(
        message: String,
        stackBuilder: TaskStackBuilder,
    ) = IntentResult(
        ApiStatus(
            true,
            1,
            200,
            message,
            false,
            1,
        ),
        stackBuilder,
        null,
    )

    /**
     * Error status that carries only the message, with no stack builder.
     */
    private fun errorResult(message: String) =
        IntentResult(
            ApiStatus(
                false,
                1,
                400,
                message,
                false,
                1,
            ),
            null,
            null,
        )

    /**
     * Three-level stack of main root, then home, then payment on top, so back from payment lands
     * on the home screen.
     */
    private fun getPaymentIntent(
        context: Context,
        input: GiftCardBrand,
    ): TaskStackBuilder {
        // Converts the repository brand into the UI model that every PaymentData field below is
        // read from.
        val brand: GiftCardBrandUi = input.toFeature()
        return TaskStackBuilder.create(context)
            .addNextIntent(
                junction.main.root.apply {
                    putExtra("ARG_DESTINATION", RootDestination.SERVICES)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION),
            )
            .addNextIntent(
                junction.giftCards.home.apply {
                    putExtra("CURRENT_COUNTRY", DEFAULT_COUNTRY)
                }.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION),
            )
            .addNextIntent(
                junction.giftCards.payment.apply {
                    // The payment title comes from a string resource formatted with the brand
                    // label, and the brand's shopId is passed as merchantIdForDiscount.
                    putExtra(
                        "PAYMENT_INFO",
                        PaymentInfo(
                            type = PaymentType.Gifts,
                            options = PaymentOptions(0L),
                            data =
                                PaymentData(
                                    brand.id,
                                    context.getString(R.string.gift_card_title_payment, brand.label),
                                    null,
                                    brand.imageUrl,
                                    brand,
                                    merchantIdForDiscount = brand.shopId,
                                ),
                        ),
                    )
                    putExtra("CURRENT_COUNTRY", DEFAULT_COUNTRY)
                    // SHOW_REDEEM is set only on this payment screen.
                    putExtra("SHOW_REDEEM", true)
                }.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION),
            )
    }
}
