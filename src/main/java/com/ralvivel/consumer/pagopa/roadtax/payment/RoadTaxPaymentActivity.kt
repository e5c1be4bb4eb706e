/*
 * Runs a road-tax pagoPA payment screen on top of BasePaymentActivity, with two activity-scoped
 * view models: RoadTaxPaymentViewModel drives the payment and LoyaltyPaymentViewModel drives the
 * loyalty panel. onCreate sets things up in a fixed order: dependency injection, view model
 * registration and event subscription, payment info from the intent, appearance and amount/fee
 * behaviour, then loyalty state collection and loyalty init. Amount changes and the send request
 * are emitted as PaymentAction values on the view model's uiAction. After a completed payment,
 * handlePerformedPayment tracks analytics, returns a result intent, posts a notification and
 * finishes.
 */
package com.ralvivel.consumer.pagopa.roadtax.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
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
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.toDecimalAmount
import com.ralvivel.consumer.legacy.MoneyUtils
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.pagopa.PagopaNewResponse
import com.ralvivel.consumer.models.payment.ExtraButtonType
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.consumer.pagopa.roadtax.detail.RoadTaxDetailFragment
import com.ralvivel.consumer.payment.base.BasePaymentActivity
import com.ralvivel.consumer.payment.base.PaymentViewModel
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.consumer.payment.loyalty.LoyaltyPaymentAction
import com.ralvivel.consumer.payment.loyalty.LoyaltyPaymentViewModel
import com.ralvivel.customer.analytics.models.PaymentCategory
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.newpayment.base.PaymentInfoType
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.customer.newpayment.notification.notificationPaymentSent
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyPaymentContent
import java.math.BigDecimal
import kotlinx.coroutines.launch

class RoadTaxPaymentActivity : BasePaymentActivity() {

