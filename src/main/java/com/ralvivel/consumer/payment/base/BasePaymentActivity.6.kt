package com.ralvivel.consumer.payment.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.models.config.ConfirmAfterPaymentBottomSheet
import com.ralvivel.consumer.models.config.LocalizedText
import com.ralvivel.consumer.models.denominations.DenominationItem
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.databinding.FragmentPaymentNotEnoughBalanceBinding
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.calculator.CalculatorEventListener
import com.ralvivel.customer.appbase.CustomExceptionsHandler
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.customer.auth.checkpin.PinType
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import java.math.BigDecimal
import kotlinx.coroutines.launch

open class BasePaymentActivity : BaseActivity(), CalculatorEventListener, CustomExceptionsHandler {

    private var showIbanWarning: Boolean = false

    private var amount: Long = 0
    private var maxSpentAmount: Long? = null

    private fun getBusinessUpConfig(isBnpl: Boolean, fee: Long?): ConfirmAfterPaymentBottomSheet? {
        return when {
            // A zero fee is checked first, so it uses the locally built sheet even for BNPL. A
            // null fee falls through to the remote config, which may itself be null.
            fee == FEE_FREE -> createConfigWithFreeTopUp(isBnpl)
            isBnpl -> sessionVariables.config.businessUpConfig?.confirmAfterPaymentBnplBottomSheet
            else -> sessionVariables.config.businessUpConfig?.confirmAfterPaymentBottomSheet
        }
    }

    private fun handleConfirmPayment(allowAutoPayments: Boolean, isBnpl: Boolean) {
        analytics.trackConfirmPaymentBusinessUpBottomSheet(isBnpl)
        // Stored before branching so the choice is kept whether the undo sheet or pay() follows.
        basePaymentViewModel.automaticPayments = allowAutoPayments
        // BNPL payments never offer the undo sheet
        if (basePaymentViewModel.showUndo(amount, maxSpentAmount) && !isBnpl) {
            // Returning here means pay() is not called on this path.
            showUndoBottomSheet(basePaymentViewModel.getFeeForBottomSheet(amount))
            return
        }
        pay()
    }

    /**
     * The toggle label is set only for pay-now. BNPL sheets get a null toggleText.
     */
    private fun createConfigWithFreeTopUp(isBnpl: Boolean): ConfirmAfterPaymentBottomSheet {
        return ConfirmAfterPaymentBottomSheet(
            confirmTitle = createLocalizedText(if (isBnpl) R.string.free_top_up_bottom_sheet_confirmation_title_bnpl else R.string.free_top_up_bottom_sheet_confirmation_title_pay_now),
            subtitle = null,
            description = createLocalizedText(if (isBnpl) R.string.free_top_up_bottom_sheet_confirmation_description_bnpl else R.string.free_top_up_bottom_sheet_confirmation_description_pay_now),
            footer = createLocalizedText(R.string.free_top_up_bottom_sheet_confirmation_footer),
            confirmButton = createLocalizedText(R.string.free_top_up_bottom_sheet_confirmation_confirm),
            cancelButton = createLocalizedText(R.string.free_top_up_bottom_sheet_confirmation_cancel),
            toggleText = if(!isBnpl) createLocalizedText(R.string.free_top_up_bottom_sheet_confirmation_toggle_label) else null,
        )
    }

    /**
     * The same device-locale string fills every language slot, so the sheet shows it whatever
     * language is later picked from LocalizedText.
     */
    private fun createLocalizedText(stringRes: Int): LocalizedText {
        val text = getString(stringRes)
        return LocalizedText(
            itr = text,
            eng = text,
            spa = text,
            fra = text
        )
    }

