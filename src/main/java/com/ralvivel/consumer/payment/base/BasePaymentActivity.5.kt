package com.ralvivel.consumer.payment.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.setInvisible
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.models.payment.ExtraButtonType
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.overpayment.insufficent_funds.InsufficientFundsBottomSheetFragment
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.calculator.CalculatorEventListener
import com.ralvivel.customer.appbase.CustomExceptionsHandler
import com.ralvivel.customer.benefit.BenefitInfoBottomSheetFragment
import com.ralvivel.shared.bnpl.ui.models.BnplPaymentState

// This file holds one part of the BasePaymentActivity class: the wallet display and selection,
// the undo, insufficient funds and business-up sheets, and the send button handling.
// Members declared in other parts that this code uses:
//   val analytics: PaymentTracker
//   val binding: ActivityPaymentBinding
//   val basePaymentViewModel: BasePaymentViewModel
//   val bnplViewModel: BnplPaymentViewModel
//   protected val currency: String
//   val paymentInfoFromIntent: PaymentInfo
//   protected fun setPaymentInfoFromIntent(paymentInfoFromIntent: PaymentInfo)
//   fun getAmount(): Long
//   private fun shouldShowBusinessUpFlow(amount: Long, availabilityOverrideForBusinessUp: Boolean): Boolean
//   fun getWalletString(wallet: String): String
//   private fun getBusinessUpConfig(isBnpl: Boolean, fee: Long?): ConfirmAfterPaymentBottomSheet?
//   private fun handleConfirmPayment(allowAutoPayments: Boolean, isBnpl: Boolean)
//   private fun pay()
//   fun onBaseAmount(amount: BigDecimal)
//   fun removeExtraButton(type: ExtraButtonType)
//   private fun chooseCorrectDrawable(): Drawable
//   private fun viewModelAndBindingInitialization()
open class BasePaymentActivity : BaseActivity(), CalculatorEventListener, CustomExceptionsHandler {
    /**
     * A null value is treated as 0 by the business-up check in btnSendOnClickListener.
     */
    private var maxSpentAmount: Long? = null

    private var amount: Long = 0

    private var isGuardianForUnderage = false

    open fun setWalletInfo() {
        binding.walletInUseContainer.setVisible()
        binding.walletInUse.text = chooseCorrectWallet()
        binding.walletIcon.setImageDrawable(chooseCorrectDrawable())
        if (hasUserFringeServiceActive() || hasUserMealVoucherServiceActive()) {
            binding.walletInUseContainer.setOnClickListenerThrottle {
                BenefitInfoBottomSheetFragment.show(
                    supportFragmentManager,
                    hasMealVoucher = basePaymentViewModel.hasMealVoucher,
                    hasWelfareBenefit = basePaymentViewModel.hasWelfareBenefit,
                    isBnplTabSelected = bnplViewModel.state.value.selectedTabIndex == 1,
                )
            }
        }
    }

    private fun updateDropDownVisibility() {
        val isAnyServiceActive = hasUserMealVoucherServiceActive() || hasUserFringeServiceActive()
        binding.dropDown.visibility = if (isAnyServiceActive) View.VISIBLE else View.INVISIBLE
    }

    private fun hasUserMealVoucherServiceActive() = sessionVariables.profile.hasMealVoucherServiceActive()

    private fun hasUserFringeServiceActive() = sessionVariables.profile.hasWelfareFringeServiceActive()

