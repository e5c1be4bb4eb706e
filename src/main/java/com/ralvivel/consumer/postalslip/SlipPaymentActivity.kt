/*
 * Runs the postal slip payment screen: it fills the views from the intent's payment info, sends
 * the pay button through a PIN check to the slip view model, and reacts to that model's states and
 * events. A second view model handles loyalty points; it gets an Init action at startup and again
 * after the loyalty sheet closes, plus discount data passed through handleLoyaltyDiscount. Amount
 * changes become UpdateAmount actions, and the fee states that follow drive the discount loader
 * and the Cashback extra button. On PaymentDone the screen records analytics, sends a notification
 * with a loyalty or cashback label, and finishes with the transaction id as its result.
 */
package com.ralvivel.consumer.postalslip

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.PaymentAnalyticsUtils
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.models.FeePreviewsResponse
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.payment.ExtraButtonType
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.postalslip.SlipItem
import com.ralvivel.consumer.payment.base.BasePaymentActivity
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.consumer.payment.loyalty.LoyaltyPaymentAction
import com.ralvivel.consumer.payment.loyalty.LoyaltyPaymentViewModel
import com.ralvivel.consumer.postalslip.di.DaggerPostalSlipComponent
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.analytics.models.PaymentCategory
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.RetryPostalSlipPayment
import com.ralvivel.customer.appbase.RetryPostalSlipPaymentDialogFragment
import com.ralvivel.customer.newpayment.base.PaymentInfoType
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyPaymentContent
import kotlinx.coroutines.launch
import java.math.BigDecimal

