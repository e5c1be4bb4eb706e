package com.ralvivel.consumer.payment.base

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible
import com.giphy.sdk.ui.utils.px
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.safeShow
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.payment.ExtraButtonType
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.consumer.payment.databinding.FragmentPaymentNotEnoughBalanceBinding
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.calculator.CalculatorEventListener
import com.ralvivel.customer.appbase.AutomaticPaymentNotSupportedDialogFragment
import com.ralvivel.customer.appbase.CustomExceptionsHandler
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import com.ralvivel.shared.loyalty.ui.composables.ConfettiType
import com.ralvivel.shared.loyalty.ui.models.LoyaltyPaymentState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Base for payment screens: routes payment API errors to dialogs, applies store, loyalty and
 * cashback discounts, and tracks the amount before and after a loyalty redemption.
 */
open class BasePaymentActivity() : BaseActivity(), CalculatorEventListener, CustomExceptionsHandler {
    private var loyaltyDiscountedAmount = 0L
    private var loyaltyDiscountAmount = 0L
    private lateinit var showConfettiAnimation: MutableStateFlow<Boolean>
    private lateinit var confettiType: MutableStateFlow<ConfettiType?>
    private var redeemLoyalty = false
    private var previousAmount = 0L
    private var amount = 0L

    private var showCashback = false

