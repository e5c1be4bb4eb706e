/*
 * Turns ralvivel-internal charge links into a TaskStackBuilder that opens the payment screen, with
 * the main root screen beneath it unless skipStack is set. handle checks the scheme and matches
 * the link path. It then reads the id, redirectUrl and skipStack extras and loads either one
 * charge by id or the first REQUIRED charge from activeRepository. One of two builders reduces the
 * charge's actor payload, fills a PaymentInfo extra on the payment intent and assembles the stack.
 * Anything unmatched yields a 400 result with no stack.
 */
package com.ralvivel.universallinks

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NO_ANIMATION
import com.ralvivel.consumer.extensions.match
import com.ralvivel.consumer.models.ChargeResponse
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentItemPayload
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.payment.ShopPayload
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.customer.underage.UnderageUtils
import com.ralvivel.shared.core.api.models.RootDestination
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Handles ralvivel-internal charge links and opens the payment screen for a charge, optionally
 * with the main screen underneath it.
 */
class ChargeLinkHandlerActivity : LinkHandlerBaseActivity() {

    /**
     * The component injects this activity first, and only then does the base class's handleIntent
     * run.
     */
    override fun handleIntent(intent: Intent?, context: Context) {
        (applicationContext as App).appComponent.inject(this)
        super.handleIntent(intent, context)
    }

    override suspend fun handle(
        intent: Intent?,
        context: Context,
        scope: CoroutineScope,
    ): IntentResult {
        // A null intent, or an intent without data, skips straight to the 400 result at the end.
        val uri = intent?.data

        if (intent != null && uri != null) {
            // Only the ralvivel-internal scheme is routed; every other scheme falls through to the
            // 400 result.
            when (uri.scheme) {
                "ralvivel-internal" -> {
                    // Paths are tried in order and the first matching branch returns; pay and open
                    // build the same result from the same extras.
                    return when {
                        uri.match("charge.ralvivel.com/pay") -> {
                            Timber.d("ChargeLinkHandlerActivity mobile.example/qrcode/download")
                            val id = intent.getStringExtra("id")
                            val redirectUrl = intent.getStringExtra("redirectUrl")
                            val skipStack = intent.getBooleanExtra("skipStack", false)
                            // The id extra is required: if it is absent, id!! throws before any
                            // request is made.
                            val response = activeRepository.getCharge(id!!)
                            val (stack, paymentIntent) = getChargesPaymentStack(
                                context, id, response, redirectUrl, skipStack
                            )
                            // The payment intent here is null when the charge is not REQUIRED, and
                            // the stack then holds only the root screen.
                            IntentResult(
                                ApiStatus(true, 1, 200, "Charges Link Payment!", false, 1),
                                stack, paymentIntent
                            )
                        }
                        uri.match("charge.ralvivel.com/open") -> {
                            val id = intent.getStringExtra("id")
                            val redirectUrl = intent.getStringExtra("redirectUrl")
                            val skipStack = intent.getBooleanExtra("skipStack", false)
                            val response = activeRepository.getCharge(id!!)
                            val (stack, paymentIntent) = getChargesPaymentStack(
                                context, id, response, redirectUrl, skipStack
                            )
                            IntentResult(
                                ApiStatus(true, 1, 200, "Charges Link Payment!", false, 1),
                                stack, paymentIntent
                            )
                        }

                        uri.match("charge.ralvivel.com/openfirst") -> {
                            val redirectUrl = intent.getStringExtra("redirectUrl")
                            val skipStack = intent.getBooleanExtra("skipStack", false)
                            // data may be null, or no charge may be REQUIRED; either way
                            // firstRequiredCharge is null and the !! below throws.
                            val charges = activeRepository.getCharges().data
                            val firstRequiredCharge = charges?.firstOrNull { it.status == "REQUIRED" }

                            // No id extra is read on this path; the payment uses the charge's own
                            // id.
                            val (stack, paymentIntent) = getChargeFirstPaymentStack(
                                context, firstRequiredCharge!!, redirectUrl, skipStack
                            )

                            IntentResult(
                                ApiStatus(true, 1, 200, "First Charge Link Payment!", false, 1),
                                stack, paymentIntent
                            )
                        }

                        else -> IntentResult(
                            ApiStatus(false, 1, 400, "Charges Deeplink not managed", false, 1),
                            null, null
                        )
                    }
                }
            }
        }

        // Reached for a null intent, a missing URI, or any scheme other than ralvivel-internal.
        return IntentResult(
            ApiStatus(false, 1, 400, "Charges Deeplink not managed", false, 1),
            null, null
        )
    }

