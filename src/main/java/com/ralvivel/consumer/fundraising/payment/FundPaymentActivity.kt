/*
 * Runs a payment screen that deposits into or withdraws from a fund, choosing the case from the
 * string in paymentInfoFromIntent.data.dataObject. onCreate registers FundPaymentViewModel with
 * the base payment activity. It then collects fundDetails: each success value is a pair of plan
 * and profile that sets up the screen, and each failure goes to archExceptionHandler. Amount
 * changes, the comment from the comment dialog and the send request all reach the view model as
 * PaymentAction values emitted on uiAction. After a completed payment the activity returns
 * RESULT_OK with transactionId, requestsSent and REFRESH, then finishes.
 */
package com.ralvivel.consumer.fundraising.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.PaymentAnalyticsUtils
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.generic.AddCommentOrNoteDialogFragment
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.dto.savings.SavingPlanResponse
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.payment.base.BasePaymentActivity
import com.ralvivel.consumer.payment.base.PaymentViewModel
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import java.math.BigDecimal
import kotlinx.coroutines.launch

class FundPaymentActivity : BasePaymentActivity() {

    companion object {
        /**
         * The comment dialog must post its result under this key, with the text stored in the
         * bundle under PARAM_COMMENT_KEY.
         */
        private const val PAYMENT_COMMENT_KEY = "RESULT_TEXT"
        private const val PARAM_COMMENT_KEY = "TEXT"
        /**
         * Compared against dataObject; any other value gets the generic send label and an empty
         * description.
         */
        private const val FUND_SPEND_TRANSACTION_TYPE_WITHDRAW = "WITHDRAW"
        private const val FUND_SPEND_TRANSACTION_TYPE_DEPOSIT = "DEPOSIT"
    }

    /**
     * The factory is given archExceptionHandler, so view model exceptions reach the same handler
     * as fundDetails failures.
     */
    internal val viewModel by viewModels<FundPaymentViewModel> {
        ArchViewModelFactory(application, this, ::archExceptionHandler, FundPaymentViewModel::class.java)
    }

    /**
     * Defaults to true when the intent or the extra is missing; it only matters for a
     * GroupCollection deposit.
     */
    private val isContributor: Boolean by lazy {
        intent?.getBooleanExtra("IS_CONTRIBUTOR", true) ?: true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is registered and its events subscribed before onViewCreated is given the
        // intent's payment info, and paymentType is copied only after that call.
        setPaymentViewModel(viewModel)
        subscribeToViewModelEvents()

        viewModel.onViewCreated(paymentInfoFromIntent)

        paymentType = viewModel.paymentType
        setButtonText()

        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Runs again for every success emission, rebuilding both appearance and behaviour from the
        // latest plan and profile.
        lifecycleScope.launch {
            viewModel.fundDetails.successUpdates().collect {
                setupAppearanceForThisPaymentType(it.first)
                setupBehaviourForPaymentType(it.first, it.second)
            }
        }
        lifecycleScope.launch {
            viewModel.fundDetails.failureUpdates().collect {
                archExceptionHandler(BaseViewModel.ExceptionData(it.first))
            }
        }
        // The text sent back by AddCommentOrNoteDialogFragment arrives here; a missing text
        // becomes an empty comment, and the emit runs in a coroutine because it suspends.
        supportFragmentManager.setFragmentResultListener(
            PAYMENT_COMMENT_KEY, this
        ) { _, bundle ->
            lifecycleScope.launch {
                viewModel.uiAction.emit(PaymentAction.SetPaymentComment(bundle.getString(PARAM_COMMENT_KEY, "")))
            }
        }
    }
    /**
     * Both overrides return false, so the base flow gets no balance check and no PIN check for
     * fund payments.
     */
    override fun checkForBalance(): Boolean {
        return false
    }

    override fun needCheckPin(): Boolean {
        return false
    }

    private fun setButtonText() {
        // The cast throws if dataObject is not a String. Example: DEPOSIT with GroupCollection and
        // isContributor true gives the contribute label, while isContributor false gives the
        // deposit add label.
        binding.paymentButtonSend.text = when (paymentInfoFromIntent.data.dataObject as String) {
            FUND_SPEND_TRANSACTION_TYPE_WITHDRAW -> getString(R.string.saving_plan_operation_withdraw_button)
            FUND_SPEND_TRANSACTION_TYPE_DEPOSIT -> {
                if (paymentInfoFromIntent.type == PaymentType.GroupCollection && isContributor) {
                    getString(R.string.group_collections_contribute_button)
                } else {
                    getString(R.string.saving_plan_operation_deposit_add_button)
                }
            }
            else -> getString(R.string.payment_amount_send_button_title)
        }
    }