    internal fun showInfoSheet() {
        val view = FragmentPaymentNotEnoughBalanceBinding.inflate(LayoutInflater.from(this))
        val bottomSheet = BottomSheetDialog(this)
        bottomSheet.setContentView(view.root)
        view.paymentBottomsheetNotEnoughtWalletTitle.text = getString(R.string.payment_fund_lock_info_title).fromHtml()
        view.subtitle.text = getString(R.string.payment_fund_lock_info_message)
        // The trailing "?" is replaced by the fund lock icon
        view.paymentBottomsheetNotEnoughtWalletTitle.text = SpannableString(
            HtmlCompat.fromHtml(
                getString(R.string.payment_fund_lock_info_title) + "?",
                0
            )
        ).apply {
            // indexOf finds the first "?", so a "?" inside the title text itself would take the
            // icon instead of the appended one.
            val position = this.indexOf("?")
            val icon = ContextCompat.getDrawable(
                this@BasePaymentActivity,
                R.drawable.fund_lock_icon
            )?.apply {
                // This gives a 15x15 dp box, offset by 5 dp from the span origin.
                setBounds(5.px, 5.px, 20.px, 20.px)
            }
            // The !! throws if the drawable cannot be resolved.
            setSpan(
                ImageSpan(icon!!, ImageSpan.ALIGN_BASELINE),
                position,
                position + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        bottomSheet.show()
    }

    override fun archExceptionHandler(exceptionData: BaseViewModel.ExceptionData) {
        val canSendIBANToWallet = exceptionData.extra.getBoolean("ibanToWalletStatus")
        // This branch does not return. After the dialog, handling goes on to the checks below and
        // to the superclass handler.
        if (exceptionData.exception is ApiError) {
            if ((exceptionData.exception as ApiError).wallyError == WallyError.PRE_AUTHORIZED_INTERNAL_SERVER_ERROR) {
                AutomaticPaymentNotSupportedDialogFragment().apply {
                    isCancelable = false
                    show(this@BasePaymentActivity.supportFragmentManager, "FINISH")
                }
            }
        }

        if (exceptionData.exception is ApiError) {
            if ((exceptionData.exception as ApiError).wallyError == WallyError.INSUFFICIENT_WELFARE_FRINGE) {
                val creditTotalAvailableAmountStr =
                    sessionVariables.profile.current?.welfareFringe?.creditTotalAvailableAmountUnit?.let {
                        Money(
                            it,
                            currency
                        ).toStringWithDecimalsIfAny()
                    }
                val errorMessage = getString(
                    R.string.payments_insufficient_benefits_description,
                    creditTotalAvailableAmountStr
                )
                ErrorDialogFragment.newInstance(
                    errorMessage,
                    "action_change_payment_method"
                ).safeShow(supportFragmentManager, "ERROR")
                // Each early return skips the shared tail, so it must dismiss both progress
                // indicators itself.
                dismissPayProgress()
                dismissRequestProgress()
                return
            }
        }

        if (exceptionData.exception is ApiError) {
            if ((exceptionData.exception as ApiError).wallyError == WallyError.BNPL_INSUFFICIENT_AVAILABILITY) {
                val errorPopUpTitle = getString(R.string.pay_unavailable_budget_title)
                val errorMessage = getString(R.string.insufficient_funds_instant_top_up_message)
                ErrorDialogFragment.newInstance(
                    errorMessage,
                    "instant",
                    errorPopUpTitle
                ).safeShow(supportFragmentManager, "ERROR")
                dismissPayProgress()
                dismissRequestProgress()
                return
            }
        }

        // These three errors get the payment-type-specific dialog only when the IBAN-to-wallet
        // flag is set. Otherwise they fall through to the superclass handler.
        if (exceptionData.exception is ApiError) {
            if (canSendIBANToWallet) {
                if ((exceptionData.exception as ApiError).wallyError == WallyError.INVALID_AMOUNT ||
                    (exceptionData.exception as ApiError).wallyError == WallyError.REQUEST_INSUFFICIENT_AVAILABILITY ||
                    (exceptionData.exception as ApiError).wallyError == WallyError.SAVING_OPERATION_DENIED_INSUFFICIENT_AVAILABILITY
                ) {
                    ErrorDialogFragment.newInstance(
                        message,
                        recoverAction,
                        errorPopUpTitle,
                        closeButtonLabel = closeButtonText
                    ).safeShow(supportFragmentManager, "ERROR")
                    dismissPayProgress()
                    dismissRequestProgress()
                    return
                }
            }
        }
        super.archExceptionHandler(exceptionData)
        dismissPayProgress()
        dismissRequestProgress()
    }

    /**
     * Direct purchases, and group collections with a "DEPOSIT" data object, get the instant top-up
     * text. Every other type gets the saving-operation text.
     */
    private val message: String
        get() = when (paymentType) {
            PaymentType.Contact,
            PaymentType.Store,
            PaymentType.Gifts,
            PaymentType.Amazon,
            PaymentType.MobileTopUp -> resources.getString(R.string.insufficient_funds_instant_top_up_message)

            PaymentType.GroupCollection -> {
                if (paymentInfoFromIntent.data.dataObject == "DEPOSIT") {
                    resources.getString(R.string.insufficient_funds_instant_top_up_message)
                } else {
                    resources.getString(R.string.wall100_saving_operation_denied_insufficient_availability)
                }
            }

            else -> resources.getString(R.string.wall100_saving_operation_denied_insufficient_availability)
        }

    /**
     * This follows the same split as message: "instant" wherever the top-up text is shown,
     * otherwise "none".
     */
    private val recoverAction: String
        get() = when (paymentType) {
            PaymentType.Contact,
            PaymentType.Store,
            PaymentType.Gifts,
            PaymentType.Amazon,
            PaymentType.MobileTopUp -> "instant"
            PaymentType.GroupCollection -> {
                if (paymentInfoFromIntent.data.dataObject == "DEPOSIT") {
                    "instant"
                } else {
                    "none"
                }
            }

            else -> "none"
        }

    private val errorPopUpTitle: String
        get() = when (paymentType) {
            PaymentType.Contact,
            PaymentType.Store -> resources.getString(R.string.pay_unavailable_budget_title)

            else -> resources.getString(R.string.error_generic_title)
        }

    /**
     * Only Contact and Store get a cancel label. Other types pass -1 instead of a string resource.
     */
    private val closeButtonText: Int
        get() = when (paymentType) {
            PaymentType.Contact,
            PaymentType.Store -> R.string.generic_cancel
            else -> -1
        }

    internal fun manageStoreDiscount(discountData: PaymentState.StoreDiscount) {
        when (paymentType) {
            PaymentType.Store,
            PaymentType.MobileTopUp,
            PaymentType.PayPending,
            PaymentType.Charge,
            PaymentType.Donation,
            PaymentType.PostalSlip,
            PaymentType.Fundlock,
            PaymentType.PagoPa -> {
                // Discount data computed for an amount other than the current one is ignored.
                if (amount != discountData.amount) return
                // Order matters. Enabled users get the loyalty discount. Users who are neither
                // enabled nor eligible get cashback. Eligible but not enabled users get nothing.
                when {
                    sessionVariables.profile.userEnabledForLoyaltyProgram -> {
                        // The second argument is true only for Fundlock.
                        handleLoyaltyDiscount(discountData, paymentType == PaymentType.Fundlock)
                    }

                    !sessionVariables.profile.userEligibleForLoyaltyProgram -> {
                        handleCashbackDiscount(discountData)
                    }

                    else -> Unit
                }
            }

            PaymentType.Gifts,
            PaymentType.Amazon -> {
                // Here eligibility is checked before enablement, the reverse of the branch above.
                // There is also no amount check for these types.
                when {
                    sessionVariables.profile.userEligibleForLoyaltyProgram -> {
                        onUserEligible()
                    }

                    sessionVariables.profile.userEnabledForLoyaltyProgram -> {
                        handleLoyaltyGiftCardDiscount(discountData)
                    }

                    else -> {
                        handleAmazonStoreDiscount(discountData)
                    }
                }
            }

            else -> Unit
        }
    }

    open fun onLoyaltyPaymentState(state: LoyaltyPaymentState) {
        binding.loyaltyMultiplier.run {
            text = state.multiplier.value
            isEnabled = state.multiplier.enabled
            isVisible = state.multiplier.visible
        }

        // With Ralvivel Plus, points appear on the Plus tag. Otherwise they appear on the generic
        // loyalty extra button.
        if (state.ralvivelPlus.enabled) {
            loyaltyPlusTag.run {
                isVisible = state.visibility.showPointsPreview
                if (isVisible) {
                    setLoyaltyData(
                        state.visibility.pointsPreview,
                        state.ralvivelPlus.multiplier
                    )
                }
            }
        } else {
            getOrAddExtraButton(ExtraButtonType.Loyalty).run {
                text = state.visibility.pointsPreview
                isVisible = state.visibility.showPointsPreview
            }
        }

        // These must be stored before onRedeemLoyaltyChanged, which reads loyaltyDiscountedAmount
        // when redemption turns on.
        loyaltyDiscountAmount = state.redeem.discountAmount
        loyaltyDiscountedAmount = state.redeem.discountedAmount

        // handle redeemLoyalty changed
        onRedeemLoyaltyChanged(state.redeem.checked)

        // The type is set before the flag, so whatever reacts to the flag already sees the new
        // type. This method only ever sets the flag to true.
        if (state.animation.showConfetti) {
            confettiType.update { state.animation.confettiType }
            showConfettiAnimation.update { true }
        }
    }

    open fun onRedeemLoyaltyChanged(redeem: Boolean) {
        // Guard against repeated calls with the same state. Without it, a second "true" would copy
        // the already discounted amount into previousAmount and lose the original. With amount
        // 1000 and a discounted amount of 800, one call gives previousAmount 1000 and amount 800.
        if (redeemLoyalty == redeem) return
        redeemLoyalty = redeem
        if (redeem) {
            previousAmount = amount
            amount = loyaltyDiscountedAmount
            basePaymentViewModel.setDiscountAmount(amount)

            binding.discountedAmountText.run {
                // The pre-discount amount is shown next to the discounted one.
                text = Money(previousAmount, currency).toStringWithDecimals()
                setVisible()
            }
        } else {
            // If redemption was never turned on, previousAmount is still 0, so amount becomes 0.
            amount = previousAmount // restore previous amount
            basePaymentViewModel.setDiscountAmount(null)
            binding.discountedAmountText.run {
                text = ""
                setGone()
            }
        }
    }

    private fun handleCashbackDiscount(discountData: PaymentState.StoreDiscount) {
        val view = getOrAddExtraButton(ExtraButtonType.Cashback)
        val viewMinAmount = getOrAddExtraButton(ExtraButtonType.MinAmountCashback)
        val cashbackLabelColor = ContextCompat.getColor(this, R.color.txt_copy_title)
        val cashbackValueColor = ContextCompat.getColor(this, R.color.txt_action_secondary)
        val spannable = buildSpannedString {
            color(cashbackLabelColor) {
                append(getString(R.string.generic_cashback))
                append(": ")
            }
            color(cashbackValueColor) {
                append(discountData.discount)
            }
        }
        view.text = spannable
        view.setTextAppearance(R.style.TextAppearance_App_Label_SemiBold_LG)
        // This value is recomputed below when a redemption is executed.
        showCashback = discountData.discountLong > 0

        // Both the discount and the amount must be positive. A zero amount hides the cashback
        // button.
        val showCashbackSelectedWallet: Boolean =
            discountData.discountLong > 0 && discountData.amount > 0

        // When a wallet is in use, or the type is a gift card or Amazon, cashback is shown only if
        // e-money is the primary wallet.
        val isExecutedRedemption =
            binding.walletInUseContainer.isVisible || paymentType == PaymentType.GiftCard || paymentType == PaymentType.Amazon

        showCashback = if (isExecutedRedemption) {
            showCashback && hasEMoneyAsPrimaryWallet()
        } else {
            showCashback
        }

        val finalShowCashbackSelectedWallet = if (isExecutedRedemption) {
            showCashbackSelectedWallet && hasEMoneyAsPrimaryWallet()
        } else {
            showCashbackSelectedWallet
        }

        view.show(finalShowCashbackSelectedWallet)

        // The minimum-amount hint appears only when there is no cashback, a minimum exists, and
        // the amount is positive but below it. For example, minAmount 1000, amount 500 and
        // discount 0 shows the hint.
        val isMinAmountCashbackVisible = discountData.discountLong == 0L &&
                discountData.minAmount > 0L && discountData.amount < discountData.minAmount && discountData.amount > 0

        val minCashbackAmount = Money(discountData.minAmount, paymentInfoFromIntent.options.currency)
        viewMinAmount.show(isMinAmountCashbackVisible)
        viewMinAmount.text = getString(
            R.string.cashback_campaign_min_amount_pay_info, minCashbackAmount.toStringWithDecimalsIfAny()
        ).fromHtml()
    }
}
