/*
 * Shows an incoming payment request so the user can accept and pay it. onCreate injects
 * dependencies and hands the view model to the base class before subscribing to its events. It
 * then passes the intent's payment info to the view model, and only after that reads the payment
 * type, builds the contact header and sets the starting amount. Amount edits and the send action
 * go into the view model's uiAction flow as PaymentAction values. A finished payment updates a
 * stored record for the creditor, reports analytics and closes the screen with a result intent
 * carrying the transaction id.
 */
package com.ralvivel.consumer.requests

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.PaymentAnalyticsUtils
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.payment.base.BasePaymentActivity
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import java.math.BigDecimal
import kotlinx.coroutines.launch

class AcceptRequestPaymentActivity : BasePaymentActivity() {
    private val viewModel: AcceptRequestPaymentViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            AcceptRequestPaymentViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerContactsComponent.factory().create((applicationContext as App).appComponent).inject(this)
        // The base class must hold this view model before subscribeToViewModelEvents, since it
        // subscribes to the view model it has been given.
        setPaymentViewModel(viewModel)
        super.subscribeToViewModelEvents()
        // This runs before paymentType, getContact and the header setup read from the view model.
        viewModel.onViewCreated(paymentInfoFromIntent)
        paymentType = viewModel.paymentType
        setupAppearanceForThisPaymentType()
        setupBehaviourForPaymentType()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        // Returns true for every item, so every menu selection counts as handled; only home does
        // anything, by dispatching back.
        return true
    }

    override fun performAction() {
        lifecycleScope.launch {
            // emit suspends, so it runs in lifecycleScope, which cancels it if the activity is
            // destroyed first.
            viewModel.uiAction.emit(PaymentAction.AcceptRequest("ACCEPT"))
        }
    }

    override fun handlePerformedPayment(paymentResponse: PaymentResponseUiModel) {
        super.handlePerformedPayment(paymentResponse)
        with(paymentResponse) {
            // The record is updated only when the response carries request data with a creditor
            // id; any null in the chain skips it.
            userRequestPaymentData?.creditor?.id?.let {
                viewModel.updateP2PDatabaseRecord(it)
            }
        }
        analytics.trackPaymentCompleted(PaymentAnalyticsUtils.paymentAnalytics)
        // Cleared after tracking so the next payment does not report this one's data.
        PaymentAnalyticsUtils.clearPaymentAnalyticsData()
        notifySentPayment(paymentResponse.id)
        val result = Intent()
        // The caller gets the transaction id, plus a flag saying a request was handled.
        result.putExtra("transactionId", viewModel.transactionId)
        result.putExtra("requestsSent", true)
        setResult(RESULT_OK, result)
        setResult(RESULT_OK, result)
        finish()
    }

    override suspend fun onAmount(amountBigDecimal: BigDecimal, amount: Long) {
        // Send is enabled only for a strictly positive amount, e.g. 0 disables it and 150 enables
        // it.
        binding.paymentButtonSend.isEnabled = amount > 0
        viewModel.uiAction.emit(PaymentAction.UpdateAmount(amount))
    }

    private fun setupAppearanceForThisPaymentType() {
        binding.toolbar.setTitleTextColor(Color.WHITE)
        // The title is left empty because the header views show the contact instead.
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        populateHeaderData(viewModel.getContact())
        binding.icArrowTitle.setGone()
    }

    private fun populateHeaderData(contact: Contact?) {
        // If the contact is null or has no localName, the generic unknown-number text is shown.
        contact?.localName?.let {
            binding.title.text = it
        } ?: run {
            binding.title.setText(R.string.generic_unknown_number)
        }
        binding.description.text = contact?.phone
        // A null phone leaves empty text, so the description is hidden.
        binding.description.show(binding.description.text.isNotEmpty())
        // The placeholder falls back to the disabled user icon when the contact gives none.
        binding.image.loadImage(
            contact?.image,
            contact?.imagePlaceHolder ?: R.drawable.ic_user_disabled_48,
            roundedImage = true
        )
    }

    private fun setupBehaviourForPaymentType() {
        super.setupBehaviourForThisPaymentType()
        binding.buttonContainer.removeAllViews()
        // Prefills the amount from the intent's options, in cents with its currency.
        basePaymentViewModel.setInitialAmount(Money(paymentInfoFromIntent.options.amountCent, paymentInfoFromIntent.options.currency))
    }
}
