/*
 * Runs a PagoPA payment screen on top of the shared payment activity base, pairing a PagoPA
 * payment view model for amounts and sending with a loyalty view model for points redemption.
 * onCreate injects dependencies, registers the payment view model with the base, replaces the
 * intent's discount merchant id with the stored PagoPA shop id, then sets the header, the fee
 * button and a locked, preset amount. Amount edits, send taps and top-up results become
 * PaymentAction values emitted into the payment view model's uiAction flow. A ShopIdFetched event
 * starts the loyalty view model, and a completed payment is tracked, returned to the caller and
 * the activity finishes.
 */
package com.ralvivel.consumer.pagopa.payment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.PaymentAnalyticsUtils
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.pagopa.PagopaNewResponse
import com.ralvivel.consumer.models.payment.ExtraButtonType
import com.ralvivel.consumer.pagopa.detail.PagoPaDetailFragment
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.consumer.payment.base.BasePaymentActivity
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.consumer.payment.loyalty.LoyaltyPaymentAction
import com.ralvivel.consumer.payment.loyalty.LoyaltyPaymentViewModel
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.analytics.models.PaymentCategory
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.databinding.FragmentContactPaymentNotEnoughBalanceBinding
import com.ralvivel.customer.newpayment.base.PaymentInfoType
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyPaymentContent
import java.math.BigDecimal
import kotlinx.coroutines.launch

class PagoPaPaymentActivity : BasePaymentActivity() {

