package com.ralvivel.consumer.payment.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spanned
import android.view.Menu
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.models.FeePreviewsResponse
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.TopUpDetailsResponse
import com.ralvivel.consumer.models.config.ConfigurationResponse
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.models.giftcards.GiftCardPurchase
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.overpayment.free_top_up.FreeTopUpBottomSheetFragment
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.CustomExceptionsHandler
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.shared.bnpl.ui.bottomsheet.PaymentOptionsInfoBottomSheet
import com.ralvivel.consumer.views.calculator.CalculatorEventListener
import java.math.BigDecimal

open class BasePaymentActivity : BaseActivity(), CalculatorEventListener, CustomExceptionsHandler {

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException. The
         * setter is private, so it can only be assigned from this class.
         */
        lateinit var MAX_PAYMENT_LIMIT: BigDecimal
            private set

        fun newIntent(context: Context, paymentInfo: PaymentInfo): Intent {
            val intent = Intent(context, BasePaymentActivity::class.java)
            val bundle = Bundle()
            // The "PAYMENT_INFO" key must match the one used to read paymentInfoFromIntent. The
            // intent always targets BasePaymentActivity, never a subclass.
            bundle.putSerializable("PAYMENT_INFO", paymentInfo)
            intent.putExtras(bundle)
            return intent
        }
    }

    /**
     * By default every payment goes through the PIN check unless a subclass returns false.
     */
    open fun needCheckPin() = true
    open fun updateFeeData(postalSlipFeePreviewsResponse: FeePreviewsResponse) {}

    open fun isFundLock() = false

    protected fun showBusinessUpHowItWorksBottomSheet(isStorePayment: Boolean = false) {
        val hasBnplServiceActive = sessionVariables.profile.hasBnplServiceActive()
        // availabilityOverride must be explicitly true. A null override hides BusinessUp even for
        // enabled users.
        val isBusinessUpAvailable = sessionVariables.profile.current?.isBusinessUpEnabledForUser() == true &&
                paymentInfoFromIntent.options.availabilityOverride == true

        // The FAQ id is picked when the FAQ is clicked, not when the sheet opens. A profile fee
        // above zero selects the subscription article. A null or zero fee selects the other one.
        PaymentOptionsInfoBottomSheet.show(
            fragmentManager = supportFragmentManager,
            isBnplEnabled = hasBnplServiceActive,
            isStorePayment = isStorePayment,
            isPaymentByCreditCardEnabled = false,
            onFaqClickListener = {
                val hasBusinessUpSubscriptionService = sessionVariables.profile.fee?.takeIf { it.amount.toDouble() > 0.0 } != null
                val businessUpFaqId = if (hasBusinessUpSubscriptionService) 18396096511645L else 29750749950749L

                startActivity(junction.faqRouter.detail.putExtra("UID", businessUpFaqId))
            },
            businessUpAvailable = isBusinessUpAvailable,
            businessUpSubscriptionFee = sessionVariables.profile.fee?.toStringWithDecimals() ?: ""
        )
    }

    // Benefit wallets fall back to the balance icon when their available credit is zero
    private fun chooseCorrectDrawable(): Drawable? {
        // The view model's wallet takes priority. If both sources are null, the else branch shows
        // the balance icon.
        val wallet = basePaymentViewModel.wallet ?: sessionVariables.profile.current?.primaryWallet
        // A missing profile or wallet gives null, and null != 0L is true. So the benefit counts as
        // active whenever the service is active, unless the amount is exactly zero.
        val isWelfareFringeActive = sessionVariables.profile.hasWelfareFringeServiceActive() &&
                sessionVariables.profile.current?.welfareFringe?.creditTotalAvailableAmountUnit != 0L
        val isMealVoucherActive = sessionVariables.profile.hasMealVoucherServiceActive() &&
                sessionVariables.profile.current?.mealVoucher?.voucherTotalAvailableAmountUnit != 0L
        val context = binding.root.context
        return when (wallet) {
            PrimaryWalletType.E_MONEY -> ContextCompat.getDrawable(context, R.drawable.ic_balance_feature_16)
            PrimaryWalletType.MEAL_VOUCHER -> if (isMealVoucherActive) ContextCompat.getDrawable(context, R.drawable.ic_fork_knife_16) else ContextCompat.getDrawable(context, R.drawable.ic_balance_feature_16)
            PrimaryWalletType.WELFARE_FRINGE -> if (isWelfareFringeActive) ContextCompat.getDrawable(context, R.drawable.ic_shopping_benefits_16) else ContextCompat.getDrawable(context, R.drawable.ic_balance_feature_16)
            else -> ContextCompat.getDrawable(context, R.drawable.ic_balance_feature_16)
        }
    }

    protected fun showFreeTopUpBottomSheet() {
        FreeTopUpBottomSheetFragment()
            .newInstance {
                // This FAQ id is the same one the BusinessUp sheet uses when there is no positive
                // fee.
                startActivity(junction.faqRouter.detail.putExtra("UID", 29750749950749L))
            }
            .show(supportFragmentManager, "FREE_TOP_UP_BOTTOM_SHEET")
    }

    /**
     * If the payment info has the option amountLocked to true the user cannot change the amount of the payment
     */
    fun applyFundLockRestrictions() {
        // Charge and PayPending always lock the keypad, whatever amountLocked says. Other payment
        // types lock it only when amountLocked is set.
        if (paymentType == PaymentType.Charge || paymentType == PaymentType.PayPending || paymentInfoFromIntent.options.amountLocked) {
            basePaymentViewModel.setKeypadLocked()
        }
    }

    /**
     * This shows only the single comment field. The combined comment/GIF, gift and recurring
     * buttons stay hidden.
     */
    protected fun showCommentSectionOnly() {
        binding.userExtraButtons.setVisible()
        binding.paymentButtonCommentOrGif.setGone()
        binding.gift.setGone()
        binding.recurring.setGone()
        binding.commentSingleLayout.setVisible()
    }

    protected open fun setHeaderOnClickListener(onClick: () -> Unit) {
        binding.title.setOnClickListenerThrottle { onClick() }
        binding.icArrowTitle.setOnClickListenerThrottle { onClick() }
        binding.image.setOnClickListener { onClick() }
    }

    private fun viewModelAndBindingInitialization() {}

    @Composable
    open fun LoyaltyComposeContentContainer() {}

    @Composable
    open fun BnplComposeContentContainer() {}

    @Composable
    open fun PaymentButtonsLayout() {}

    open fun checkForBalance(): Boolean = true

    open fun checkForSavings(): Boolean = false

    open fun handleAmazonStoreDiscount(discountData: PaymentState.StoreDiscount) {}

    protected open fun handleError(paymentResponse: PaymentResponseUiModel) {}

    protected open fun handleGiftCardPurchased(giftCardPurchased: GiftCardPurchase, paymentResponse: PaymentResponseUiModel) {}

    open fun handleLoyaltyDiscount(discountData: PaymentState.StoreDiscount, isFundLock: Boolean) {}

    open fun handleLoyaltyGiftCardDiscount(discountData: PaymentState.StoreDiscount) {}

    protected open fun handlePaymentCancellation(paymentResponse: PaymentResponseUiModel) {}

    protected open fun handlePerformedPayment(paymentResponse: PaymentResponseUiModel) {}

    open fun handleTopUpData(
        topUpDetails: TopUpDetailsResponse,
        configurationResponse: ConfigurationResponse?,
        currency: String?,
        ibanList: List<MultiIbanResponse>
    ) {}

    open fun handleUpdatedRetryFlag(retryFlag: Boolean) {}

    open fun onCommentGifClick() {}

    /**
     * Returning true lets the system show the options menu, even though nothing is inflated here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean = true

    override fun onDivideByZero() {}

    open fun onGiftsClick() {}

    open fun onLoyaltyConfettiAnimationComplete() {}

    override fun onNegativeResult() {}

    open fun onRecurringClick() {}

    open fun onRequestClick() {}

    override fun onText(text: Spanned) {}

    open fun onUpdateRecurringCheckedChange(checked: Boolean) {}

    open fun onUserEligible() {}

    protected open fun performAction() {}

    protected open fun performFundAction() {}

    protected open fun performRequest() {}

    open fun recurringScheduled() {}

    protected open fun redirectTo(redirectUrl: String?) {}

    open fun setPaymentComment(comment: String) {}

    open fun showAutoTopUpWithBalance(currentUserBalance: Long, currency: String) {}

    open fun storeDownloaded(store: Store) {}

    /**
     * This is an inner class because parseResult reads operationType from the activity when the
     * result arrives, not when the launcher is registered.
     */
    inner class CheckPinContract : ActivityResultContract<Intent, Pair<Int, PaymentAction?>>() {
        /**
         * The caller builds the full PIN intent; this contract passes it through unchanged.
         */
        override fun createIntent(context: Context, inputIntent: Intent) = inputIntent

        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, PaymentAction?> {
            // Only a successful PIN check carries the enclosing activity's operationType. Any
            // other result code is still returned, with a null action, so the caller can tell a
            // cancellation from a success.
            return if(resultCode == Activity.RESULT_OK) {
                    Pair(resultCode, operationType)
                } else {
                    Pair(resultCode, null)
                }
        }
    }
}
