package com.ralvivel.consumer.payment.base

import android.widget.PopupWindow
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.payment.ExtraButtonType
import com.ralvivel.consumer.resources.R.string as RString
import com.ralvivel.consumer.views.calculator.CalculatorEventListener
import com.ralvivel.consumer.views.tooltip.showTextTooltip
import com.ralvivel.customer.appbase.CustomExceptionsHandler
import com.ralvivel.shared.core.api.models.Origin
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType
import com.ralvivel.shared.loyalty.ui.composables.ConfettiOverlay
import com.ralvivel.shared.loyalty.ui.composables.ConfettiType
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

open class BasePaymentActivity :
    BaseActivity(),
    CalculatorEventListener,
    CustomExceptionsHandler {

    private var amount = 0L
    private var autoDismissTooltipJob: Job? = null
    private var loyaltyDiscountAmount = 0L
    private val extraButtons = mutableMapOf<ExtraButtonType, TextView>()
    private val showConfettiAnimation = MutableStateFlow(false)
    private val confettiType: MutableStateFlow<ConfettiType>

    protected open fun showMaxOverpaymentTooltip() {
        if (binding.txtOverpayment.text.isNotEmpty()) {
            binding.txtOverpayment.showTextTooltip(
                this,
                getString(RString.overpayment_info_tooltip),
            ) {
                scheduleTooltipAutoDismiss(it)
            }
            // This is reported only when the tooltip was actually shown, because an empty
            // overpayment text skips it.
            basePaymentViewModel.updateShowOverpaymentTooltip()
        }
    }

    protected fun scheduleTooltipAutoDismiss(popupWindow: PopupWindow) {
        // Only the latest tooltip keeps a timer. An earlier pending dismissal is cancelled.
        autoDismissTooltipJob?.cancel()
        autoDismissTooltipJob = lifecycleScope.launch {
            // 5000 ms, meaning the tooltip stays up for five seconds. The job belongs to
            // lifecycleScope, so it is dropped with the activity.
            delay(5000)
            // The user may have closed the popup already.
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }
    }

    protected fun checkOverpaymentFeeTag(amount: Long, availabilityOverrideForBusinessUp: Boolean) {
        // There is only one branch, so the send button is touched only when BNPL is enabled and
        // tab 1 is selected. It stays enabled only for a positive amount with neither limit tag
        // showing.
        when (true) {
            bnplViewModel.state.value.isBnplPaymentEnabled && bnplViewModel.state.value.selectedTabIndex == 1 -> {
                // A null store limit counts as a hidden tag and never blocks sending.
                val isMinAmountVisible = bnplViewModel.state.value.minAmountForStore?.let {
                    showMinAmountTag(amount, it)
                } ?: false
                val isMaxAmountVisible = bnplViewModel.state.value.maxAmountForStore?.let {
                    showMaxAmountTag(amount, it)
                } ?: false
                binding.paymentButtonSend.isEnabled =
                    !(amount <= 0 || isMinAmountVisible || isMaxAmountVisible)
            }
        }

        val current = sessionVariables.profile.current
        val businessUpAvailabilityOverloadFee = current?.availability?.overload?.fee?.amount ?: 0L

        val showInsufficientFundsBottomSheet =
            sessionVariables.showInsufficientFundsBottomSheet(this)
        val allowInsufficientFundsPayments = basePaymentViewModel.allowInsufficientFundsPayments

        // The dual layout also requires the insufficient-funds sheet to be enabled and allowed.
        // The single layout instead requires tab 0. In both, a positive fee keeps this tag apart
        // from the free top-up tag.
        val isFeeOverpaymentVisible = if (bnplViewModel.state.value.isDualButtonsLayoutVisible) {
            shouldShowBusinessUpFlow(amount, availabilityOverrideForBusinessUp) &&
                businessUpAvailabilityOverloadFee > 0 &&
                showInsufficientFundsBottomSheet &&
                allowInsufficientFundsPayments
        } else {
            shouldShowBusinessUpFlow(amount, availabilityOverrideForBusinessUp) &&
                bnplViewModel.state.value.selectedTabIndex == 0 && businessUpAvailabilityOverloadFee > 0
        }

        if (isFeeOverpaymentVisible) {
            // This falls back to "EUR" when the profile or account is missing.
            val currency = current?.account?.currency ?: "EUR"
            getOrAddExtraButton(ExtraButtonType.FeeOverpayment).apply {
                text = getString(
                    RString.business_up_fee,
                    Money(businessUpAvailabilityOverloadFee, currency).toStringWithDecimals(),
                )
                setVisible()
            }
        } else {
            // The view is taken from extraButtons before removeExtraButton runs for the same type.
            binding.buttonContainer.removeView(extraButtons[ExtraButtonType.FeeOverpayment])
            removeExtraButton(ExtraButtonType.FeeOverpayment)
        }
    }

    protected fun checkFreeTopUpTag(
        amount: Long,
        availabilityOverrideForBusinessUp: Boolean,
        isPlus: Boolean,
    ) {
        val isBnplActivated = bnplViewModel.state.value.selectedTabIndex == 1

        // With BNPL the amount is split in three instalments
        val freeAmount = if (isBnplActivated) {
            // Integer division drops the remainder. For example, 1000 cents gives 333.
            amount.div(3)
        } else {
            amount
        }

        val showInsufficientFundsBottomSheet =
            sessionVariables.showInsufficientFundsBottomSheet(this)
        val allowInsufficientFundsPayments = basePaymentViewModel.allowInsufficientFundsPayments
        val current = sessionVariables.profile.current
        val businessUpAvailabilityOverloadFee = current?.availability?.overload?.fee?.amount ?: 0L

        val isFreeTopUpVisible = if (bnplViewModel.state.value.isDualButtonsLayoutVisible) {
            // Here && binds tighter than ||, so Plus users qualify even without the
            // insufficient-funds permissions, but only while the fee is zero.
            shouldShowBusinessUpFlow(freeAmount, availabilityOverrideForBusinessUp) &&
                businessUpAvailabilityOverloadFee == 0L &&
                (showInsufficientFundsBottomSheet && allowInsufficientFundsPayments || isPlus)
        } else {
            // Outside the dual layout, only Plus users qualify, and never on the BNPL tab.
            shouldShowBusinessUpFlow(
                freeAmount,
                availabilityOverrideForBusinessUp,
            ) && isPlus && !isBnplActivated
        }

        if (isFreeTopUpVisible) {
            getOrAddExtraButton(ExtraButtonType.FreeTopUp).apply {
                text = getString(RString.business_up_free_top_up)
                setVisible()
            }
        } else {
            binding.buttonContainer.removeView(extraButtons[ExtraButtonType.FreeTopUp])
            removeExtraButton(ExtraButtonType.FreeTopUp)
        }
    }

    private fun showMinAmountTag(cents: Long, minAmount: Long): Boolean {
        // Zero never shows the minimum tag. With a minimum of 500, 499 shows it and 500 does not.
        val minAmountTagVisible = cents in 1..<minAmount
        if (minAmountTagVisible) {
            getOrAddExtraButton(ExtraButtonType.MinAmount)
                .apply {
                    text = getString(
                        RString.min_amount_v2,
                        Money(minAmount, currency).toStringWithDecimalsIfAny(),
                    )
                }
            return minAmountTagVisible
        } else {
            removeExtraButton(ExtraButtonType.MinAmount)
        }
        return minAmountTagVisible
    }

    private fun showMaxAmountTag(cents: Long, maxAmount: Long): Boolean {
        // This is strictly greater, so an amount equal to the maximum is allowed.
        val maxAmountTagVisible = cents > maxAmount
        if (maxAmountTagVisible) {
            getOrAddExtraButton(ExtraButtonType.MaxAmount).apply {
                text = getString(
                    RString.max_amount_v2,
                    Money(maxAmount, currency).toStringWithDecimalsIfAny(),
                ).fromHtml()
            }
            return maxAmountTagVisible
        } else {
            removeExtraButton(ExtraButtonType.MaxAmount)
        }
        return maxAmountTagVisible
    }

    private fun shouldShowBusinessUpFlow(cents: Long, availabilityOverrideForBusinessUp: Boolean): Boolean {
        sessionVariables.profile.current?.apply {
            account?.balanceWallet?.let { balance ->
                val falsePositive = sessionVariables.config.businessUpFeeThreshold

                // The wallet must fall short by more than the configured threshold, and a null
                // threshold counts as zero. With a balance of 1000 and a threshold of 200, 1300
                // returns true (-300 < -200), but 1150 returns false (-150 is not below -200).
                if (balance - cents < -(falsePositive ?: 0L) &&
                    cents > balance &&
                    cents > 0 &&
                    isBusinessUpEnabledForUser &&
                    availabilityOverrideForBusinessUp
                ) {
                    return true
                }
            }
        }
        // This is also reached when there is no current profile or no balanceWallet.
        return false
    }

    @Composable
    private fun ConfettiComposeContentContainer() {
        val isVisible by showConfettiAnimation.collectAsState()
        val type by confettiType.collectAsState()
        val interval = animationDuration * 1000

        // Keyed on the activity, so recompositions pass ConfettiOverlay the same callback
        // instance.
        val onComplete = remember(this) {
            {
                var confettiVisible: Boolean
                // This retries until the value it read is still current when it swaps in false.
                // The flag always ends false before the completion callback runs.
                do {
                    confettiVisible = showConfettiAnimation.value
                } while (!showConfettiAnimation.compareAndSet(confettiVisible, false))
                onLoyaltyConfettiAnimationComplete()
            }
        }
        ConfettiOverlay(
            isVisible = isVisible,
            interval = interval,
            type = type,
            onAnimationComplete = onComplete,
        )
    }

    open fun onLoyaltyRedeemToggleChanged() {
        // No toast is shown while the amount is still zero.
        if (amount > 0L) {
            showToast(
                title = getString(RString.loyalty_toggle_enabled_notification_title),
                message = getString(
                    RString.loyalty_toggle_enabled_notification_message,
                    Money(loyaltyDiscountAmount).toStringWithDecimalsIfAny(),
                ),
            )
        }
    }

    open fun onLoyaltyProgressBarClicked(levelEnum: LoyaltyLevelType, points: String) {
        loyaltyAnalytics.progressBarClicked(OriginPage.PAYMENT)
        junction.loyalty.showYourProgressBottomSheet(
            supportFragmentManager,
            levelEnum.sequenceNumber,
            points,
        )
    }

    open fun onLoyaltyTooltipShown() {
        preferences.showTooltipForLoyalty = false
    }

    /**
     * Used to show the "Not enough points" or the "Not redeemable"
     * based on the multiplier
     *
     * if the BNPL tab is selected show "Not redeemable"
     * if multiplier is null or blank show "Not redeemable"
     * otherwise show "Not enough points"
     *
     * @param multiplier
     * @param totalPoints
     */
    open fun onLoyaltyInfoButtonClicked(multiplier: String? = null, totalPoints: String) {
        if (bnplViewModel.state.value.selectedTabIndex == 1) {
            junction.loyalty.showRedeemNotAllowedBottomSheet(supportFragmentManager)
        } else {
            if (multiplier.isNullOrBlank()) {
                // The not-redeemable analytics event fires only on tab 0. The BNPL tab shows the
                // same sheet without logging.
                loyaltyAnalytics.pointsNotRedeemableInfoClicked()
                junction.loyalty.showRedeemNotAllowedBottomSheet(supportFragmentManager)
            } else {
                junction.loyalty.showNotEnoughPointsBottomSheet(supportFragmentManager, totalPoints)
            }
        }
    }

    open fun showDiscoverLoyaltyBottomSheet(onSignUpSucceededCallback: () -> Unit) {
        loyaltyAnalytics.discoverLoyaltyClicked(Origin.PAYMENT)
        junction.loyalty.showDiscoverBottomSheet(supportFragmentManager, {
            // The base amount is refreshed only if something was already entered.
            if (amount != 0L) {
                // The cents are dropped before the BigDecimal is built. For example, 1250 gives
                // 12.
                BigDecimal.valueOf(amount / 100L).let {
                    onBaseAmount(it)
                }
            }
            onLoyaltySignUpSucceeded(onSignUpSucceededCallback)
        }, {
            showLoyaltyInfoBottomSheet(onSignUpSucceededCallback)
        })
    }

    private fun showLoyaltyInfoBottomSheet(onSignUpSucceededCallback: () -> Unit) {
        junction.loyalty.showInfoBottomSheetFragment(supportFragmentManager, {
            onLoyaltySignUpSucceeded(onSignUpSucceededCallback)
        })
    }

    private fun onLoyaltySignUpSucceeded(onSignUpSucceededCallback: () -> Unit) {
        showToast(
            title = getString(RString.loyalty_welcome_notification_title),
            message = getString(RString.loyalty_welcome_notification_message),
        )
        onSignUpSucceededCallback()
    }

    /**
     * A null or unrecognised wallet gets the same balance label as E_MONEY.
     */
    fun getWalletString(wallet: String?) = when (wallet) {
        "WELFARE_FRINGE" -> getString(RString.primary_wallet_welfare_fringe)
        "E_MONEY" -> getString(RString.primary_wallet_balance)
        "MEAL_VOUCHER" -> getString(RString.primary_wallet_meal_vouchers)
        else -> getString(RString.primary_wallet_balance)
    }
}
