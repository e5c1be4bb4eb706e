/*
 * Runs the screen that moves wallet money to a bank account (IBAN), built on a shared payment base
 * activity. onCreate injects dependencies, hands the view model to the base and sets the starting
 * amount, and onPostCreate then asks for fresh top-up details. Those details reach
 * handleTopUpData, which sets the cap in maxTopUpValue and builds the max-amount and balance
 * buttons. Each later amount goes through onAmount, which compares it with that cap to enable
 * sending and toggle the same buttons. User actions are emitted to viewModel.uiAction, and a
 * completed payment returns its data to the caller before the screen closes.
 */
package com.ralvivel.consumer.budget.presentation.withdraw_money

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.balance
import com.ralvivel.consumer.budget.di.DaggerBudgetComponent
import com.ralvivel.consumer.budget.presentation.withdraw_money.info_bottomsheet.InfoWithdrawBottomSheet
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.mask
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
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import java.io.Serializable
import java.math.BigDecimal
import kotlinx.coroutines.launch

class WithdrawMoneyActivity : BasePaymentActivity() {

    /**
     * The factory passes this activity's archExceptionHandler to the view model as its exception
     * handler.
     */
    private val viewModel: WithdrawMoneyViewModel by viewModels(
        factoryProducer = {
            ArchViewModelFactory(
                application = application,
                owner = this,
                archExceptionHandler = this::archExceptionHandler,
                viewModelClass = WithdrawMoneyViewModel::class.java
            )
        },
    )

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // refresh top up details
        lifecycleScope.launch {
            // onPostCreate follows onCreate, so the view model is already attached to the base
            // when this emission runs.
            viewModel.uiAction.emit(PaymentAction.CheckTopUpDetails)
        }
    }

    /**
     * Maximum allowed amount, taken from the instant wallet-to-IBAN details. While it is 0,
     * onAmount keeps the send button disabled, because it needs an amount above 0 and no greater
     * than this value.
     */
    private var maxTopUpValue: Long = 0L
    /**
     * Last amount seen by onAmount. Until the first call it is 0, so the balance button shows as
     * soon as the cap is at least 1.
     */
    private var currentAmount: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the setup calls below.
        DaggerBudgetComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        setupPaymentScreen()
        setupUI()
    }

    private fun setupUI() {
        showIbanWarning = false
        onBackPressedDispatcher.addCallback {
            finish()
        }
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.title.text = getString(R.string.wallet_to_iban_title)
        binding.description.show(false)
        setHeaderOnClickListener {
            showInfoBottomSheet()
        }
        // A null session IBAN list is sent as an empty list.
        binding.budgetModifyIbanHint.setOnClickListenerThrottle {
            lifecycleScope.launch {
                viewModel.uiAction.emit(
                    PaymentAction.IbanBottomSheet(
                        ibanList = sessionVariables.ibanList ?: emptyList()
                    )
                )
            }
        }
        binding.llIban.setOnClickListener {
            lifecycleScope.launch {
                viewModel.uiAction.emit(PaymentAction.ToggleBankInfoButton)
            }
            // The rotation is relative, so each tap turns the arrow another 180 degrees, matching
            // the toggle emitted just above.
            binding.ivArrow.animate().rotationBy(180.toFloat()).setDuration(400).start()
        }
        binding.paymentButtonSend.text = getString(R.string.generic_send_title)
    }

    private fun showInfoBottomSheet() {
        val bottomSheet = InfoWithdrawBottomSheet()
        bottomSheet.show(supportFragmentManager)
    }

    private fun setupPaymentScreen() {
        // The view model is attached and subscribed before onViewCreated, and paymentType is read
        // only after onViewCreated has received the intent's payment info.
        setPaymentViewModel(viewModel)
        subscribeToViewModelEvents()
        viewModel.onViewCreated(paymentInfoFromIntent)
        paymentType = viewModel.paymentType
        setupBehaviourForPaymentType()
    }

    private fun setupBehaviourForPaymentType() {
        setupBehaviourForThisPaymentType()
        binding.buttonContainer.removeAllViews()
        // The starting amount is the intent's amountCent in its currency, shown without the
        // operator.
        basePaymentViewModel.setInitialAmount(
            value = Money(
                paymentInfoFromIntent.options.amountCent,
                paymentInfoFromIntent.options.currency,
            ),
            isOperatorVisible = false
        )
    }

    override fun handleTopUpData(
        topUpDetails: TopUpDetailsResponse,
        configurationResponse: ConfigurationResponse?,
        currency: String?,
        ibanList: List<MultiIbanResponse>,
    ) {
        handleTopUpDataValues(topUpDetails, configurationResponse, currency)
        binding.llIban.setVisible()

        // Only the first active entry is shown. If no entry is active, or the list is empty, the
        // row that was made visible just above is hidden again.
        ibanList.firstOrNull { it.active }?.let { iban ->
            binding.tvBank.text = iban.bank
            binding.tvIban.text = iban.iban?.mask(4, 2) ?: ""
        } ?: binding.llIban.setGone()
    }

    private fun handleTopUpDataValues(
        topUpDetails: TopUpDetailsResponse,
        configurationResponse: ConfigurationResponse?,
        currency: String?,
    ) {
        // Missing instant details give a cap of 0, which disables sending.
        maxTopUpValue = topUpDetails.wallet_to_iban_instant?.max_amount_unit ?: 0L
        // The extra buttons are rebuilt only when a configuration is present. Currency falls back
        // to EUR in both buttons.
        configurationResponse?.let {
            clearExtraButtons()
            getOrAddExtraButton(ExtraButtonType.MaxAmount).apply {
                text =
                    getString(
                        R.string.max_amount,
                        Money(
                            maxTopUpValue,
                            currency ?: "EUR"
                        ).toStringWithDecimalsIfAny()
                    ).fromHtml()
                // Shown only when the amount exceeds a cap of at least 1. For example, with a cap
                // of 500 and an amount of 800 the hint shows, but with a cap of 0 it never does.
                val showMaxAmount = (maxTopUpValue >= 1L && maxTopUpValue < currentAmount)
                show(showMaxAmount)
            }
            getOrAddExtraButton(ExtraButtonType.Balance).apply {
                isEnabled = false
                // Shows "-" when the profile, account or balance is missing.
                val balance = sessionVariables.profile.current?.account?.balance?.let {
                    Money(it, currency ?: "EUR").toStringWithDecimals()
                } ?: "-"
                text =
                    "${getString(R.string.main_balance_label_text)}: $balance"

                val showBalance = currentAmount < maxTopUpValue
                show(showBalance)
            }
            // Once visible, the container stays visible here. Otherwise it shows when either
            // button would show, so an amount equal to the cap leaves it hidden.
            binding.clPay.show(binding.clPay.isVisible || (maxTopUpValue >= 1L && maxTopUpValue < currentAmount) || currentAmount < maxTopUpValue)
        }
    }

    override suspend fun onAmount(
        amountBigDecimal: BigDecimal,
        amount: Long,
    ) {
        // For example, with a cap of 1000 an amount of 1000 enables sending, while 0 or 1001
        // disables it.
        binding.paymentButtonSend.isEnabled =
            ((amount > 0).and(amount >= 0).and(amount <= maxTopUpValue))
        // Stored before the checks below, which read currentAmount.
        currentAmount = amount
        viewModel.uiAction.emit(PaymentAction.UpdateAmount(amount))
        getExtraButtonOrNull(ExtraButtonType.MaxAmount)?.run {
            show(maxTopUpValue >= 1L && maxTopUpValue < currentAmount)
        }
        getExtraButtonOrNull(ExtraButtonType.Balance)?.run {
            show(currentAmount < maxTopUpValue)
        }

        // Unlike the top-up path, there is no isVisible term here, so the container hides again
        // when the amount equals the cap.
        binding.clPay.show((maxTopUpValue >= 1L && maxTopUpValue < currentAmount) || currentAmount < maxTopUpValue)
    }

    override fun needCheckPin(): Boolean = false
    override fun performAction() {
        lifecycleScope.launch {
            // Sends the base's current amount with lastRealLocation.
            viewModel.uiAction.emit(
                PaymentAction.SendPayment(
                    this@WithdrawMoneyActivity.amount,
                    lastRealLocation
                )
            )
        }
    }

    override fun handlePerformedPayment(paymentResponse: PaymentResponseUiModel) {
        // Base handling, the notification with the payment id, and tracking all run before the
        // result is set and the screen finishes.
        super.handlePerformedPayment(paymentResponse)
        notifySentPayment(paymentResponse.id)

        viewModel.onUser(WithdrawMoneyAction.TrackPaymentCompleted)

        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra("transactionId", viewModel.transactionId)
                putExtra("requestsSent", true)
                // The cast throws ClassCastException if paymentInfo does not implement
                // Serializable.
                putExtra("itemToAdd", viewModel.paymentInfo as Serializable)
            }
        )
        finish()
    }
}
