/*
 * Runs the donation payment screen on top of the shared payment activity, filling it from the
 * donation carried in the launch intent. onCreate injects the Dagger component first. It then
 * registers the donation view model with the base class and subscribes to its events. Next it
 * seeds the base amount, and only after that does it configure the UI and payment-type behaviour.
 * Amount changes and send requests reach the view model by emitting to its uiAction flow from
 * coroutines. After a completed payment it records analytics, opens the thanks screen with the
 * donation id and finishes shortly afterwards.
 */
package com.ralvivel.consumer.donations.payment

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.PaymentAnalyticsUtils
import com.ralvivel.consumer.donations.di.DaggerDonationComponent
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.donations.DonationResponse
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.payment.base.BasePaymentActivity
import com.ralvivel.consumer.payment.base.BasePaymentViewModel
import com.ralvivel.consumer.payment.base.PaymentViewModel
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.analytics.models.PaymentCategory
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.math.BigDecimal

class DonationPaymentActivity : BasePaymentActivity() {

    val viewModel: DonationPaymentViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            DonationPaymentViewModel::class.java
        )
    }

    /**
     * Null when the intent's data object is not a DonationResponse, so the title and logo get null
     * and the thanks screen gets an empty id.
     */
    private val donation by lazy {
        paymentInfoFromIntent.data.dataObject as? DonationResponse
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = DaggerDonationComponent.factory().create(
            (applicationContext as App).appComponent
        )
        component.inject(this)
        setupDonationPaymentScreen()
        setupUi()
        setSimplifyWalletInfo()
        setupOverpaymentWithBalance()
        setupBehaviourForPaymentType()
    }

    /**
     * emit is a suspend call, so sending goes through lifecycleScope with the current amount and
     * last known location.
     */
    override fun performAction() {
        lifecycleScope.launch {
            viewModel.uiAction.emit(PaymentAction.SendPayment(amount, lastRealLocation))
        }
    }

    private fun setupDonationPaymentScreen() {
        setPaymentViewModel(viewModel)
        // The view model is set first so that the base subscription observes this donation view
        // model.
        super.subscribeToViewModelEvents()
        viewModel.onViewCreated(paymentInfoFromIntent)
        paymentType = PaymentType.Donation
        // amountCent is passed without scaling, e.g. 1500 becomes BigDecimal 1500.
        onBaseAmount(BigDecimal.valueOf(paymentInfoFromIntent.options.amountCent))
    }

    private fun setupUi() {
        with(binding) {
            toolbar.setNavigationOnClickListener { finish() }

            icArrowTitle.setGone()

            title.text = donation?.name
            description.text = ""

            image.loadImage(
                url = donation?.logoUrl,
                placeholder = R.drawable.ic_placeholder_transaction,
                roundedImage = true,
            )
            paymentButtonSend.text = getString(R.string.generic_donate_title)
            paymentButtonSend.setOnClickListener {
                lifecycleScope.launch {
                    dismissPayProgress()
                }
            }
        }
    }

    override suspend fun onAmount(
        amountBigDecimal: BigDecimal,
        amount: Long,
    ) {
        // A zero or negative amount disables the donate button, e.g. 0 disables it and 500 enables
        // it.
        binding.paymentButtonSend.isEnabled = amount > 0
        viewModel.uiAction.emit(
            PaymentAction.UpdateAmount(amount),
        )
    }

    private fun setupBehaviourForPaymentType() {
        super.setupBehaviourForThisPaymentType()

        checkForCashBackVisibility()

        // Runs after the base setup, so any views that setup placed in the container are removed
        // as well.
        binding.buttonContainer.removeAllViews()

        (basePaymentViewModel as PaymentViewModel).setInitialAmount(
            value = Money(
                amountInCents = paymentInfoFromIntent.options.amountCent,
                currencyCode = paymentInfoFromIntent.options.currency,
            ),
        )
    }

    override fun handlePerformedPayment(paymentResponse: PaymentResponseUiModel) {
        super.handlePerformedPayment(paymentResponse)
        // We track the payment with method specific items
        analytics.trackPaymentCompleted(PaymentAnalyticsUtils.paymentAnalytics)
        // We will then tack the payment with payments common items
        analytics.trackPayment(paymentResponse, PaymentCategory.DONATION)
        // Cleared only after both tracking calls above have read the shared analytics data.
        PaymentAnalyticsUtils.clearPaymentAnalyticsData()
        startActivity(
            junction.donations.thanks
                .apply {
                    // An empty id is sent when the intent did not carry a DonationResponse.
                    putExtra("DONATION_ID", donation?.id ?: "")
                },
        )
        lifecycleScope.launch {
            // Notifying and finishing run in lifecycleScope, so they are skipped if the activity
            // is destroyed during this 200 ms wait.
            delay(200L)
            notifySentPayment(paymentResponse.id)
            finish()
        }
    }
}
