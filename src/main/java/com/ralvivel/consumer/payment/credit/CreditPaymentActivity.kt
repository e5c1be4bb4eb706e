/*
 * Runs a screen that sends wallet money to a bank IBAN as an instant transfer, built on
 * BasePaymentActivity. onCreate hands CreditPaymentViewModel to the base, feeds it the intent's
 * payment info, then sets up the views. onPostCreate asks for top-up details, which come back
 * through handleTopUpData and set the maximum, the fee text and the active IBAN row. Each typed
 * amount passes through onAmount, which checks it against maxTopUpValue and forwards it to the
 * view model. performAction emits SendPayment, and handlePerformedPayment returns the transaction
 * to the caller and closes the screen.
 */
package com.ralvivel.consumer.payment.credit

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.PaymentAnalyticsUtils
import com.ralvivel.commons.getBalance
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.formatAmount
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
import com.ralvivel.consumer.payment.di.DaggerPaymentComponent
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.newpayment.base.PaymentInfoType
import com.ralvivel.customer.newpayment.credit.CreditPaymentInfoFragment
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import java.io.Serializable
import java.math.BigDecimal
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
class CreditPaymentActivity : BasePaymentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerPaymentComponent.factory().create((applicationContext as App).appComponent).inject(this)
        showIbanWarning = false

        setPaymentViewModel(viewModel)

        // The base is given the view model before it subscribes to its events, and onViewCreated
        // runs after that, so paymentType is read once the intent's payment info has been applied.
        super.subscribeToViewModelEvents()
        viewModel.onViewCreated(paymentInfoFromIntent)
        paymentType = viewModel.paymentType
        setupAppearanceForThisPaymentType()
        setupBehaviourForPaymentType()
    }

    /**
     * Left empty, so this screen adds no state collector of its own.
     */
    override suspend fun registerStateCollector() = Unit

    private fun setupAppearanceForThisPaymentType() {
        binding.toolbar.setNavigationOnClickListener {
            // Reports RESULT_OK only if the IBAN changed; otherwise the screen finishes with
            // whatever result was already set.
            if (isIbanUpdated) {
                setResult(RESULT_OK)
            }

            finish()
        }
        binding.title.text = resources.getString(R.string.budget_bank_transfer_cashout)
        binding.description.text = resources.getString(
            R.string.wallet_to_iban_message,
            paymentInfoFromIntent.data.description ?: ""
        ).fromHtml()
        binding.description.setGone()
        binding.genericKeyFrom.text = resources.getString(R.string.generic_key_to)
        binding.image.setImageResource(R.drawable.ic_bank_in_48)
        binding.image.setVisible()

        binding.budgetModifyIbanHint.setOnClickListenerThrottle {
            // emit is a suspend call, so it is launched in lifecycleScope; an empty list is sent
            // when the session has no IBANs.
            lifecycleScope.launch {
                viewModel.uiAction.emit(
                    PaymentAction.IbanBottomSheet(sessionVariables.ibanList ?: emptyList())
                )
            }
        }

        binding.llIban.setOnClickListener {
            lifecycleScope.launch {
                viewModel.uiAction.emit(PaymentAction.ToggleBankInfoButton)
            }
            // Each tap turns the arrow by another 180 degrees, so it flips between two directions
            // along with the toggle.
            binding.ivArrow.animate().rotationBy(180f).setDuration(400).start()
        }
    }

    private fun setupBehaviourForPaymentType() {
        super.setupBehaviourForThisPaymentType()
        binding.buttonContainer.removeAllViews()
        // Starts from the amount in cents and the currency carried by the intent.
        basePaymentViewModel.setInitialAmount(
            Money(
                paymentInfoFromIntent.options.amountCent,
                paymentInfoFromIntent.options.currency
            )
        )
        setHeaderOnClickListener {
            analytics.trackPaymentInfoTapped(type = PaymentInfoType.INSTANT_TOP_UP)
            CreditPaymentInfoFragment.show(supportFragmentManager)
        }
        getOrAddExtraButton(ExtraButtonType.Balance).apply {
            isEnabled = false
            // Shows "-" when there is no current account, and uses "EUR" when the account has no
            // currency; the button is disabled, so it only serves as a label.
            val mainBalance = sessionVariables.profile.current?.account?.let {
                Money(it.getBalance(), sessionVariables.profile.current?.account?.currency ?: "EUR").toStringWithDecimals()
            } ?: "-"
            text = "${getString(R.string.main_balance_label_text)}: <b>${mainBalance}</b>".fromHtml()
        }
        binding.clPay.setVisible()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        lifecycleScope.launch {
            // Emitted after onCreate's setup is done; the answer arrives later through
            // handleTopUpData.
            viewModel.uiAction.emit(PaymentAction.CheckTopUpDetails)
        }
    }

    override suspend fun onAmount(amountBigDecimal: BigDecimal, amount: Long) {
        // Sending is allowed only for 0 < amount <= maxTopUpValue. With a maximum of 500, an
        // amount of 500 enables the button and shows the fee, while 501 disables it and shows the
        // max-amount hint instead. Because maxTopUpValue is 0 until top-up data arrives, the
        // button stays off until then.
        binding.paymentButtonSend.isEnabled = amount > 0 && amount <= maxTopUpValue
        this.currentAmount = amount
        viewModel.uiAction.emit(PaymentAction.UpdateAmount(amount))
        getOrAddExtraButton(ExtraButtonType.Fee).show(amount >= 1 && amount <= maxTopUpValue)
        getOrAddExtraButton(ExtraButtonType.MaxAmount).show(amount > maxTopUpValue)
    }

    override fun handleTopUpData(
        topUpDetails: TopUpDetailsResponse,
        configurationResponse: ConfigurationResponse?,
        currency: String?,
        ibanList: List<MultiIbanResponse>
    ) {
        // Without instant-transfer data the maximum becomes 0, which blocks every amount.
        maxTopUpValue = topUpDetails.wallet_to_iban_instant?.max_amount_unit ?: 0
        val feeBtn = getOrAddExtraButton(ExtraButtonType.Fee)
        val amountCostFormatted = when {
            topUpDetails.wallet_to_iban_instant == null -> getString(R.string.free)
            topUpDetails.wallet_to_iban_instant?.fee_amount_unit ?: 0 > 0 -> {
                // Formats the fee in the instant data's currency.
                val fee = Money(topUpDetails.wallet_to_iban_instant?.fee_amount_unit ?: 0, topUpDetails.wallet_to_iban_instant?.currency.orEmpty()).toStringWithDecimals()
                "${getString(R.string.instant_topup_cost)} <b>${fee}</b>".fromHtml() ?: getString(R.string.free)
            }

            else -> getString(R.string.free)
        }

        feeBtn.text = amountCostFormatted
        // Checks visibility again with the current amount, because onAmount may have run before
        // the maximum was known.
        feeBtn.show(currentAmount >= 1 && currentAmount <= maxTopUpValue)

        // The max-amount text is set only when a configuration is present, and it is formatted in
        // the given currency or "EUR".
        configurationResponse?.let {
            getOrAddExtraButton(ExtraButtonType.MaxAmount).apply {
                text = getString(
                    R.string.max_amount,
                    topUpDetails.wallet_to_iban_instant?.let {
                        it.max_amount_unit.formatAmount(currency ?: "EUR", false)
                    }
                ).fromHtml()
                show(currentAmount > maxTopUpValue)
            }
        }

        // Only the first active IBAN is shown; the row is hidden when none is active.
        val mainIban = ibanList.firstOrNull { it.active }

        mainIban?.let {
            binding.llIban.setVisible()
            binding.tvBank.text = it.bank
            binding.tvIban.text = it.iban
        } ?: binding.llIban.setGone()
    }

    /**
     * Created lazily on first access in onCreate, with errors sent to archExceptionHandler.
     */
    val viewModel by viewModels<CreditPaymentViewModel> {
        ArchViewModelFactory(
            application,
            this,
            this::archExceptionHandler,
            CreditPaymentViewModel::class.java
        )
    }

    override fun performAction() {
        lifecycleScope.launch {
            // amount and lastRealLocation come from the base activity.
            viewModel.uiAction.emit(
                PaymentAction.SendPayment(
                    amount,
                    lastRealLocation
                )
            )
        }
    }

    override fun handlePerformedPayment(paymentResponse: PaymentResponseUiModel) {
        super.handlePerformedPayment(paymentResponse)
        notifySentPayment(paymentResponse.id)
        analytics.trackPaymentCompleted(PaymentAnalyticsUtils.paymentAnalytics)
        // Clears the shared analytics data after tracking, so the next payment starts with none.
        PaymentAnalyticsUtils.clearPaymentAnalyticsData()
        val result = Intent().apply {
            putExtra("transactionId", viewModel.transactionId)
            putExtra("requestsSent", true)
            putExtra("itemToAdd", viewModel.paymentInfo as Serializable)
        }
        setResult(RESULT_OK, result)
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * In the same units as onAmount's amount and compared against maxTopUpValue; both start at 0.
     */
    private var currentAmount = 0L

    private var maxTopUpValue = 0L

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Does the same as the toolbar's navigation button, so both exits report an IBAN change in
        // the same way.
        if (isIbanUpdated) {
            setResult(RESULT_OK)
        }
        super.onFallbackBackPressed()
    }
}