    internal fun setupAppearanceForThisPaymentType(fundDetails: SavingPlanResponse) {
        binding.apply {
            icArrowTitle.setGone()

            // Falls back to a balance of 0 and to EUR when there is no current profile or account.
            val monetaryBalance = sessionVariables.profile.current?.account?.balanceWallet ?: 0L
            val currencyText = sessionVariables.profile.current?.account?.currency ?: "EUR"
            val balanceText = getString(R.string.payment_total_balance, Money(monetaryBalance, currencyText).toStringWithDecimals())
            val balanceGroup = getString(R.string.group_collection_balace, Money(fundDetails.amountUnit ?: 0L, fundDetails.currency ?: "EUR").toStringWithDecimals())
            title.text = fundDetails.name
            description.setVisible()
            // A withdrawal draws from the fund, so it shows the fund balance; a deposit shows the
            // user's wallet balance.
            when (paymentInfoFromIntent.data.dataObject as String) {
                FUND_SPEND_TRANSACTION_TYPE_WITHDRAW -> {
                    setSimplifyWalletInfo(R.drawable.ic_group_collection_16)
                    binding.walletInUse.text = balanceGroup
                    description.text = getString(R.string.fundraising_box_detail_withdraw_button_title)
                }
                FUND_SPEND_TRANSACTION_TYPE_DEPOSIT -> {
                    walletInUse.text = balanceText
                    description.text = getString(R.string.fundraising_box_detail_deposit_button_title)
                    setSimplifyWalletInfo(R.drawable.ic_balance_feature_16)
                }
                else -> {
                    description.text = ""
                }
            }
            // Uses the first URL in remoteImages.p, or the savings placeholder when there is none.
            image.loadImage(fundDetails.remoteImages?.p?.firstOrNull()?.url, R.drawable.ic_placeholder_savings, roundedImage = true)
        }
    }

    internal fun setupBehaviourForPaymentType(fundDetails: SavingPlanResponse, myProfile: ProfileMeResponse) {
        super.setupBehaviourForThisPaymentType()
        binding.apply {
            // Clears earlier buttons so repeated fundDetails emissions do not stack them, then
            // seeds the amount from the intent's amountCent and currency.
            buttonContainer.removeAllViews()
            (basePaymentViewModel as PaymentViewModel).setInitialAmount(Money(paymentInfoFromIntent.options.amountCent, paymentInfoFromIntent.options.currency))
            clPay.setVisible()
            // Only a deposit gets the comment section; a withdrawal gets no extra controls.
            when (paymentInfoFromIntent.data.dataObject) {
                FUND_SPEND_TRANSACTION_TYPE_DEPOSIT -> {
                    showCommentSectionOnly()
                    binding.userPaymentCommentGifButtonTitle2.text = getString(R.string.user_payment_comment_button_title_v2)
                    binding.userPaymentCommentGifButtonTitle2.setOnClickListener {
                        // Passes the current comment so the dialog opens prefilled; its result
                        // returns through the listener set in onCreate.
                        val bottomSheetFragment = AddCommentOrNoteDialogFragment.newInstance(AddCommentOrNoteDialogFragment.Companion.CommentOrNote.COMMENT, viewModel.paymentComment)
                        bottomSheetFragment.show(supportFragmentManager, "COMMENT")
                    }
                }
            }
        }
    }

    override suspend fun onAmount(amountBigDecimal: BigDecimal, amount: Long) {
        // The button is enabled only for a positive cent amount, so zero disables sending.
        binding.paymentButtonSend.isEnabled = amount > 0
        viewModel.uiAction.emit(PaymentAction.UpdateAmount(amount))
    }

    override fun performAction() {
        lifecycleScope.launch {
            viewModel.uiAction.emit(
                PaymentAction.SendPayment(amount, lastRealLocation)
            )
        }
    }

    override fun handlePerformedPayment(paymentResponse: PaymentResponseUiModel) {
        super.handlePerformedPayment(paymentResponse)

        // Tracking happens before the shared analytics data is cleared.
        analytics.trackPaymentCompleted(PaymentAnalyticsUtils.paymentAnalytics)
        PaymentAnalyticsUtils.clearPaymentAnalyticsData()

        val result = Intent().apply {
            putExtra("transactionId", viewModel.transactionId)
            putExtra("requestsSent", true)
        }
        // Both setResult calls carry the same Intent, so the final result holds transactionId,
        // requestsSent and REFRESH.
        setResult(Activity.RESULT_OK, result)

        // paymentType is narrowed to Withdraw or Deposit before notifySentPayment runs; any other
        // value keeps the view model's type.
        val newType = when (paymentInfoFromIntent.data.dataObject as String) {
            FUND_SPEND_TRANSACTION_TYPE_WITHDRAW -> PaymentType.Withdraw
            FUND_SPEND_TRANSACTION_TYPE_DEPOSIT -> PaymentType.Deposit
            else -> viewModel.paymentType
        }
        paymentType = newType
        notifySentPayment(paymentResponse.id)
        setResult(Activity.RESULT_OK, result.putExtra("REFRESH", true))
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home item goes through onBackPressed, which delegates to
            // onFallbackBackPressed.
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun dismissPayProgress() {
        super.dismissPayProgress()
        // Restores the type-specific send label once the progress state ends.
        setButtonText()
    }

    override fun setPaymentComment(comment: String) {
        super.setPaymentComment(comment)
        with(binding.userPaymentCommentGifButtonTitle2) {
            // An empty ellipsized comment falls back to the default comment button title.
            val text = setTextWithEllipsize(comment)
            this.text = if (text.isEmpty()) {
                getString(R.string.user_payment_comment_button_title_v2)
            } else {
                text
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onFallbackBackPressed()
    }

    /**
     * Returns true without inflating anything, so the options menu has no items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