    /**
     * The factory gets the application, this activity and archExceptionHandler, so failures inside
     * the view model are routed back to the activity's handler.
     */
    private val viewModel: RoadTaxPaymentViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            RoadTaxPaymentViewModel::class.java,
        )
    }

    val loyaltyViewModel: LoyaltyPaymentViewModel by viewModels {
        DefaultViewModelFactory(
            ::archExceptionHandler,
            LoyaltyPaymentViewModel::class.java,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before the first read of preferences and analytics further down.
        DaggerPagoPAComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        // The view model is registered and subscribed to before any step below that works through
        // basePaymentViewModel.
        setPaymentViewModel(viewModel)
        super.subscribeToViewModelEvents()

        // The intent's payment info is changed in place, and merchantIdForDiscount takes the
        // stored road-tax shop id, which may be null.
        viewModel.onViewCreated(paymentInfoFromIntent.apply {
            this.data.merchantIdForDiscount = preferences.roadTaxShopId
        })

        // paymentType is read only after onViewCreated has received the payment info, and before
        // the setup methods that depend on it.
        paymentType = viewModel.paymentType
        setupAppearanceForThisPaymentType()
        setupBehaviourForPaymentType()

        // Collection is tied to the lifecycle, and setPageData sends the Init action right after
        // collection starts.
        collectFlowWithLifecycle(loyaltyViewModel.state, ::onLoyaltyPaymentState)
        setPageData()
        setSimplifyWalletInfo()
        setupOverpaymentWithBalance()
    }

    private fun setupAppearanceForThisPaymentType() {
        binding.apply {

            toolbar.setNavigationOnClickListener { onBackPressed() }
            title.text = paymentInfoFromIntent.data.title
            description.text = paymentInfoFromIntent.data.description
            // The description view is hidden when the intent carries an empty description.
            description.show(description.text.isNotEmpty())
            image.setImageResource(R.drawable.ic_service_road_tax)
        }
    }

    private fun setupBehaviourForPaymentType() {
        super.setupBehaviourForThisPaymentType()
        // The container is emptied before getOrAddExtraButton re-adds the fee button, so only the
        // buttons set up here remain.
        binding.buttonContainer.removeAllViews()

        (basePaymentViewModel as PaymentViewModel).setInitialAmount(
            Money(
                paymentInfoFromIntent.options.amountCent,
                paymentInfoFromIntent.options.currency
            )
        )

        // The fee button is obtained even when dataObject is null. A non-null dataObject of
        // another type makes the cast below throw.
        val feeButton = getOrAddExtraButton(ExtraButtonType.Fee)
        (paymentInfoFromIntent.data.dataObject as PagopaNewResponse?)?.let { pagoPaNewResponse ->

            setHeaderOnClickListener { onInfoTapped(pagoPaNewResponse) }

            // A positive preset amount locks the keypad so the user cannot edit it. A zero amount
            // leaves the keypad editable.
            if (pagoPaNewResponse.amount_unit > 0) {
                basePaymentViewModel.setKeypadLocked()
            }

            // Check for fee_amount_unit
            pagoPaNewResponse.fee_amount_unit?.let { feeAmount ->
                val formattedFee = MoneyUtils.getCurrencyFormatter(pagoPaNewResponse.currency)
                    .format(feeAmount.toDecimalAmount(pagoPaNewResponse.currency))
                // The fee is formatted with the response's own currency. The pay area is shown
                // only when fee_amount_unit is non-null.
                feeButton.text = getString(R.string.pagopa_fee_format, formattedFee)
                binding.clPay.show(true)
            }
        }
    }

    override suspend fun onAmount(amountBigDecimal: BigDecimal, amount: Long) {
        // An amount of 0 disables the send button, while the amount is still passed on to the view
        // model.
        binding.paymentButtonSend.isEnabled = amount > 0
        viewModel.uiAction.emit(PaymentAction.UpdateAmount(amount))
    }

    override fun performAction() {
        // emit suspends, so it runs in lifecycleScope and is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            viewModel.uiAction.emit(
                PaymentAction.SendPayment(
                    amount = amount,
                    location = lastRealLocation,
                )
            )
        }
    }

    override fun handlePerformedPayment(paymentResponse: PaymentResponseUiModel) {
        super.handlePerformedPayment(paymentResponse)
        analytics.trackPayment(paymentResponse, PaymentCategory.ROAD_TAX)
        analytics.trackPaymentCompleted(PaymentAnalyticsUtils.paymentAnalytics)
        // The shared analytics data is cleared only after trackPaymentCompleted has read it.
        PaymentAnalyticsUtils.clearPaymentAnalyticsData()

        val resultIntent = Intent().apply {
            // The caller receives the transaction id from the view model and a requestsSent flag
            // set to true.
            putExtra("transactionId", viewModel.transactionId)
            putExtra("requestsSent", true)
        }

        setResult(Activity.RESULT_OK, resultIntent)
        setResult(Activity.RESULT_OK, resultIntent)
        // Loyalty points come from the Loyalty extra button's text. A missing button or empty text
        // passes null.
        notificationPaymentSent(
            paymentResponse.id,
            paymentFrom = "pagoPA",
            loyaltyPoints = extraButtons[ExtraButtonType.Loyalty]?.text?.toString()
                ?.takeIf { it.isNotEmpty() },
        )
        // The activity finishes only after the result and notification are set up.
        finish()
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() = super.onFallbackBackPressed()

    override fun handleLoyaltyDiscount(
        discountData: PaymentState.StoreDiscount,
        isFundLock: Boolean,
    ) {
        // The base class's discount data is passed to the loyalty view model together with the
        // fund-lock flag.
        loyaltyViewModel.onUser(
            LoyaltyPaymentAction.LoyaltyDiscountFetched(
                discount = discountData.loyalty,
                discountAmount = discountData.amount,
                isFundLock = isFundLock,
            )
        )
    }

    @Composable
    override fun LoyaltyComposeContentContainer() {
        // Reading state.value inside the callbacks gives the latest collected loyalty state.
        val state = loyaltyViewModel.state.collectAsStateWithLifecycle()
        LoyaltyPaymentContent(
            state = state.value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.spacing_4),
                    top = dimensionResource(R.dimen.spacing_2),
                    end = dimensionResource(R.dimen.spacing_4),
                ),
            useButtonVariant = loyaltyViewModel.useLoyaltyPointsWithButton(),
            onClick = { showDiscoverLoyaltyBottomSheet {
                // Loyalty data is re-initialised once the discover bottom sheet's callback runs.
                setPageData()
            } },
            onRedeemChanged = {},
            onInfoButtonClicked = {
                onLoyaltyInfoButtonClicked(
                    null,
                    state.value.progressBar.pointsTotal
                )
            },
            onProgressBarClicked = {
                loyaltyViewModel.loyaltyNextLevelEnum?.let {
                    // Nothing is tracked when there is no next loyalty level.
                    onLoyaltyProgressBarClicked(
                        levelEnum = it,
                        points = loyaltyViewModel.nextUpperValue(),
                    )
                }
            },
            onTooltipShown = {
                onLoyaltyTooltipShown()
            },
            onButtonEvent = {
                loyaltyViewModel.onUser(LoyaltyPaymentAction.TrackButtonClicked(it))
            }
        )
    }

    /**
     * A missing shop id is sent as an empty string.
     */
    private fun setPageData() {
        // Called from onCreate and again after the discover-loyalty bottom sheet.
        loyaltyViewModel.onUser(
            LoyaltyPaymentAction.Init(
            id = preferences.roadTaxShopId ?: ""
        ))
    }

    private fun onInfoTapped(pagoPaNewResponse: PagopaNewResponse) {
        // The info tap is tracked before the detail sheet opens with the same response.
        analytics.trackPaymentInfoTapped(PaymentInfoType.ROAD_TAX)
        RoadTaxDetailFragment.show(supportFragmentManager, pagoPaNewResponse)
    }
}