    open fun setupBehaviourForThisPaymentType() {
        with(binding) {
            paymentButtonSend.setOnClickListenerThrottle {
                btnSendOnClickListener()
            }
            paymentButtonRequest.setOnClickListenerThrottle {
                // Set before the canPay check, so it stays true even when the disabled-account
                // dialog or the exception toast is shown instead.
                basePaymentViewModel.request = true
                try {
                    if (sessionVariables.profile.current?.account?.canPay == true) {
                        // The PIN screen appears only when a check is needed and scaCounter also
                        // requires authentication for this amount. Otherwise both branches go
                        // straight to performRequest().
                        if (needCheckPin()) {
                            // show check pin
                            if (scaCounter.isPaymentAuthenticationNeeded(amount)) {
                                showCheckPin(
                                    pinType = PinType.ScaPaymentLocked,
                                    paymentAction = PaymentAction.CheckPaymentPin
                                )
                                return@setOnClickListenerThrottle
                            }
                            performRequest()
                            return@setOnClickListenerThrottle
                        } else {
                            performRequest()
                            return@setOnClickListenerThrottle
                        }
                    } else {
                        ErrorDialogFragment.newInstance(
                            getString(R.string.pay_disabled),
                            "profile",
                            getString(R.string.pay_disabled_title)
                        ).show(supportFragmentManager, "ERROR")
                        return@setOnClickListenerThrottle
                    }
                } catch (e: IllegalStateException) {
                    Toast.makeText(this@BasePaymentActivity, e.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun pay() {
        try {
            if (sessionVariables.profile.current?.account?.canPay == true) {
                if (needCheckPin()) {
                    checkForPin()
                } else {
                    performAction()
                }
            } else {
                ErrorDialogFragment.newInstance(
                    getString(R.string.pay_disabled), "profile",
                    getString(R.string.pay_disabled_title)
                ).show(supportFragmentManager, "ERROR")
            }
        } catch (e: IllegalStateException) {
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun checkForPin() {
        when {
            // needCheckPin() is evaluated again here. Either "no" answer leads to performAction().
            needCheckPin() -> when {
                scaCounter.isPaymentAuthenticationNeeded(amount) -> showCheckPin(
                    pinType = PinType.ScaPaymentLocked,
                    paymentAction = PaymentAction.CheckPaymentPin
                )

                else -> performAction()
            }

            else -> performAction()
        }
    }

    /**
     * Pay and request progress mirror each other. Each disables the other button and locks the
     * keypad so a second operation cannot start while one is running.
     */
    open fun showPayProgress() {
        binding.paymentButtonSend.setLoading(true)
        binding.paymentButtonRequest.isEnabled = false
        lockCalculator(true)
        binding.touchBlockerOverlay.visibility = View.VISIBLE //blocks touch to the activity
    }

    open fun dismissPayProgress() {
        binding.paymentButtonSend.setLoading(false)
        binding.paymentButtonRequest.isEnabled = true
        // Hidden here even though showPayProgress() never shows it, so a loading dialog raised
        // elsewhere is also cleared.
        binding.animatedLoadingDialog.setGone()
        lockCalculator(false)
        binding.touchBlockerOverlay.visibility = View.GONE //unlocks touch to the activity
    }

    open fun showRequestProgress() {
        binding.paymentButtonRequest.setLoading(true)
        binding.paymentButtonSend.isEnabled = false
        lockCalculator(true)
        binding.touchBlockerOverlay.visibility = View.VISIBLE //blocks touch to the activity
    }

    open fun dismissRequestProgress() {
        binding.paymentButtonRequest.setLoading(false)
        binding.paymentButtonSend.isEnabled = true
        binding.animatedLoadingDialog.setGone()
        lockCalculator(false)
        binding.touchBlockerOverlay.visibility = View.GONE //unlocks touch to the activity
    }

    protected open fun subscribeToViewModelEvents() {
        // The collection lives as long as the activity's lifecycleScope. Calling this twice would
        // collect the same flow twice.
        lifecycleScope.launch {
            basePaymentViewModel.uiData
                .collect(PaymentStateCollector(this@BasePaymentActivity))
        }
    }

    fun showIbanWarning(isGeneralErrorForIban: Boolean) {

        // The flag only switches the texts and buttons. Analytics are sent only for the
        // meal-voucher variant, not the generic IBAN error.
        MaterialAlertDialogBuilder(this)
            .setTitle(if (isGeneralErrorForIban) R.string.error_generic_title else R.string.insufficent_funds_meal_vouchers_title)
            .setMessage(getString(if (isGeneralErrorForIban) R.string.insufficent_funds_missing_iban_message else R.string.insufficent_funds_meal_vouchers_message))
            .setPositiveButton(R.string.alert_button_add_iban) { dialog, _ ->
                if (!isGeneralErrorForIban) analytics.trackOnAddIbanInDialogForNoIban()
                startActivity(junction.settings.iban)
                dialog.dismiss()
            }
            .setNegativeButton(if (isGeneralErrorForIban) R.string.generic_cancel else R.string.generic_close) { dialog, _ ->
                if (!isGeneralErrorForIban) analytics.trackOnCloseInDialogForNoIban()
                dialog.dismiss()
            }
            .create()
            .show()
    }

    private fun lockCalculator(value: Boolean) {
        // The keypad lock lives in the view model, not the view, so the calculator reads it from
        // there.
        basePaymentViewModel.keypadLocked = value
    }

    fun showNoIbanWarning() = with(binding) {
        errorLine.show(true)
        imageAlert.setImageResource(R.drawable.ic_alert_payment)
        imageAlert.show(true)
        // Each tap builds and shows a new bottom sheet. The throttle limits duplicates from rapid
        // taps.
        imageAlert.setOnClickListenerThrottle {
            showInfoSheetForNoIbanUser()
        }
    }

    open fun onDenominationsDownloaded(genericListResponse: List<DenominationItem>, isFirst: Boolean) {
        denominationAdapter.submitList(genericListResponse)
    }

    protected open fun handlePaymentPending(paymentResponse: PaymentResponseUiModel) {
        // By default a pending payment follows the same path as a completed one. Subclasses may
        // override this.
        handlePerformedPayment(paymentResponse)
    }

    override fun handleApiException(it: BaseViewModel.ExceptionData) {
        // FragmentManager keeps one listener per key, so each call replaces the previous
        // "error_dismissed" listener. It is cleared when this activity is destroyed.
        supportFragmentManager.setFragmentResultListener("error_dismissed", this) { _, _ -> onErrorDialogDismissed() }
    }

    private fun showInfoSheetForNoIbanUser() {
        val inflater = LayoutInflater.from(this)
        val infoVB = FragmentPaymentNotEnoughBalanceBinding.inflate(inflater)
        val notEnoughtBalanceSheet = BottomSheetDialog(this)
        notEnoughtBalanceSheet.setContentView(infoVB.root)

        infoVB.paymentBottomsheetNotEnoughtWalletTitle.text = getString(R.string.meal_vouchers_payment_information).fromHtml()
        infoVB.subtitle.text = getString(R.string.negative_balance_info_meal_vouchers_message)

        infoVB.alertButtonAddIban.setVisible()
        infoVB.alertButtonAddIban.setOnClickListenerThrottle {
            analytics.trackOnAddIbanInBSForNoIban()
            startActivity(junction.settings.iban)
            notEnoughtBalanceSheet.dismiss()
        }

        notEnoughtBalanceSheet.show()
    }

    open fun paymentBlocked() {
        ErrorDialogFragment.newInstance(
            getString(R.string.payment_account_takeover_restrictions_enabled_alert_message),
            null,
            getString(R.string.error_generic_title)
        ).show(supportFragmentManager, "ERROR")
    }

    companion object {
        private const val FEE_FREE = 0L
        val MAX_PAYMENT_LIMIT = BigDecimal(25000)

        fun newIntent(context: Context, paymentInfo: PaymentInfo): Intent {
            // The target is BasePaymentActivity itself. The reader must use the same
            // "PAYMENT_INFO" key, and PaymentInfo must be Serializable for putSerializable.
            val intent = Intent(context, BasePaymentActivity::class.java)
            val b = Bundle().apply {
                putSerializable("PAYMENT_INFO", paymentInfo)
            }
            intent.putExtras(b)
            return intent
        }
    }
}