    /**
     * paymentId comes from the link extra rather than from res, and the returned Intent is null
     * for any status other than REQUIRED.
     */
    private fun getChargesPaymentStack(
        context: Context,
        paymentId: String,
        res: ChargeResponse,
        redirectUrl: String? = null,
        skipStack: Boolean,
    ): Pair<TaskStackBuilder, Intent?> {

        var paymentIntent: Intent? = null

        // Only actor types SHOP and SHOP_ONLINE are cast to ShopPayload and reduced to merchant
        // name and availability override. Every other type must already carry a
        // PaymentItemPayload, because a null or different payload makes the cast throw.
        val actors = when (res.actor?.type) {
            "SHOP", "SHOP_ONLINE" -> {
                val shopPayload = res.actor?.payload as ShopPayload
                PaymentItemPayload(
                    shopPayload.merchantName,
                    (res.actor?.payload as ShopPayload).availabilityOverride
                )
            }

            else -> res.actor?.payload as PaymentItemPayload
        }

        // setFlags replaces any flags already on the root intent with CLEAR_TOP, so activities
        // above an existing root instance are cleared; NO_ANIMATION is added afterwards.
        val rootIntent = junction.main.root.apply {
            putExtra("ARG_DESTINATION", RootDestination.SERVICES)
        }.setFlags(FLAG_ACTIVITY_CLEAR_TOP).addFlags(FLAG_ACTIVITY_NO_ANIMATION)

        Timber.d("charge availability_override: ${actors.availabilityOverride}")

        // Charges in any other status leave paymentIntent null, so no payment screen is opened.
        if (res.status == "REQUIRED") {
            paymentIntent = junction.charges.payment.putExtra(
                "PAYMENT_INFO", PaymentInfo(
                    type = PaymentType.Charge,
                    options = PaymentOptions(
                        amountCent = res.amount_unit,
                        amountLocked = true,
                        comment = "",
                        status = "",
                        availabilityOverride = actors.availabilityOverride ?: false,
                        isForbiddenForUnderage = res.actor?.payload?.permissions?.let {
                            // Checked only when the payload has permissions; with no permissions
                            // the store counts as not forbidden.
                            UnderageUtils(this).isStoreForbiddenForUnderage(it)
                        } ?: false,
                        acceptMealVoucher = res.actor?.payload?.mealVoucher == true,
                        acceptWelfareFringe = res.actor?.payload?.welfareFringe == true,
                        acceptBnpl = res.actor?.payload?.bnpl?.acceptBnpl == true,
                        redirectUrl = redirectUrl
                    ),
                    data = PaymentData(
                        id = paymentId,
                        title = res.actor?.name ?: "",
                        description = res.description,
                        image = res.actor?.profilePictures?.data?.firstOrNull()?.url,
                        dataObject = res
                    )
                )
            ).addFlags(FLAG_ACTIVITY_NO_ANIMATION)
        }

        // The root is left out only when skipStack is set and a payment intent exists. skipStack
        // true with a REQUIRED charge gives [payment], and skipStack true with a non-REQUIRED
        // charge gives [root]. skipStack false gives [root, payment] or [root].
        val stack = TaskStackBuilder.create(context).apply {
            if (!skipStack || paymentIntent == null)
                addNextIntent(rootIntent)

            if (paymentIntent != null)
                addNextIntent(paymentIntent)
        }

        return Pair(stack, paymentIntent)
    }

    /**
     * Applies no status check, because the caller has already picked a REQUIRED charge. A shop's
     * payload is reduced to a PaymentItemPayload as in getChargesPaymentStack.
     */
    private fun getChargeFirstPaymentStack(
        context: Context,
        res: ChargeResponse,
        redirectUrl: String?,
        skipStack: Boolean,
    ): Pair<TaskStackBuilder, Intent> {

        // Unlike getChargesPaymentStack, the choice here is made by payload class rather than
        // actor type, so any ShopPayload is reduced whatever the type string says.
        val actors = (res.actor?.payload as? ShopPayload)?.let { PaymentItemPayload(it.merchantName, it.availabilityOverride) }
            ?: res.actor?.payload as PaymentItemPayload

        val rootIntent = junction.main.root.apply {
            putExtra("ARG_DESTINATION", RootDestination.SERVICES)
        }.setFlags(FLAG_ACTIVITY_CLEAR_TOP).addFlags(FLAG_ACTIVITY_NO_ANIMATION)

        Timber.d("charge availability_override: ${actors.availabilityOverride}")

        // Compared with getChargesPaymentStack, this adds requestedAmount and
        // merchantIdForDiscount, takes the id from res, and leaves description and dataObject
        // null.
        val paymentIntent = junction.charges.payment.putExtra(
            "PAYMENT_INFO", PaymentInfo(
                type = PaymentType.Charge,
                options = PaymentOptions(
                    amountCent = res.amount_unit,
                    amountLocked = true,
                    comment = "",
                    status = "",
                    availabilityOverride = actors.availabilityOverride ?: false,
                    requestedAmount = res.requested_amount_unit,
                    isForbiddenForUnderage = res.actor?.payload?.permissions?.let {
                        UnderageUtils(this).isStoreForbiddenForUnderage(it)
                    } ?: false,
                    acceptMealVoucher = res.actor?.payload?.mealVoucher == true,
                    acceptWelfareFringe = res.actor?.payload?.welfareFringe == true,
                    acceptBnpl = res.actor?.payload?.bnpl?.acceptBnpl == true,
                    redirectUrl = redirectUrl
                ),
                data = PaymentData(
                    id = res.id,
                    title = res.actor?.name ?: "",
                    description = null,
                    image = res.actor?.profilePictures?.data?.firstOrNull()?.url,
                    dataObject = null,
                    merchantIdForDiscount = res.actor?.id
                )
            )
        ).addFlags(FLAG_ACTIVITY_NO_ANIMATION)

        // With skipStack the stack is just the payment screen; otherwise the root sits beneath it.
        val stack = TaskStackBuilder.create(context).apply {
            if (!skipStack) addNextIntent(rootIntent)
            addNextIntent(paymentIntent)
        }

        return Pair(stack, paymentIntent)
    }
}
