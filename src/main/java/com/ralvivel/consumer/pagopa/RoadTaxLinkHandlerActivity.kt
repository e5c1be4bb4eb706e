/*
 * Turns internal road tax deep links into a back stack of screens plus a status result. handle
 * checks the scheme and then tests the paths in order. The pay link builds a vehicle from intent
 * extras, requests a new payment through the repository, and stacks the main, road tax home and
 * payment screens. The tutorial link sets a preference flag, and both the tutorial and open links
 * stack main and home only. Unmatched schemes or paths give status 400 and no stack.
 */
package com.ralvivel.consumer.pagopa

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent

import com.ralvivel.consumer.extensions.match
import com.ralvivel.consumer.models.pagopa.PagopaNewResponse
import com.ralvivel.consumer.models.pagopa.VehicleType
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.universallinks.ApiStatus

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

class RoadTaxLinkHandlerActivity : LinkHandlerBaseActivity() {

    /**
     * Injected by the component in handleIntent. The pay branch of handle uses it, so injection
     * must have happened before that branch runs.
     */
    @Inject
    lateinit var repository: ActiveRepository

    override fun handleIntent(intent: Intent?, context: Context) {
        DaggerPagoPAComponent.factory().create((applicationContext as App).appComponent).inject(this)
        super.handleIntent(intent, context)
    }

    override suspend fun handle(intent: Intent?, context: Context, scope: CoroutineScope): IntentResult {
        val data = intent?.data

        return when (data?.scheme) {
            "ralvivel-internal" -> {
                when {
                    data.match("roadtax.ralvivel.com/pay") -> {
                        // All four values come from optional intent extras, so each one may be
                        // null when the link leaves it out.
                        val vehicleType = VehicleType.from(
                            type = intent?.getStringExtra("vehicleType"),
                            license_plate = intent?.getStringExtra("plate"),
                            frame_number = intent?.getStringExtra("frameNumber"),
                            tax_code_owner = intent?.getStringExtra("taxCodeOwner")
                        )
                        // A fresh random id is made for each pay link. It is sent with the request
                        // and also kept as the payment's secondary data object, which ties the two
                        // together.
                        val transactionId = UUID.randomUUID().toString()
                        // The response supplies the payment id, the amount and the currency that
                        // the payment stack is built from.
                        val roadTaxResponse = repository.roadTaxNewRequestCoroutines(transactionId, vehicleType)
                        val stack = getRoadtaxPayStack(
                            context = context,
                            roadTaxResponse = roadTaxResponse,
                            transactionId = transactionId,
                            vehicleType = vehicleType
                        )
                        // Status 200 marks success. The remaining ApiStatus arguments are the same
                        // in every branch of this method.
                        IntentResult(ApiStatus(true, 1, 200, "Roadtax Link!", false, 1), stack, null)
                    }

                    // This path is tested before the plain open path, so a URI that matches both
                    // takes this branch and sets the tutorial flag.
                    data.match("roadtax.ralvivel.com/open/tutorial") -> {
                        preferences.isRoadTaxTutorialFromDeepLink = true
                        val stack = getRoadTaxStack(context)
                        IntentResult(ApiStatus(true, 1, 200, "Roadtax Link!", false, 1), stack, null)
                    }

                    data.match("roadtax.ralvivel.com/open") -> {
                        val stack = getRoadTaxStack(context)
                        IntentResult(ApiStatus(true, 1, 200, "Roadtax Link!", false, 1), stack, null)
                    }

                    else -> IntentResult(ApiStatus(false, 1, 400, "RoadTax Deeplink not managed", false, 1), null, null)
                }
            }
            else -> IntentResult(ApiStatus(false, 1, 400, "RoadTax Deeplink not managed", false, 1), null, null)
        }
    }

    /**
     * Builds a three-level back stack: the main root on the services destination, then road tax
     * home, then the payment screen on top. Backing out of payment therefore returns through home
     * to main.
     */
    private fun getRoadtaxPayStack(
        context: Context,
        roadTaxResponse: PagopaNewResponse,
        transactionId: String,
        vehicleType: VehicleType
    ): TaskStackBuilder? {
        // Setting flags directly discards any flags already on the root intent before NO_ANIMATION
        // is added.
        val mainIntent = junction.main.root.putExtra("ARG_DESTINATION", RootDestination.SERVICES).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
        val homeIntent = junction.roadTax.home.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        val paymentOptions = PaymentOptions(
            amountCent = roadTaxResponse.amount_unit,
            currency = roadTaxResponse.currency
        )
        val vehicleRequest = vehicleType.toVehicleRequest()
        // The whole response and the transaction id are attached as the primary and secondary data
        // objects.
        val paymentData = PaymentData(
            id = roadTaxResponse.id,
            title = getString(R.string.services_road_tax_title),
            description = getDescription(
                context,
                vehicleRequest.license_plate,
                vehicleRequest.frame_number,
                vehicleRequest.tax_code_owner
            ),
            dataObject = roadTaxResponse,
            dataObjectSecondary = transactionId
        )
        val paymentInfo = PaymentInfo(
            type = PaymentType.PagoPa,
            options = paymentOptions,
            data = paymentData
        )
        val paymentIntent = junction.roadTax.payment.apply {
            putExtra("PAYMENT_INFO", paymentInfo)
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
        return TaskStackBuilder.create(context).apply {
            addNextIntent(mainIntent)
            addNextIntent(homeIntent)
            addNextIntent(paymentIntent)
        }
    }

    /**
     * Joins the labelled vehicle fields with a comma, skipping any that are null or empty. For
     * example, plate AB123CD, no frame number and owner code X give the plate label followed by
     * AB123CD, then the owner label followed by X. With all three missing, it returns an empty
     * string.
     */
    private fun getDescription(
        context: Context,
        licensePlate: String?,
        frameNumber: String?,
        taxCodeOwner: String?
    ): String {
        val descriptions = mutableListOf<String>()
        licensePlate?.takeIf { it.isNotEmpty() }?.let {
            descriptions.add("${context.getString(R.string.road_tax_vehicle_info_license_plate)}: $it")
        }
        frameNumber?.takeIf { it.isNotEmpty() }?.let {
            descriptions.add("${context.getString(R.string.road_tax_vehicle_info_frame_number)}: $it")
        }
        taxCodeOwner?.takeIf { it.isNotEmpty() }?.let {
            descriptions.add("${context.getString(R.string.road_tax_vehicle_info_owners_tax_code)}: $it")
        }
        return descriptions.joinToString(", ")
    }

    /**
     * This is the same main and home stack as the pay link but without a payment screen, so road
     * tax home ends up on top.
     */
    private fun getRoadTaxStack(context: Context): TaskStackBuilder? {
        val mainIntent = junction.main.root.putExtra("ARG_DESTINATION", RootDestination.SERVICES).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
        val homeIntent = junction.roadTax.home.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        return TaskStackBuilder.create(context).apply {
            addNextIntent(mainIntent)
            addNextIntent(homeIntent)
        }
    }
}