    open fun setSimplifyWalletInfo(@DrawableRes iconDrawableRes: Int = R.drawable.ic_balance_feature_16) {
        binding.walletInUseContainer.setVisible()
        binding.dropDown.setInvisible()
        // A missing balance shows as 0 and a missing currency as EUR.
        val amount = sessionVariables.profile.current?.account?.balanceWallet ?: 0L
        val currency =
            sessionVariables.profile.current
                ?.account
                ?.currency ?: "EUR"
        val displayAmount =
            getString(
                R.string.payment_total_balance,
                Money(amount, currency).toStringWithDecimals(),
            )
        binding.walletInUse.text = displayAmount
        binding.walletIcon.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                iconDrawableRes,
            ),
        )
    }

    fun forceBalanceForBnpl() {
        // BNPL always uses the balance wallet, whatever wallet was chosen before.
        basePaymentViewModel.wallet = PrimaryWalletType.E_MONEY
        binding.walletIcon.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.ic_balance_feature_16,
            ),
        )
        binding.walletInUse.text =
            getString(
                R.string.primary_wallet_in_use_button_title,
                getWalletString(PrimaryWalletType.E_MONEY.name),
            )
    }

    fun updatePaymentForBnpl() {
        onBaseAmount(Money(amount).amount)
        forceBalanceForBnpl()
        binding.paymentButtonSend.text = getString(R.string.bnpl_review_instalments)
    }

    fun updatePaymentForPayNow() {
        onBaseAmount(Money(amount).amount)
        removeExtraButton(ExtraButtonType.MinAmount)
        removeExtraButton(ExtraButtonType.MaxAmount)
        setWalletInfo()
        binding.paymentButtonSend.text = getString(R.string.generic_send_title)
    }

    private fun chooseCorrectWallet(): String {
        // This has a side effect: the drop-down is shown or hidden on every call.
        updateDropDownVisibility()
        // The wallet comes from the view model, then the profile's primary wallet, then E_MONEY.
        val paymentWallet = basePaymentViewModel.wallet ?: sessionVariables.profile.current?.primaryWallet ?: PrimaryWalletType.E_MONEY
        // A meal-voucher or fringe wallet is kept only while it is eligible; otherwise E_MONEY is
        // used.
        val selectedPaymentWallet =
            when {
                (paymentWallet == PrimaryWalletType.MEAL_VOUCHER) && isMealVoucherEligible() -> PrimaryWalletType.MEAL_VOUCHER
                (paymentWallet == PrimaryWalletType.WELFARE_FRINGE) && isWelfareFringeEligible() -> PrimaryWalletType.WELFARE_FRINGE
                else -> PrimaryWalletType.E_MONEY
            }
        // The chosen wallet is written to both the profile and the view model, so later reads see
        // the fallback.
        sessionVariables.profile.current?.setCurrentPaymentWallet(selectedPaymentWallet)
        basePaymentViewModel.wallet = selectedPaymentWallet
        val walletString = getWalletString(selectedPaymentWallet.name)
        return getString(R.string.primary_wallet_in_use_button_title, walletString)
    }

    private fun isMealVoucherEligible(): Boolean {
        val hasMealVoucherService = hasUserMealVoucherServiceActive()
        // A missing or zero available balance makes the wallet ineligible.
        val hasAvailableMealBalance =
            (sessionVariables.profile.current?.mealVoucher?.voucherTotalAvailableAmountUnit ?: 0L)
                .let { it > 0 }
        val amountIsMultipleOfMealValue = basePaymentViewModel.hasMealVoucher
        return hasMealVoucherService && hasAvailableMealBalance && amountIsMultipleOfMealValue
    }

    private fun isWelfareFringeEligible(): Boolean {
        val hasWelfareFringeService = hasUserFringeServiceActive()
        val hasAvailableFringeBalance =
            (sessionVariables.profile.current?.welfareFringe?.creditTotalAvailableAmountUnit ?: 0L)
                .let { it > 0 }
        val amountIsMultipleOfFringeValue = basePaymentViewModel.hasWelfareBenefit

        return hasWelfareFringeService && hasAvailableFringeBalance && amountIsMultipleOfFringeValue
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // State is restored only when PAYMENT_INFO is present. IS_FOR_UNDERAGE is read from the
        // intent, not the bundle, and amount is 0 if it was not saved.
        if (savedInstanceState.getSerializableSafe("PAYMENT_INFO", PaymentInfo::class.java) != null) {
            setPaymentInfoFromIntent(
                savedInstanceState.getSerializableSafe("PAYMENT_INFO", PaymentInfo::class.java)!!,
            )
            isGuardianForUnderage = intent.getBooleanExtra("IS_FOR_UNDERAGE", false)
            amount = savedInstanceState.getLong("amount")
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // onPostCreate runs after onRestoreInstanceState, so any restored payment info is in place
        // before initialization.
        viewModelAndBindingInitialization()
    }

    private fun showUndoBottomSheet(feeAmount: Long?) {
        // The local amount shadows the field. It is formatted with the class-level currency, while
        // the local currency declared below only reaches the sheet.
        val amount = Money(amount, currency).toStringWithDecimalsIfAny()
        val undoDuration = sessionVariables.config.paymentUndo.undoDurationMilliseconds
        val currency =
            sessionVariables.profile.current
                ?.account
                ?.currency ?: "EUR"

        val paymentStarterBottomSheet =
            UndoBottomSheetFragment
                .newInstance(
                    supportFragmentManager,
                    amount,
                    undoDuration,
                    feeAmount,
                    currency,
                )

        // When the timer runs out, the sheet is dismissed and the payment goes ahead.
        paymentStarterBottomSheet.setOnTimerExpiredListener {
            paymentStarterBottomSheet.dismiss()
            pay()
        }

        paymentStarterBottomSheet.show(supportFragmentManager, "PAYMENT_IN_PROGRESS_BUSINESS_UP_WITH_FEES")
    }

    fun btnSendOnClickListener() {
        // The request flag is reset on every send.
        basePaymentViewModel.request = false

        val bnplPaymentSelection =
            when {
                bnplViewModel.state.value.isDualButtonsLayoutVisible -> {
                    (
                        bnplViewModel.state.value.dualButtonPaymentMode == BnplPaymentState.PaymentMode.PAY_IN_3
                    )
                }

                else -> {
                    (bnplViewModel.state.value.selectedTabIndex == 1)
                }
            }

        // For a pay-in-3 selection only one instalment is checked against the limits, using
        // integer division: 1000 becomes 333 and the remainder is dropped. This local shadows the
        // field from here on.
        val amount = if (bnplPaymentSelection) amount / 3 else amount
        // A null maxSpentAmount counts as 0, so with no limit only an amount of 0 passes this
        // check.
        val isAmountMinorThanLeftSpent = amount <= (maxSpentAmount ?: 0L)
        // With the dual-button layout the BNPL choice does not count here. With the tab layout a
        // BNPL selection forces this condition true.
        val sessionVariableDecideInsufficientFunds =
            if (bnplViewModel.state.value.isDualButtonsLayoutVisible) {
                sessionVariables.showInsufficientFundsBottomSheet(this)
            } else {
                sessionVariables.showInsufficientFundsBottomSheet(this) || bnplPaymentSelection
            }
        // Same rule as above: with the tab layout a BNPL selection counts as not allowing
        // insufficient-funds payments.
        val notAllowInsufficientFundsPayments =
            if (bnplViewModel.state.value.isDualButtonsLayoutVisible) {
                !basePaymentViewModel.allowInsufficientFundsPayments
            } else {
                !basePaymentViewModel.allowInsufficientFundsPayments || bnplPaymentSelection
            }
        val isAvailableForBusinessUp =
            isAmountMinorThanLeftSpent &&
                sessionVariableDecideInsufficientFunds &&
                notAllowInsufficientFundsPayments &&
                shouldShowBusinessUpFlow(
                    amount,
                    paymentInfoFromIntent.options.availabilityOverride == true,
                )

        if (isAvailableForBusinessUp) {
            analytics.trackBusinessUpConfirmationBottomSheetAppears(bnplPaymentSelection)
            showInsufficientFundsBottomSheet()
            return
        } else {
            // The undo check gets the full field amount (this.amount), not the per-instalment
            // value above.
            val showUndoBottomSheet = basePaymentViewModel.showUndo(this.amount, maxSpentAmount)
            // BNPL payments never get the undo sheet; they fall through to pay().
            if (showUndoBottomSheet && !bnplPaymentSelection) {
                val appFee = basePaymentViewModel.getFeeForBottomSheet(amount)
                showUndoBottomSheet(appFee)
                return
            }
        }

        pay()
    }

    private fun showInsufficientFundsBottomSheet() {
        // Unlike btnSendOnClickListener, either the tab index or the dual-button mode marks BNPL
        // here, whether or not the dual layout is visible.
        val isBnpl =
            (bnplViewModel.state.value.selectedTabIndex == 1) ||
                (bnplViewModel.state.value.dualButtonPaymentMode == BnplPaymentState.PaymentMode.PAY_IN_3)

        // A missing fee counts as 0 and a missing currency as EUR.
        val feeAmount =
            sessionVariables.profile.current
                ?.availability
                ?.overload
                ?.fee
                ?.amount ?: 0L
        val feeCurrency =
            sessionVariables.profile.current
                ?.account
                ?.currency ?: "EUR"
        val feeMoney = Money(feeAmount, feeCurrency)

        val businessUpConfig = getBusinessUpConfig(isBnpl, feeMoney.toCents())
        // If there is no config, every text falls back to an empty string.
        val title = businessUpConfig?.title?.forCurrentLocale ?: ""
        val subtitle =
            businessUpConfig?.subheadline?.forCurrentLocale?.format(feeMoney.toStringWithDecimals())
                ?: ""
        val body = businessUpConfig?.body?.forCurrentLocale ?: ""
        val footer = businessUpConfig?.footer?.forCurrentLocale ?: ""
        val confirmButtonText = businessUpConfig?.confirmButton?.forCurrentLocale ?: ""
        val checkboxText = businessUpConfig?.askAgainToggle?.forCurrentLocale ?: ""
        // The toggle starts from the current allowInsufficientFundsPayments value.
        val checkboxState = basePaymentViewModel.allowInsufficientFundsPayments
        val cancelButtonText = businessUpConfig?.cancelButton?.forCurrentLocale ?: ""

        val undoSheet =
            InsufficientFundsBottomSheetFragment
                .newInstance(title, subtitle, body, footer, checkboxText, checkboxState, confirmButtonText, cancelButtonText)

        // The toggle state reaches handleConfirmPayment as allowAutoPayments.
        undoSheet.setOnConfirmPayment { isChecked ->
            handleConfirmPayment(isChecked, isBnpl)
        }

        undoSheet.setOnCancelAction {
            analytics.trackCancelPaymentBusinessUpBottomSheet(isBnpl)
        }

        undoSheet.setOnToggleClick { isChecked ->
            analytics.trackBusinessUpToggle(isChecked)
        }

        undoSheet.show(supportFragmentManager)
    }

    companion object {
        fun newIntent(
            context: Context,
            paymentInfo: PaymentInfo,
        ): Intent {
            val intent = Intent(context, BasePaymentActivity::class.java)
            val b = Bundle()
            // The key must match the one read in onRestoreInstanceState.
            b.putSerializable("PAYMENT_INFO", paymentInfo)
            intent.putExtras(b)
            return intent
        }
    }
}