class SlipPaymentActivity : BasePaymentActivity(), RetryPostalSlipPayment {
    /**
     * Built by ArchViewModelFactory from the application, this activity and the shared exception
     * handler, so errors in the slip model reach archExceptionHandler.
     */
    val viewModel: SlipPaymentViewModel by viewModels(factoryProducer = {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            SlipPaymentViewModel::class.java
        )
    })

    val loyaltyViewModel: LoyaltyPaymentViewModel by viewModels {
        DefaultViewModelFactory(
            ::archExceptionHandler,
            LoyaltyPaymentViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast assumes applicationContext is App and throws if it is not; injection runs
        // before any view model is touched.
        DaggerPostalSlipComponent.factory().create((applicationContext as App).appComponent)
            .inject(this)

        // Order matters here: the base class gets the slip model before it subscribes to that
        // model's events, and before onViewCreated gives the model the intent's payment info.
        setPaymentViewModel(viewModel)
        super.subscribeToViewModelEvents()
        viewModel.onViewCreated(paymentInfoFromIntent)

        paymentType = PaymentType.PostalSlip

        setupUi()

        collectFlowWithLifecycle(viewModel.state, ::onState)
        // States use the lifecycle-aware collector, while one-off events go through
        // collectFlowImmediate; each is routed to onState or onEvent.
        collectFlowImmediate(viewModel.events, ::onEvent)

        collectFlowWithLifecycle(loyaltyViewModel.state, ::onLoyaltyPaymentState)

        // Runs last, after all collectors are attached, so the loyalty and amount updates it
        // starts are observed.
        setPageData()
    }

    private fun setupUi() {
        setSimplifyWalletInfo()
        setupOverpaymentWithBalance()
        binding.toolbar.setNavigationOnClickListener { finish() }

        with(binding) {
            title.setText(paymentInfoFromIntent.data.title)
            description.setText(paymentInfoFromIntent.data.description)
            // The description is hidden when the intent's text leaves it empty.
            description.show(description.text.isNotEmpty())
            image.setImageResource(R.drawable.ic_placeholder_postal_slip)

            buttonContainer.removeAllViews()

            description.setOnClickListenerThrottle {
                PostalSlipInfoFragment.show(supportFragmentManager)
            }

            setHeaderOnClickListener {
                onInfoTapped()
            }

            // Progress shows at once. If needCheckPin returns false, the progress is dismissed and
            // no Pay is sent. Otherwise Pay goes out with the current amount, and PaymentFailed or
            // onErrorDialogDismissed hide the progress later.
            paymentButtonSend.setOnClickListener {
                showPayProgress()
                lifecycleScope.launch {
                    if (needCheckPin()) {
                        viewModel.onUser(SlipPaymentAction.Pay(amount))
                    } else {
                        dismissPayProgress()
                    }
                }
            }
        }
    }

    private fun onInfoTapped() {
        analytics.trackPaymentInfoTapped(PaymentInfoType.SLIP)
        val args = Bundle()
        // Safe cast: if dataObject is not a SlipItem, both the id and cc arguments are null.
        val slipItem = this@SlipPaymentActivity.paymentInfoFromIntent.data.dataObject as? SlipItem
        args.putString("id", slipItem?.postalSlipCode)
        args.putString("cc", slipItem?.cc)

        SlipPaymentInfoFragment().also { it.arguments = args }.show(supportFragmentManager, "info")
    }


    /**
     * Collects loyalty state as Compose state, so the content recomposes on each change; the
     * callbacks go either to the loyalty view model or to base class handlers.
     */
    @Composable
    override fun LoyaltyComposeContentContainer() {
        val state = loyaltyViewModel.state.collectAsStateWithLifecycle()
        LoyaltyPaymentContent(
            state = state.value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.spacing_4),
                    top = dimensionResource(R.dimen.spacing_2),
                    end = dimensionResource(R.dimen.spacing_4)
                ),
            useButtonVariant = loyaltyViewModel.useLoyaltyPointsWithButton(),
            onClick = {
                showDiscoverLoyaltyBottomSheet {
                    // Once the discover sheet closes, the loyalty state and the initial amount are
                    // set up again.
                    setPageData()
                }
            },
            onRedeemChanged = { isChecked ->
                if (isChecked) {
                    // Only a change to checked calls onLoyaltyRedeemToggleChanged, but both
                    // directions send RedeemLoyaltyCheckedChange, with an empty merchant id when
                    // none is given.
                    onLoyaltyRedeemToggleChanged()
                }
                loyaltyViewModel.onUser(
                    LoyaltyPaymentAction.RedeemLoyaltyCheckedChange(
                        isChecked,
                        paymentInfoFromIntent.data.merchantIdForDiscount ?: ""
                    )
                )
            },
            onInfoButtonClicked = {
                onLoyaltyInfoButtonClicked(totalPoints = state.value.progressBar.pointsTotal)
            },
            onProgressBarClicked = {
                loyaltyViewModel.loyaltyNextLevelEnum?.let {
                    // Taps are ignored while loyaltyNextLevelEnum is null.
                    onLoyaltyProgressBarClicked(it, loyaltyViewModel.nextUpperValue())
                }
            },
            onTooltipShown = { onLoyaltyTooltipShown() },
            onButtonEvent = { buttonEvent ->
                loyaltyViewModel.onUser(LoyaltyPaymentAction.TrackButtonClicked(buttonEvent))
            }
        )
    }

    /**
     * Starts loyalty with the merchant id, or an empty string, and then sets the initial amount in
     * cents and the currency from the intent options.
     */
    private fun setPageData() {
        loyaltyViewModel.onUser(
            LoyaltyPaymentAction.Init(
                paymentInfoFromIntent.data.merchantIdForDiscount ?: "",
                null,
                false
            )
        )
        basePaymentViewModel.setInitialAmount(
            Money(
                paymentInfoFromIntent.options.amountCent,
                paymentInfoFromIntent.options.currency
            ),
            false
        )
    }

    internal fun onEvent(event: SlipPaymentEvent) {
        when (event) {
            is SlipPaymentEvent.PaymentBlocked -> paymentBlocked()
            // The retry dialog cannot be cancelled, so the user must answer it; a retry comes back
            // through retryPayment, which this activity provides as a RetryPostalSlipPayment.
            SlipPaymentEvent.SlipAlreadyPayed -> {
                RetryPostalSlipPaymentDialogFragment().also {
                    it.isCancelable = false
                    it.show(supportFragmentManager, "RETRY")
                }
            }
        }
    }

    internal fun onState(state: SlipPaymentState) {
        when (state) {
            is SlipPaymentState.PaymentDone -> {
                analytics.trackPayment(
                    state.paymentResponse.postalSlipAmountUnit,
                    state.paymentResponse.currency,
                    PaymentCategory.POSTAL_SLIP
                )
                // The cashback label is read from the Loyalty extra button. If redeemLoyalty is
                // true, or the text is empty, the result is null; for example, with redeem checked
                // both labels are null and the notification gets null.
                val cashback = (extraButtons[ExtraButtonType.Loyalty] as TextView?)?.text?.toString()
                // If redeem button is checked we don't send loyalty status to notification
                    ?.takeIf { !redeemLoyalty && it.isNotEmpty() }

                val loyalty = ralvivelPlusButton?.binding?.loyaltyTag?.text?.toString()
                    ?.takeIf { !redeemLoyalty && it.isNotEmpty() }

                analytics.trackPaymentCompleted(PaymentAnalyticsUtils.paymentAnalytics)
                // Cleared right after tracking, so the next payment's analytics starts empty.
                PaymentAnalyticsUtils.clearPaymentAnalyticsData()
                // The loyalty tag text is preferred, and the cashback text is used only when the
                // tag is null.
                notifySentPayment(state.paymentResponse.id, loyalty ?: cashback)
                val resultIntent = Intent().apply {
                    putExtra("transactionId", state.paymentResponse.id)
                    putExtra("requestsSent", true)
                }
                // The caller gets RESULT_OK with transactionId and requestsSent set to true.
                setResult(RESULT_OK, resultIntent)
                finish()
            }
            SlipPaymentState.PaymentFailed -> {
                dismissPayProgress()
            }
            SlipPaymentState.CheckFeeFailed -> {
                binding.discountLoader.setGone()
            }
            is SlipPaymentState.CheckFeeLoaded -> {
                // A null fee response hides the Cashback button; the loader is hidden in both
                // cases.
                state.feePreviewsResponse?.let { updateFeeData(it) } ?: run {
                    getOrAddExtraButton(ExtraButtonType.Cashback).show(false)
                }
                binding.discountLoader.setGone()
            }
            SlipPaymentState.CheckFeeLoading -> {
                binding.discountLoader.setVisible()
            }
            is SlipPaymentState.ButtonEnabled -> {
                binding.paymentButtonSend.isEnabled = state.enabled
            }
        }
    }

    override suspend fun onAmount(amountBigDecimal: BigDecimal, amount: Long) {
        // The button is enabled only for a positive amount, so 0 disables it; a later
        // ButtonEnabled state can override this.
        binding.paymentButtonSend.isEnabled = amount > 0
        viewModel.onUser(
            SlipPaymentAction.UpdateAmount(
                amount,
                paymentInfoFromIntent.data.merchantIdForDiscount
            )
        )
    }

    override fun updateFeeData(postalSlipFeePreviewsResponse: FeePreviewsResponse) {
        // A zero fee leaves the Cashback button as it is. A nonzero fee_amount_unit becomes Money
        // in the response currency, is put into postal_slip_payment_fee_format, and is shown as
        // parsed HTML.
        if (postalSlipFeePreviewsResponse.fee_amount_unit != 0L) {
            val cashbackButton = getOrAddExtraButton(ExtraButtonType.Cashback)
            val fee = Money(
                postalSlipFeePreviewsResponse.fee_amount_unit,
                postalSlipFeePreviewsResponse.currency
            ).toStringWithDecimals()

            val formatted = getString(R.string.postal_slip_payment_fee_format, fee)
            cashbackButton.text = formatted.fromHtml()
            cashbackButton.show(true)
            binding.clPay.setVisible()
        }
    }

    override fun retryPayment() {
        // Sends Retry to the slip model; the retry dialog triggers this through
        // RetryPostalSlipPayment.
        viewModel.onUser(SlipPaymentAction.Retry)
    }

    override fun onErrorDialogDismissed() {
        // Hides the pay progress once an error dialog closes, so the button can be used again.
        dismissPayProgress()
    }

    override fun handleLoyaltyDiscount(discountData: PaymentState.StoreDiscount, isFundLock: Boolean) {
        // Passes the store discount and the fund lock flag to the loyalty model as a
        // LoyaltyDiscountFetched action.
        loyaltyViewModel.onUser(
            LoyaltyPaymentAction.LoyaltyDiscountFetched(
                amount = discountData.amount,
                discount = discountData.loyalty,
                discountAmount = discountData.amount,
                isFundLock = isFundLock
            )
        )

    }

}
