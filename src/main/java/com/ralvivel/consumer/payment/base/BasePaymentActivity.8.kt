package com.ralvivel.consumer.payment.base

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.vibrateForError
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.denominations.DenominationItem
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.models.payment.ExtraButtonType
import com.ralvivel.consumer.overpayment.business_up.BusinessUpFeeBottomSheetFragment
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.views.calculator.CalculatorEventListener
import com.ralvivel.consumer.views.tag.LoyaltyPlusTagView
import com.ralvivel.consumer.views.tag.PaymentTagView
import com.ralvivel.customer.appbase.CustomExceptionsHandler
import com.ralvivel.customer.auth.checkpin.PinType
import com.ralvivel.customer.newpayment.data.ChargeUiModel
import com.ralvivel.customer.newpayment.notification.notificationPaymentSent
import com.ralvivel.shared.core.api.models.ComponentLabel
import java.math.BigDecimal
import kotlinx.coroutines.launch

open class BasePaymentActivity :
    BaseActivity(),
    CalculatorEventListener,
    CustomExceptionsHandler {
    private var amount: Long = 0
    private var ralvivelPlusButton: LoyaltyPlusTagView? = null

    // Whether the cashback button may be shown
    private var showCashback = false
    private var maximumBlockClickedCounter: Int = 0

    // Extra buttons map
    private val extraButtons: MutableMap<ExtraButtonType, TextView> = mutableMapOf()
    private var currentDenominationSelection: Int = -1

    // Operation to resume once the PIN has been checked
    protected lateinit var operationType: PaymentAction

    // returns whether the primary wallet is e-money
    private fun hasEMoneyAsPrimaryWallet(): Boolean =
        (
            basePaymentViewModel.wallet
                ?: (sessionVariables.profile.current?.primaryWallet)
        ) == PrimaryWalletType.E_MONEY

    private lateinit var contractForCheckPinResult: ActivityResultLauncher<Intent>

    /**
     * Save the payment info and the amount, needed in case the activity is destroyed/recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("PAYMENT_INFO", paymentInfoFromIntent)

        outState.getBoolean("IS_FOR_UNDERAGE", false)
        // Saved in cents, the same unit as the amount field.
        outState.putLong("amount", amount)
        super.onSaveInstanceState(outState)
    }

    /**
     * This is the default behaviour if a notification about a Send Payment is required
     *
     * You can always override this to fit your needs
     */
    open fun notifySentPayment(
        transactionId: String?,
        loyaltyPoints: String? = null,
    ) {
        applicationContext.notificationPaymentSent(
            transactionId,
            paymentType = paymentType.mapToNotificationPaymentType(),
            paymentFrom = paymentType.mapToNotificationPaymentFrom(),
            loyaltyPoints = loyaltyPoints,
        )
    }

    override fun onSubText(text: String) {
        binding.calculationView.show(text.isNotEmpty())
        binding.calculationView.text = text.fromHtml()
    }
    override fun onBaseAmount(amount: BigDecimal) {
        // Stores the amount in cents, e.g. 12.34 becomes 1234; toLong drops any fraction of a
        // cent, so 12.345 also becomes 1234.
        this.amount = amount.multiply(100.toBigDecimal()).toLong()
        lifecycleScope.launch {
            // Subclasses get the new amount before the store-discount check is emitted, and both
            // run in order in the same coroutine.
            onAmount(amount, getAmount())
            basePaymentViewModel.uiAction.emit(
                PaymentAction.CheckForStoreDiscounts(
                    getAmount(),
                    paymentInfoFromIntent.data.merchantIdForDiscount,
                    lastRealLocation,
                    checkForBalance(),
                    checkForSavings(),
                    checkForNoIban(),
                ),
            )
        }
    }

    /**
     * Called with the typed amount; does nothing by default.
     */
    open suspend fun onAmount(
        amountBigDecimal: BigDecimal,
        amount: Long,
    ) {
    }

    /**
     * Shakes 10 px horizontally for 5 cycles over 500 ms.
     */
    fun shakeError(): TranslateAnimation {
        return TranslateAnimation(0f, 10f, 0f, 0f).apply {
            duration = 500L
            interpolator = CycleInterpolator(5f)
        }
    }

    /**
     * True only when the profile has no IBAN, a meal voucher is present and the primary wallet is
     * the meal voucher.
     */
    open fun checkForNoIban(): Boolean =
        sessionVariables.profile.current?.iban?.iban.isNullOrEmpty() &&
            basePaymentViewModel.hasMealVoucher &&
            sessionVariables.profile.current?.primaryWallet == PrimaryWalletType.MEAL_VOUCHER

    override fun onMaxSupportedReached(
        amountRefused: BigDecimal,
        shakeError: TranslateAnimation,
        maxAmountSupported: BigDecimal,
    ) {
        binding.amountCard.startAnimation(shakeError)
        vibrateForError()
    }

    open fun onDenominationClick(
        position: Int,
        denomination: DenominationItem,
    ) {
        binding.mobileTopupsRecurringTopupPaymentControlTitle.isEnabled = true
        analytics.trackAmazonDenominationSelected()

        /* If user clicks on same element, do nothing */
        if (currentDenominationSelection == position && !denomination.isExtraButton) return

        amount = denomination.amount
        (basePaymentViewModel as PaymentViewModel).setInitialAmount(Money(amount, denomination.currency))
        binding.paymentButtonSend.isEnabled = true
        // A value of -1 means nothing was selected yet, so there is nothing to deselect.
        if (currentDenominationSelection > -1) {
            denominationAdapter.deselectItem(currentDenominationSelection)
        }

        // Picking a regular denomination other than the first also deselects position 0. An extra
        // button keeps the send button disabled.
        when (!denomination.isExtraButton) {
            true ->
                if (position != 0) {
                    denominationAdapter.deselectItem(0)
                }

            else -> binding.paymentButtonSend.isEnabled = false
        }

        currentDenominationSelection = position
        denominationAdapter.setCurrentSelection(position)
        lifecycleScope.launch {
            // Discounts are checked again for the selected denomination amount.
            basePaymentViewModel.uiAction.emit(
                PaymentAction.CheckForStoreDiscounts(
                    getAmount(),
                    paymentInfoFromIntent.data.merchantIdForDiscount,
                    lastRealLocation,
                    checkForBalance(),
                ),
            )
        }
        if (denomination.isExtraButton) {
            // The second consecutive click on the extra button performs the action
            if (++maximumBlockClickedCounter == 2) {
                performAction()
                maximumBlockClickedCounter = 0
                return
            }
            // The first extra-button click only clears the amount and waits for a second click.
            basePaymentViewModel.clearAmount()
        } else {
            maximumBlockClickedCounter = 0
        }
    }

    /**
     * Buttons Functions
     */
    open fun getOrAddExtraButton(type: ExtraButtonType): TextView {
        // Each type is created and inserted only once; later calls return the cached view.
        return extraButtons[type] ?: run {
            val button = createExtraButton(type)
            val buttonIndex = calculateExtraButtonPositionIndex(type)
            binding.buttonContainer.addView(button, buttonIndex)
            extraButtons[type] = button
            button
        }
    }

    open fun getExtraButtonOrNull(type: ExtraButtonType): TextView? {
        return extraButtons[type]
    }

    open fun clearExtraButtons() {
        extraButtons.clear()
        // Dropping the loyalty tag reference makes getLoyaltyPlusTag create and insert a new view
        // after the container is emptied.
        ralvivelPlusButton = null
        binding.buttonContainer.removeAllViews()
    }

    fun createExtraButton(type: ExtraButtonType): TextView {
        val button = PaymentTagView(this)
        button.initStyle(type)
        button.setOnClickListenerThrottle {
            when (type) {
                ExtraButtonType.FeeOverpayment -> {
                    analytics.trackMaxSpendInfoClicked(ComponentLabel.FEE.value)
                    showBusinessUpFeeBottomSheet()
                }
                ExtraButtonType.FreeTopUp -> {
                    showFreeTopUpBottomSheet()
                }
                else -> {}
            }
        }
        return button
    }

    open fun getLoyaltyPlusTag(): LoyaltyPlusTagView {
        // Reuses the existing tag; a new one is always inserted first in the container.
        ralvivelPlusButton?.let { return it }

        val loyaltyPlusTagView = LoyaltyPlusTagView(this)
        ralvivelPlusButton = loyaltyPlusTagView
        binding.buttonContainer.addView(loyaltyPlusTagView, 0)

        return loyaltyPlusTagView
    }

    open fun removeExtraButton(type: ExtraButtonType) {
        binding.buttonContainer.removeView(extraButtons[type])
        extraButtons.remove(type)
    }

    /**
     * Set the text directly (if up to 10 chars) or ellipsize
     */
    protected fun setTextWithEllipsize(comment: String?): String {
        // Text longer than 10 chars keeps its first and last 5, so "abcdefghijkl" becomes
        // "abcde..hijkl". Null gives "".
        comment?.let {
            return when (it.length > 10) {
                true -> "${it.take(5)}..${it.takeLast(5)}"
                else -> comment
            }
        }
        return ""
    }

    /**
     * Calculate the correct index for the [type] button, -1 to append it at the end
     */
    protected fun calculateExtraButtonPositionIndex(type: ExtraButtonType): Int {
        // Returns the position of the first existing button that comes after type in
        // buttonPositionOrder. For example, with order [A, B, C] and buttons {A, C}, B gets index
        // 1. If no later button exists, -1 makes addView append it.
        return extraButtons.keys
            .sortedBy { ExtraButtonType.buttonPositionOrder.indexOf(it) }
            .indexOfFirst { buttonType ->
                ExtraButtonType.buttonPositionOrder.indexOf(type) <
                    ExtraButtonType.buttonPositionOrder.indexOf(buttonType)
            }.takeIf { it != -1 } ?: -1
    }

    fun setCashbackButtonVisibility(shouldShow: Boolean? = true) {
        extraButtons[ExtraButtonType.Cashback]?.visibility =
            if (shouldShow == true) View.VISIBLE else View.GONE
    }

    /**
     * Cashback shows only when allowed and the wallet is e-money. With no wallet in the view
     * model, the profile's primary wallet decides.
     */
    fun checkForCashBackVisibility() {
        setCashbackButtonVisibility(
            showCashback &&
                (
                    basePaymentViewModel.wallet?.name?.let { it == "E_MONEY" }
                        ?: (
                            sessionVariables.profile.current?.primaryWallet ==
                                PrimaryWalletType.E_MONEY
                        )
                ),
        )
    }

    /**
     * Lets callers reach the base implementation and bypass overrides in subclasses.
     */
    fun onFallbackOptionsItemSelected(menuItem: MenuItem): Boolean {
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Runs the base back handling, bypassing overrides in subclasses.
     */
    fun onFallbackBackPressed() {
        super.onBackPressed()
    }

    override fun onErrorDialogDismissed() {
        dismissPayProgress()
    }

    open suspend fun loadChargeData(chargeUiModel: ChargeUiModel) {
    }

    fun showCheckPin(
        showForgotPin: Boolean = true,
        unlockWithFingerprint: Boolean = true,
        pinType: PinType,
        operationTypeToResume: PaymentAction,
    ) {
        // Stored before launching, so the PIN result handler knows which operation to resume.
        operationType = operationTypeToResume
        val checkPin = junction.auth.checkPin.apply {
            putExtra("UNLOCK_WITH_FINGERPRINT", unlockWithFingerprint)
            putExtra("SHOW_FORGOT_PIN", showForgotPin)
            putExtra("ARG_PIN_TYPE", pinType)
        }
        contractForCheckPinResult.launch(checkPin)
    }

    protected fun showBusinessUpFeeBottomSheet() {
        // With no fee in the profile, the sheet gets an empty string.
        val fee = sessionVariables.profile.fee?.toStringWithDecimals() ?: ""
        val isFirstTabSelected = bnplViewModel.state.value.selectedTabIndex == 0
        BusinessUpFeeBottomSheetFragment().newInstance(fee, isFirstTabSelected) {
            val detail = junction.faqRouter.detail
            detail.putExtra("UID", 18396096511645L)
            startActivity(detail)
        }.show(supportFragmentManager, "BUSINESS_UP_FEE_BOTTOM_SHEET_FRAGMENT")
    }
}