    /**
     * Built with this activity and archExceptionHandler as its error hook; onCreate hands it to
     * the base through setPaymentViewModel, so the base's amount and send flow runs through this
     * instance.
     */
    private val viewModel: PagoPaPaymentViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            PagoPaPaymentViewModel::class.java
        )
    }

    val loyaltyViewModel: LoyaltyPaymentViewModel by viewModels {
        DefaultViewModelFactory(this::archExceptionHandler, LoyaltyPaymentViewModel::class.java)
    }

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the activity is started, not when the button is tapped.
     */
    private val instantTopUpActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // After a successful top-up, check the store discounts again
            if (it.resultCode == RESULT_OK) {
                // uiAction.emit suspends, so it runs in lifecycleScope and is cancelled if the
                // activity is destroyed first.
                lifecycleScope.launch {
                    viewModel.uiAction.emit(
                        PaymentAction.CheckForStoreDiscounts(
                            amount,
                            paymentInfoFromIntent.data.merchantIdForDiscount,
                            lastRealLocation,
                            checkForBalance()
                        )
                    )
                }
            }
        }

    @Composable
    override fun LoyaltyComposeContentContainer() {
        // Collection pauses while the activity is below STARTED, so the loyalty content only
        // recomposes from state while visible.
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
                    // When the discover sheet's callback runs, Init is sent again with the current
                    // shop id.
                    setPageData()
                }
            },
            onRedeemChanged = { isChecked ->
                if (isChecked) {
                    // The base hook runs only when redeeming is switched on, while the loyalty
                    // view model is told about both on and off changes.
                    onLoyaltyRedeemToggleChanged()
                }
                loyaltyViewModel.onUser(
                    LoyaltyPaymentAction.RedeemLoyaltyCheckedChange(isChecked, viewModel.shopId)
                )
            },
            onInfoButtonClicked = {
                onLoyaltyInfoButtonClicked(
                    multiplier = null,
                    totalPoints = state.value.progressBar.pointsTotal,
                )
            },
            onProgressBarClicked = {
                loyaltyViewModel.loyaltyNextLevelEnum?.let { level ->
                    onLoyaltyProgressBarClicked(
                        levelEnum = level,
                        points = loyaltyViewModel.nextUpperValue()
                    )
                }
            },
            onTooltipShown = {
                onLoyaltyTooltipShown()
            },
            onButtonEvent = { event ->
                loyaltyViewModel.onUser(LoyaltyPaymentAction.TrackButtonClicked(event))
            }
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes straight after super.onCreate so the injected members are set before the
        // steps below read them.
        DaggerPagoPAComponent.factory().create((applicationContext as App).appComponent).inject(this)
        setPaymentViewModel(viewModel)
        super.subscribeToViewModelEvents()
        // copy keeps every other intent field and swaps only merchantIdForDiscount; this must
        // happen before onViewCreated so the view model and the later top-up discount check both
        // see the stored shop id.
        paymentInfoFromIntent = paymentInfoFromIntent.copy(
            data = paymentInfoFromIntent.data.copy(merchantIdForDiscount = preferences.pagoPaShopId)
        )
        viewModel.onViewCreated(paymentInfoFromIntent)
        // Read after onViewCreated, which receives the payment info the type is derived from.
        paymentType = viewModel.paymentType
        setupAppearanceForThisPaymentType()
        setupBehaviourForPaymentType()

        collectFlowWithLifecycle(loyaltyViewModel.state, this::onLoyaltyPaymentState)

        // This collector is registered before getShopId is called below.
        collectFlowImmediate(viewModel.events, ::onEvent)

        viewModel.getShopId()

        setupOverpaymentWithBalance()
        setSimplifyWalletInfo()
    }

    /**
     * A ShopIdFetched event is what starts the loyalty view model with a real shop id.
     */
    private fun onEvent(event: PagoPaPaymentEvent) = when (event) {
        is PagoPaPaymentEvent.ShopIdFetched -> setPageData()
    }


    private fun setPageData() {
        // Uses viewModel.shopId, so Init sent before the shop id is fetched carries whatever value
        // it holds then.
        loyaltyViewModel.onUser(LoyaltyPaymentAction.Init(viewModel.shopId))
    }

    private fun setupAppearanceForThisPaymentType() {
        binding.run {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            title.text = resources.getString(R.string.pagopa_payment_detail_main_title)
            description.text = ""
            image.setImageResource(R.drawable.ic_pagopa_blue_48)
        }
    }

    /**
     * The container is emptied before the fee button is added, so no stale extra buttons remain.
     * The block below runs only when dataObject is a non-null PagopaNewResponse; any other type
     * makes the cast throw.
     */
    private fun setupBehaviourForPaymentType() {
        super.setupBehaviourForThisPaymentType()

        binding.buttonContainer.removeAllViews()

        (paymentInfoFromIntent.data.dataObject as PagopaNewResponse?)?.let { paymentInfo ->
            setHeaderOnClickListener {
                onInfoTapped(paymentInfo)
            }
            // A fee of null or 0 adds no button; a fee of 150 is shown as Money(150, currency)
            // with decimals.
            paymentInfo.fee_amount_unit?.takeIf { it != 0L }?.let { fee ->
                getOrAddExtraButton(ExtraButtonType.Fee).text = getString(
                    R.string.pagopa_fee_format,
                    Money(fee, paymentInfo.currency).toStringWithDecimals()
                )
            }

            // The preset amount comes from the intent options in cents, not from the
            // PagopaNewResponse.
            basePaymentViewModel.setInitialAmount(
                Money(
                    paymentInfoFromIntent.options.amountCent,
                    paymentInfoFromIntent.options.currency
                ),
                false
            )
            // The keypad is locked, so the amount stays the preset value.
            basePaymentViewModel.setKeypadLocked(true)
        }

        binding.run {
            // Shown whether or not payment info was present.
            clPay.setVisible()
        }
    }

    /**
     * An amount of 0 disables sending and 1250 enables it; the value is stored and then reported
     * to both view models, the loyalty one with the current shop id.
     */
    override suspend fun onAmount(amountBigDecimal: BigDecimal, amount: Long) {
        binding.paymentButtonSend.isEnabled = amount > 0

        previousAmount = amount
        viewModel.uiAction.emit(PaymentAction.UpdateAmount(amount))
        loyaltyViewModel.onUser(LoyaltyPaymentAction.AmountUpdated(amount, viewModel.shopId))
    }

    /**
     * The base's current amount and last known location are sent; emission suspends, hence the
     * coroutine.
     */
    override fun performAction() {
        lifecycleScope.launch {
            viewModel.uiAction.emit(
                PaymentAction.SendPayment(
                    amount,
                    lastRealLocation
                )
            )
        }
    }

    override fun handlePerformedPayment(paymentResponse: PaymentResponseUiModel) {
        super.handlePerformedPayment(paymentResponse)

        // Both tracking calls read PaymentAnalyticsUtils data, so they run before it is cleared
        // below.
        analytics.trackPayment(paymentResponse, PaymentCategory.PAGO_PA)
        analytics.trackPaymentCompleted(PaymentAnalyticsUtils.paymentAnalytics)

        // The loyalty badge is passed only when points are not being redeemed and the text is
        // non-empty. It falls back to the ralvivelPlus button's tag, and otherwise is null.
        val loyaltyBadge =
            (extraButtons[ExtraButtonType.Loyalty] as TextView?)?.text?.toString()?.takeIf {
                !redeemLoyalty && it.isNotEmpty()
            } ?: ralvivelPlusButton?.binding?.loyaltyTag
                ?.text?.toString()?.takeIf { !redeemLoyalty && it.isNotEmpty() }
        // The badge may be null when points are redeemed or neither text is set.
        notifySentPayment(paymentResponse.id, loyaltyBadge)

        PaymentAnalyticsUtils.clearPaymentAnalyticsData()

        // The caller gets the view model's transaction id and a requestsSent flag set to true.
        setResult(RESULT_OK, Intent().apply {
            putExtra("transactionId", viewModel.transactionId)
            putExtra("requestsSent", true)
        })
        finish()
    }

    /**
     * Passes the store discount and the fund-lock flag on to the loyalty view model.
     */
    override fun handleLoyaltyDiscount(discountData: PaymentState.StoreDiscount, isFundLock: Boolean) {
        loyaltyViewModel.onUser(
            LoyaltyPaymentAction.LoyaltyDiscountFetched(
                amount = discountData.amount,
                discount = discountData.loyalty,
                discountAmount = discountData.amount,
                isFundLock = isFundLock
            )
        )
    }

    /**
     * The message shows the amount being paid and the current balance, each through
     * Money.toStringWithDecimalsIfAny with the given currency.
     */
    override fun showAutoTopUpWithBalance(currentUserBalance: Long, currency: String) {
        val layout = FragmentContactPaymentNotEnoughBalanceBinding.inflate(LayoutInflater.from(this))
        val pageTitle = getString(
            R.string.contact_payment_bottomsheet_not_enought_wallet_message,
            Money(amount, currency).toStringWithDecimalsIfAny(),
            Money(currentUserBalance, currency).toStringWithDecimalsIfAny()
        )
        val dialog = BottomSheetDialog(this).apply {
            setContentView(layout.root)
        }
        layout.run {
            subtitle.text = pageTitle
            instantTopUp.setOnClickListener {
                // The sheet is dismissed before the top-up screen opens; its result comes back
                // through instantTopUpActivityResult, which checks discounts again on RESULT_OK.
                dialog.dismiss()
                instantTopUpActivityResult.launch(junction.budget.home)
            }
        }
        dialog.show()
    }

    private fun onInfoTapped(body: PagopaNewResponse) {
        analytics.trackPaymentInfoTapped(PaymentInfoType.PAGO_PA)
        // Each tap is tracked before the detail fragment is shown with the full response.
        PagoPaDetailFragment.show(supportFragmentManager, body)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The toolbar's navigation click also calls onBackPressed, so both routes reach
        // onFallbackBackPressed.
        super.onFallbackBackPressed()
    }
}
