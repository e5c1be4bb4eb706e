/*
 * Turns internal donation deep links into back stacks of screens. handleIntent first injects this
 * activity through DaggerDonationComponent, built on the application's appComponent, and only then
 * hands control to the base class. handle picks a branch from the URI. An open link yields a
 * two-screen stack: the main root, then donations home. A pay link with an id extra fetches the
 * donation from ActiveRepository and puts a payment screen carrying PaymentInfo on top of that
 * stack. Every result is an IntentResult whose ApiStatus is 200 with a stack, or 400 with no
 * intent.
 */
package com.ralvivel.consumer.donations

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import com.ralvivel.consumer.donations.di.DaggerDonationComponent
import com.ralvivel.consumer.extensions.match
import com.ralvivel.consumer.models.donations.DonationResponse
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.universallinks.ApiStatus
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Activity to manage Deeplink in package com.ralvivel.consumer.donations
 */

class DonationsLinkHandlerActivity : LinkHandlerBaseActivity() {

    /**
     * Set by the inject call in handleIntent; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: ActiveRepository

    /**
     * Only the ralvivel-internal scheme is handled. Any other scheme or path gets status 400 and
     * no intent to launch.
     */
    override suspend fun handle(intent: Intent?, context: Context, scope: CoroutineScope): IntentResult {
        // A null intent or missing data gives a null uri, so the scheme check fails and the outer
        // else returns 400.
        val uri = intent?.data
        return when {
            // Inside this branch uri is smart-cast to non-null, because a null uri cannot have
            // this scheme.
            uri?.scheme == "ralvivel-internal" -> when {
                uri.match("donations.ralvivel.com/open") -> IntentResult(
                        ApiStatus(true, 1, 200, "Donations Link!", false, 1),
                        getDonationsIntent(this),
                        null
                )
                // intent is non-null here because uri came from intent.data. A pay link is tested
                // only after the open link, and a pay link without an id drops to the inner else.
                uri.match("donations.ralvivel.com/pay") && intent.getStringExtra("id") != null -> {
                    // The pay link must carry an id extra. Without it the link is not managed.
                    val id = intent.getStringExtra("id")!!
                    // A missing amount extra becomes 0 and is passed unchanged as amountCent, so
                    // 1500 arrives as amountCent 1500.
                    val amount = intent.getLongExtra("amount", 0)
                    // May be null; getDonationPayIntent turns null into an empty currency string.
                    val currency = intent.getStringExtra("currency")
                    // Nothing here catches failures, so any exception from this fetch propagates
                    // out of handle.
                    val response = repository.getDonationCoroutines(id)
                    IntentResult(
                            ApiStatus(true, 1, 200, "Donation Pay Link!", false, 1),
                            getDonationPayIntent(this, response, amount, currency),
                            null
                            )
                }
                else -> IntentResult(
                        ApiStatus(false, 1, 400, "Donations Deeplink not managed", false, 1),
                        null,
                        null
                )
            }
            else -> IntentResult(
                    ApiStatus(false, 1, 400, "Donations Deeplink not managed", false, 1),
                    null,
                    null
            )
        }
    }

    /**
     * Builds a three-level stack: main root opened on SERVICES, donations home, then the payment
     * screen on top. Back from payment returns to home, then to main.
     */
    private fun getDonationPayIntent(context: Context, donation: DonationResponse, amount: Long, currency: String?): TaskStackBuilder {

        // setFlags replaces every flag on the root intent with CLEAR_TOP, so NO_ANIMATION must be
        // added after it. Swapping the two calls would erase NO_ANIMATION.
        val mainIntent = junction.main.root.apply {
            putExtra("ARG_DESTINATION", RootDestination.SERVICES)
        }.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        val serviceIntent = junction.donations.home.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        // Null id, name and description become empty strings, logoUrl is passed as is, and the
        // whole response rides along as dataObject.
        val donationsPayIntent = junction.donations.payment.apply {
            putExtra("PAYMENT_INFO", PaymentInfo(
                    type = PaymentType.Donation,
                    options = PaymentOptions(
                            amountCent = amount,
                            currency = currency ?: ""
                    ),
                    data = PaymentData(
                            id = donation.id ?: "",
                            title = donation.name ?: "",
                            description = donation.description ?: "",
                            image = donation.logoUrl,
                            dataObject = donation
                    )
            ))
        }.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)


        // TaskStackBuilder puts the first intent at the bottom and shows the last one added.
        return TaskStackBuilder.create(context)
                .addNextIntent(mainIntent)
                .addNextIntent(serviceIntent)
                .addNextIntent(donationsPayIntent)
    }


    /**
     * Same root and home intents as the pay stack, without the payment screen.
     */
    private fun getDonationsIntent(context: Context): TaskStackBuilder {

        val mainIntent = junction.main.root.apply {
            putExtra("ARG_DESTINATION", RootDestination.SERVICES)
        }.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        val serviceIntent = junction.donations.home.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        return TaskStackBuilder.create(context)
                .addNextIntent(mainIntent)
                .addNextIntent(serviceIntent)
    }

    /**
     * Injection must come before super.handleIntent so that repository is ready when the link is
     * handled. Each call builds a new component.
     */
    override fun handleIntent(intent: Intent?, context: Context) {
        // Throws ClassCastException if the application object is not an App.
        DaggerDonationComponent.factory()
                .create((applicationContext as App).appComponent)
                .inject(this)
        super.handleIntent(intent, context)


    }
}
