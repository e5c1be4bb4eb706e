/*
 * Runs the instant top-up screen on top of a shared payment activity base. onCreate registers the
 * injected view model with the base and reads the payment type, and onPostCreate then asks for
 * top-up details. handleTopUpData stores the maximum amount and labels the fee button, the
 * max-amount button and the active IBAN row. onAmount re-checks the send button and those two
 * buttons as the user types. Taps and the send action go into the view model's uiAction as
 * PaymentAction values, and a completed payment returns a result intent and finishes.
 */
package com.ralvivel.consumer.budget.presentation.instanttopup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.PaymentAnalyticsUtils
import com.ralvivel.consumer.budget.di.DaggerBudgetComponent
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.TopUpDetailsResponse
import com.ralvivel.consumer.models.config.ConfigurationResponse
import com.ralvivel.consumer.models.payment.ExtraButtonType
import com.ralvivel.consumer.payment.base.BasePaymentActivity
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.newpayment.base.PaymentInfoType
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import kotlinx.coroutines.launch
import java.io.Serializable
import java.math.BigDecimal

class InstantTopUpPaymentActivity : BasePaymentActivity() {
    private val viewModel: InstantTopUpPaymentViewModel by viewModels {
        ArchViewModelFactory(application, this, ::archExceptionHandler, InstantTopUpPaymentViewModel::class.java)
    }

    /**
     * Holds the last amount seen by onAmount, so handleTopUpData can show the right buttons for an
     * amount typed before the details arrived.
     */
    private var currentAmount: Long = 0
    /**
     * Stays 0 until handleTopUpData runs, so until then every positive amount disables sending and
     * shows the max-amount button.
     */
    private var maxTopUpValue: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injects this activity's dependencies, such as the analytics used by the header and
        // completion handlers.
        DaggerBudgetComponent.factory().create((applicationContext as App).appComponent).inject(this)

        setPaymentViewModel(viewModel)

        super.subscribeToViewModelEvents()
        viewModel.onViewCreated(paymentInfoFromIntent)
        // paymentType is copied only after onViewCreated has passed the intent's payment info to
        // the view model.
        paymentType = viewModel.paymentType

        setupAppearanceForThisPaymentType()
        setupBehaviourForPaymentType()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // emit is a suspend call, so it runs in a coroutine, and the details request comes after
        // onCreate has finished subscribing.
        lifecycleScope.launch {
            viewModel.uiAction.emit(PaymentAction.CheckTopUpDetails)
        }
    }

    private fun setupAppearanceForThisPaymentType() {
        // Reports RESULT_OK only when the IBAN was changed, the same rule onBackPressed follows.
        binding.toolbar.setNavigationOnClickListener {
            if (isIbanUpdated) {
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
        binding.title.text = getString(R.string.instant_top_up)
        binding.description.text = getString(R.string.instant_top_up_text)
        binding.description.setGone()
        binding.image.setImageResource(R.drawable.ic_thunderbolt_48)
        binding.image.setVisible()
        binding.paymentButtonSend.text = getString(R.string.top_up)
        binding.budgetModifyIbanHint.setOnClickListenerThrottle {
            lifecycleScope.launch {
                // Falls back to an empty list when the session holds no IBANs.
                viewModel.uiAction.emit(PaymentAction.IbanBottomSheet(sessionVariables.ibanList ?: emptyList()))
            }
        }
        binding.llIban.setOnClickListener {
            lifecycleScope.launch {
                viewModel.uiAction.emit(PaymentAction.ToggleBankInfoButton)
            }
            // Each tap rotates the arrow by another 180 degrees, flipping it in step with the bank
            // info toggle.
            binding.ivArrow.animate().rotationBy(180f).setDuration(400).start()
        }
    }

    private fun setupBehaviourForPaymentType() {
        super.setupBehaviourForThisPaymentType()

        // Empties the button container left by the base setup before the initial amount is set
        // from the intent.
        binding.buttonContainer.removeAllViews()
        basePaymentViewModel.setInitialAmount(Money(paymentInfoFromIntent.options.amountCent, paymentInfoFromIntent.options.currency), false)

        val initialAmount = paymentInfoFromIntent.options.amountCent
        setHeaderOnClickListener {
            analytics.trackPaymentInfoTapped(PaymentInfoType.INSTANT_TOP_UP)
            InstantTopUpPaymentInfoFragment.show(supportFragmentManager)
        }
    }

    override suspend fun onAmount(amountBigDecimal: BigDecimal, amount: Long) {
        // For example, with maxTopUpValue 50000, an amount of 50000 enables sending and shows the
        // fee button. An amount of 50001 disables sending and shows the max-amount button instead.
        // An amount of 0 hides both buttons, so clPay is hidden too.
        binding.paymentButtonSend.isEnabled = amount > 0 && amount <= maxTopUpValue
        this.currentAmount = amount
        // Update viewModel amount
        viewModel.uiAction.emit(
            PaymentAction.UpdateAmount(amount)
        )

        val feeButton = getOrAddExtraButton(ExtraButtonType.Fee)
        feeButton.show(amount >= 1 && amount <= maxTopUpValue)
        val maxAmountButton = getOrAddExtraButton(ExtraButtonType.MaxAmount)
        maxAmountButton.show(amount > maxTopUpValue)
        // Toggle pay button container visibility
        binding.clPay.show(feeButton.visibility == View.VISIBLE || maxAmountButton.visibility == View.VISIBLE)
    }

    override fun handleTopUpData(
        topUpDetails: TopUpDetailsResponse,
        configurationResponse: ConfigurationResponse?,
        currency: String?,
        ibanList: List<MultiIbanResponse>
    ) {
        // A missing instant section leaves the limit at 0, which blocks every amount.
        maxTopUpValue = topUpDetails.iban_to_wallet_instant?.max_amount_unit ?: 0
        // Fee Amount
        val feeButton = getOrAddExtraButton(ExtraButtonType.Fee)
        // A positive fee is shown as the cost text with the fee in bold, using the section's
        // currency or EUR. A zero fee or a missing section shows the free text.
        val costButtonText = topUpDetails.iban_to_wallet_instant?.let {
            if (it.fee_amount_unit > 0) {
                val currencyFee = topUpDetails.iban_to_wallet_instant?.currency
                val feeText = Money(it.fee_amount_unit, currencyFee ?: "EUR").toStringWithDecimals()
                "${getString(R.string.instant_topup_cost)} <b>$feeText</b>".fromHtml()
            } else {
                getString(R.string.free)
            }
        } ?: getString(R.string.free)
        feeButton.text = costButtonText
        feeButton.show(currentAmount >= 1 && currentAmount <= maxTopUpValue)
        // Unlike onAmount, this check only keeps or adds clPay visibility: if clPay is already
        // visible, it stays visible.
        val shouldShowPay = binding.clPay.visibility == View.VISIBLE || feeButton.visibility == View.VISIBLE
        binding.clPay.show(shouldShowPay)
        // Max Amount Message
        configurationResponse?.let {
            val maxAmountButton = getOrAddExtraButton(ExtraButtonType.MaxAmount)
            val maxAmountText = getString(
                R.string.max_amount,
                Money(topUpDetails.iban_to_wallet_instant?.max_amount_unit ?: 0, currency ?: "EUR").toStringWithDecimalsIfAny()
            )
            maxAmountButton.text = maxAmountText.fromHtml()
            maxAmountButton.show(currentAmount > maxTopUpValue)
            val shouldShowPay = binding.clPay.visibility == View.VISIBLE || maxAmountButton.visibility == View.VISIBLE
            binding.clPay.show(shouldShowPay)
        }

        binding.llIban.setVisible()
        // Shows the first active IBAN, and hides the whole row when none is active.
        val activeIban = ibanList.firstOrNull { it.active }
        if (activeIban != null) {
            binding.tvBank.text = activeIban.bank
            binding.tvIban.text = activeIban.iban
        } else {
            binding.llIban.setGone()
        }
    }

    override fun performAction() {
        lifecycleScope.launch {
            // Sends the base class's amount and last location, not currentAmount.
            viewModel.uiAction.emit(PaymentAction.SendPayment(amount, lastRealLocation))
        }
    }

    override fun handlePerformedPayment(paymentResponse: PaymentResponseUiModel) {
        super.handlePerformedPayment(paymentResponse)
        // The toast shows the paid amount, using EUR when the response has no currency.
        val instantTopUpMessage = getString(
            R.string.instant_topup_notification_message,
            Money(paymentResponse.amountUnit, paymentResponse.currency ?: "EUR").toStringWithDecimals()
        ).fromHtml()
        Toast.makeText(this, instantTopUpMessage, Toast.LENGTH_LONG).show()
        analytics.trackPaymentCompleted(PaymentAnalyticsUtils.paymentAnalytics)
        // Clears the shared analytics data after tracking, so the next payment starts with none.
        PaymentAnalyticsUtils.clearPaymentAnalyticsData()
        val intent = Intent()
        intent.putExtra("transactionId", viewModel.transactionId)
        intent.putExtra("requestsSent", true)
        // The cast throws at runtime if the payment info is not Serializable.
        intent.putExtra("itemToAdd", paymentInfoFromIntent as Serializable)

        setResult(Activity.RESULT_OK, intent)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Mirrors the toolbar's navigation: RESULT_OK is set only after an IBAN update.
        if (isIbanUpdated) {
            setResult(Activity.RESULT_OK)
        }
        super.onFallbackBackPressed()
    }

    /**
     * Tells the base that this flow needs no PIN check.
     */
    override fun needCheckPin(): Boolean {
        return false
    }
}
