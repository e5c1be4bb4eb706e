/*
 * Runs the screen where the user pays a pending request described by the PaymentInfo carried in
 * the intent extras. onCreate wires the pending payment view model into the base payment flow,
 * starts the loyalty and BNPL view models and collects their state flows along with the Plus flag
 * and the payment UI state. BNPL state picks between the tabbed layout and the dual-button layout,
 * and the send button either pays now or opens a pay-in-3 preview. performAction emits
 * ApprovePayment, adding BNPL details only when pay-in-3 is chosen, and handlePerformedPayment
 * records analytics, opens the sent screen, publishes partial-payment data, sets RESULT_OK and
 * finishes.
 */
package com.ralvivel.consumer.payment.pending

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.PaymentAnalyticsUtils
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.models.payment.BnplDetailsRequestDto
import com.ralvivel.consumer.models.payment.BnplShop
import com.ralvivel.consumer.models.payment.ExtraButtonType
import com.ralvivel.consumer.models.payment.LoyaltyRedeem
import com.ralvivel.consumer.models.payment.PartialPaymentFlow
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.payment.base.BasePaymentActivity
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.consumer.payment.bnpl.BnplPaymentAction
import com.ralvivel.consumer.payment.bnpl.BnplPaymentEvent
import com.ralvivel.consumer.payment.di.DaggerPaymentComponent
import com.ralvivel.consumer.payment.loyalty.LoyaltyPaymentAction
import com.ralvivel.consumer.payment.loyalty.LoyaltyPaymentViewModel
import com.ralvivel.consumer.payment.postpurchase.StorePaymentSentActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.tooltip.showTextTooltipV2
import com.ralvivel.customer.analytics.models.PaymentCategory
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.shared.bnpl.ui.bottomsheet.BnplPaymentPreviewBottomSheet
import com.ralvivel.shared.bnpl.ui.composables.BnplDualButtonsLayout
import com.ralvivel.shared.bnpl.ui.composables.BnplTabContent
import com.ralvivel.shared.bnpl.ui.models.BnplPaymentState
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyPaymentContent
import com.ralvivel.shared.loyalty.ui.models.LoyaltyPaymentState
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * Pending payment screen for a PaymentInfo passed in the intent. It ties the base payment flow to
 * the pay-now and pay-in-3 choice, loyalty redeem and the Ralvivel Plus state.
 */
class PendingPaymentActivity : BasePaymentActivity() {
    /**
     * Set in onCreate only when the intent's data object is a Transaction. When it is null, the
     * shop id becomes empty, BNPL limits are null and loyalty points cannot be used.
     */
    private var transaction: Transaction? = null
    /**
     * Filled from the transaction actor id in setPageData and empty until then or when there is no
     * actor. It is sent with loyalty Init, redeem toggles and amount updates, so those actions see
     * an empty id before setPageData runs.
     */
    private var shopId: String = ""

    /**
     * Built through ArchViewModelFactory with a PaymentExceptionHandler bound to this activity.
     */
    private val viewModel: PendingPaymentViewModel by viewModels {
        ArchViewModelFactory(application, this, PaymentExceptionHandler(this), PendingPaymentViewModel::class.java)
    }
    /**
     * Loyalty state lives in its own view model with a LoyaltyExceptionHandler. Its state is
     * collected both in onCreate and in LoyaltyComposeContentContainer.
     */
    val loyaltyViewModel: LoyaltyPaymentViewModel by viewModels {
        DefaultViewModelFactory(LoyaltyExceptionHandler(this), LoyaltyPaymentViewModel::class.java)
    }
    /**
     * Assigned in handlePerformedPayment to the response that completed the payment.
     */
    private var currentPaymentResponse: PaymentResponseUiModel? = null
    /**
     * Loyalty label text handed to the sent screen. It is left null when points were redeemed on a
     * single payment or when the label is empty.
     */
    private var loyaltyPoints: String? = null

    companion object {
        /**
         * The PaymentInfo is stored as a Serializable under "PAYMENT_INFO" in the intent's extras
         * bundle.
         */
        fun newIntent(context: Context, paymentInfo: PaymentInfo): Intent {
            val intent = Intent(context, PendingPaymentActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("PAYMENT_INFO", paymentInfo)
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dependencies are injected right after super.onCreate, before the setup steps below run.
        DaggerPaymentComponent.factory().create((applicationContext as App).appComponent).inject(this)
        // The view model is registered with the base class before the base subscribes to
        // view-model events a few lines further down.
        setPaymentViewModel(viewModel)

        bnplViewModel.onUser(BnplPaymentAction.InitBnpl)
        // A fragment that posts "BENEFIT_CASHBACK_TAG" triggers a fresh cashback visibility check.
        // The result bundle is ignored.
        supportFragmentManager.setFragmentResultListener("BENEFIT_CASHBACK_TAG", this) { _, _ ->
            checkForCashBackVisibility()
        }
        super.subscribeToViewModelEvents()

        // paymentType is read only after onViewCreated has received the intent's payment info, so
        // these two lines must stay in this order.
        viewModel.onViewCreated(paymentInfoFromIntent)
        paymentType = viewModel.paymentType

        // The safe cast yields null for any data object that is not a Transaction.
        transaction = paymentInfoFromIntent.data.dataObject as? Transaction

        // The amount is preset only when it is positive; zero leaves it for the user to enter. For
        // example, amountCent 1250 with currency EUR becomes Money(1250, EUR).
        if (paymentInfoFromIntent.options.amountCent > 0) {
            viewModel.setInitialAmount(
                Money(paymentInfoFromIntent.options.amountCent, paymentInfoFromIntent.options.currency),
            )
        }

        setupAppearanceForThisPaymentType()
        setupBehaviourForPaymentType()
        // Gives the BNPL view model the payment info so it can set its spending cap before any
        // state is collected.
        bnplViewModel.setMaxSpend(paymentInfoFromIntent)
        // Each collector is tied to the lifecycle, so state changes from these flows reach the
        // handlers below only while the screen is active.
        collectFlowWithLifecycle(loyaltyViewModel.state, ::onLoyaltyPaymentState)
        collectFlowWithLifecycle(plusViewModel.isPlusPlanActivated, ::onPlusState)
        collectFlowWithLifecycle(bnplViewModel.state, ::onBnplState)
        collectFlowWithLifecycle(viewModel.paymentUiState, ::onPaymentState)
        setUpBntSend()
        // Runs after the collectors are registered, so the loyalty Init, the BNPL store data and
        // the store request are all observed.
        setPageData()
        // A dismissed fragment that returns GO_FOR_BNPL true tracks the pay-in-3 confirm and
        // starts the send. A false or missing flag, which getBoolean reads as false, does nothing.
        supportFragmentManager.setFragmentResultListener("DISMISSED_FRAGMENT", this) { key, bundle ->
            val result = bundle.getBoolean("GO_FOR_BNPL")
            if (result) {
                bnplAnalytics.trackBnplPaymentPayIn3ConfirmButton(
                    componentValue = amount,
                    componentValueMax = maxSpentAmount,
                )
                btnSendOnClickListener()
            }
        }

        setWalletInfo()
        checkForCashBackVisibility()
        setupOverpayment(false, true)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The top-up details check is emitted from lifecycleScope once creation has finished,
        // because emit is a suspend call.
        lifecycleScope.launch { viewModel.uiAction.emit(PaymentAction.CheckTopUpDetails) }
    }

    private fun setupAppearanceForThisPaymentType() = with(binding) {
        toolbar.setNavigationOnClickListener { onBackPressed() }
        title.text = paymentInfoFromIntent.data.title
        description.text = paymentInfoFromIntent.data.description
        // The description view is hidden when the text is empty.
        description.show(description.text.isNotEmpty())
        image.loadImage(
            paymentInfoFromIntent.data.image,
            R.drawable.ic_store_front_48,
            true
        )
        // The title arrow is hidden on this screen.
        icArrowTitle.setGone()
    }

    /**
     * The store discount is forwarded to the loyalty view model. discountData.amount is passed as
     * both amount and discountAmount.
     */
    override fun handleLoyaltyDiscount(discountData: PaymentState.StoreDiscount, isFundLock: Boolean) {
        loyaltyViewModel.onUser(
            LoyaltyPaymentAction.LoyaltyDiscountFetched(
                amount = discountData.amount,
                discount = discountData.loyalty,
                discountAmount = discountData.amount,
                isFundLock = isFundLock,
            )
        )
    }

    override fun onLoyaltyConfettiAnimationComplete() {
        loyaltyViewModel.onUser(LoyaltyPaymentAction.ThunderAnimationShown)
    }

    /**
     * The preferred-wallet tooltip appears at most once, and only when the wallet is not E_MONEY.
     * The flag is set to true on every call, so an E_MONEY user never sees the tooltip later
     * either.
     */
    private fun showBalanceWalletWarningTooltip() {
        if (!preferences.paymentWarningShow && viewModel.wallet != PrimaryWalletType.E_MONEY) {
            binding.walletInUse.showTextTooltipV2(
                this,
                getString(R.string.bnpl_preferred_wallet_tooltip)
            )
        }
        preferences.paymentWarningShow = true
    }

    /**
     * Handles BNPL events for both composables below, BnplComposeContentContainer and
     * PaymentButtonsLayout, which each collect bnplViewModel.events.
     */
    private fun onBnplEvent(event: BnplPaymentEvent) {
        when (event) {
            is BnplPaymentEvent.ShowLoading -> {
                binding.paymentButtonSend.isLoading = event.show
            }

            is BnplPaymentEvent.ShowToast -> {
                // title is a string resource id, and a null title passes null to showToast.
                showToast(event.title?.let { getString(it) })
            }

            // Switching to pay-in-3 shows the wallet tooltip, puts loyalty into BNPL mode with the
            // current amount and then updates the payment options.
            BnplPaymentEvent.UpdatePaymentOptionsForBnpl -> {
                showBalanceWalletWarningTooltip()
                loyaltyViewModel.onUser(LoyaltyPaymentAction.UpdateLoyaltyForBnpl(true, amount))
                updatePaymentForBnpl()
            }

            // Switching to pay now first unchecks the points redeem for the loaded store, using an
            // empty id when no store is loaded. It then turns off loyalty's BNPL mode.
            BnplPaymentEvent.UpdatePaymentOptionsForPayNow -> {
                loyaltyViewModel.onUser(
                    LoyaltyPaymentAction.RedeemLoyaltyCheckedChange(
                        false,
                        viewModel.loadedStore?.id.orEmpty()
                    )
                )
                loyaltyViewModel.onUser(LoyaltyPaymentAction.UpdateLoyaltyForBnpl(false, amount))
                updatePaymentForPayNow()
            }

            is BnplPaymentEvent.ShowBnlPaymentPreviewBottomSheet -> BnplPaymentPreviewBottomSheet().show(
                supportFragmentManager,
                event.installmentData,
                event.termsUrl,
                event.policyUrl
            )

            // DUAL BUTTON LAYOUT
            BnplPaymentEvent.DualButtonBnplClicked -> bnplViewModel.onUser(
                BnplPaymentAction.PerformOnDualButtonPaymentPreview(
                    amount = amount,
                    withPoints = (loyaltyViewModel.state.value as LoyaltyPaymentState).redeem.checked,
                    withMealVoucher = basePaymentViewModel.wallet == PrimaryWalletType.MEAL_VOUCHER,
                    withWelfare = basePaymentViewModel.wallet == PrimaryWalletType.WELFARE_FRINGE,
                )
            )

            is BnplPaymentEvent.DualButtonPayNowClicked -> btnSendOnClickListener()

            is BnplPaymentEvent.ShowBnlPaymentDualButtonPreviewBottomSheet -> BnplPaymentPreviewBottomSheet().show(
                supportFragmentManager,
                event.installmentData,
                event.termsUrl,
                event.policyUrl,
                withPoints = event.withPoints,
                withMealVoucher = event.withMealVoucher,
                withWelfare = event.withWelfare
            )

            is BnplPaymentEvent.ShowToastMax -> showToast(event.message)
            is BnplPaymentEvent.ShowToastMin -> showToast(event.message)
        }
    }

    /**
     * The click is throttled. Pay now applies only when the tab is not 1 and the dual-button mode
     * is not PAY_IN_3, so tab 0 with mode PAY_IN_3 still opens the BNPL preview. With the dual
     * layout visible, pay now goes through the view model, which sends DualButtonPayNowClicked
     * back to onBnplEvent and on to btnSendOnClickListener.
     */
    private fun setUpBntSend() {
        binding.paymentButtonSend.setOnClickListenerThrottle {
            val bnplP3 = bnplViewModel.state.value as BnplPaymentState
            when {
                // PAY NOW
                bnplP3.selectedTabIndex != 1 && bnplP3.dualButtonPaymentMode != BnplPaymentState.PaymentMode.PAY_IN_3 -> {
                    // Dual Button
                    if (bnplP3.isDualButtonsLayoutVisible) bnplViewModel.onUser(BnplPaymentAction.OnDualButtonPayNowClicked)
                    // Fallback to Old BNPL mechanism
                    else btnSendOnClickListener()
                }
                // BNPL
                else -> bnplViewModel.onUser(BnplPaymentAction.PerformPaymentPreview(amount))
            }
        }
    }

    /*
     In this case we send the payment info to the
     "Store payment sent activity".
    */
    private fun notifySentPayment(
        transactionId: String?,
        loyaltyPoints: String?,
        store: Store?,
        amount: Long,
        installmentNumber: Int?
    ) {
        // The amount in minor units is formatted in the screen currency before it is passed on.
        // The sent screen opens with no transition animation.
        startActivity(
            StorePaymentSentActivity.newIntent(
                this,
                Money(amount, currency).toStringWithDecimalsIfAny(),
                transactionId,
                store,
                loyaltyPoints,
                installmentNumber
            )
                .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        )
    }

    @Composable
    override fun BnplComposeContentContainer() {
        val state = bnplViewModel.state.collectAsStateWithLifecycle()
        // The effect is keyed on isLoading, so it runs again on each flip and emits
        // DiscountLoading with the same value to the payment view model.
        LaunchedEffect(state.value.isLoading) {
            if (state.value.isLoading) {
                viewModel.uiData.emit(PaymentState.DiscountLoading(true))
            } else {
                val paymentState = PaymentState.DiscountLoading(false)
                viewModel.uiData.emit(paymentState)
            }
        }
        val selectedTab = state.value.selectedTabIndex
        // The pager has two pages, with 0 for pay now and 1 for pay-in-3. It starts on the current
        // tab and is remembered, so later tab changes move it only through the click handlers'
        // animated scrolls.
        val pagerState = rememberPagerState(initialPage = selectedTab) { 2 }
        val coroutineScope = rememberCoroutineScope()
        // Events are collected here as well as in PaymentButtonsLayout.
        CollectEventsWithLifecycle(bnplViewModel.events, ::onBnplEvent)
        with(state.value) {
            BnplTabContent(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.spacing_4),
                    vertical = dimensionResource(R.dimen.spacing_2),
                ),
                selectedTabIndex = selectedTabIndex,
                maxValue = maxValue,
                maxValueBnpl = Money(maxValueBnpl, currency).toStringWithDecimalsIfAny(),
                isBnplEnabled = isBnplPaymentEnabled,
                onPayNowClicked = {
                    bnplViewModel.onUser(BnplPaymentAction.PayNowClicked)
                    coroutineScope.launch { pagerState.animateScrollToPage(0) }
                },
                onBnplClicked = {
                    bnplViewModel.onUser(BnplPaymentAction.PayWithBnplClicked)
                    coroutineScope.launch { pagerState.animateScrollToPage(1) }
                },
            )
        }
    }

    @Composable
    override fun LoyaltyComposeContentContainer() {
        // Loyalty state is collected with the lifecycle, and each new value recomposes the
        // content.
        val loyaltyState by loyaltyViewModel.state.collectAsStateWithLifecycle()
        LoyaltyPaymentContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.spacing_4),
                    top = dimensionResource(R.dimen.spacing_2),
                    end = dimensionResource(R.dimen.spacing_4),
                ),
            state = loyaltyState,
            useButtonVariant = loyaltyViewModel.useLoyaltyPointsWithButton(),
            onClick = {
                showDiscoverLoyaltyBottomSheet { setPageData() }
            },
            onRedeemChanged = {
                if (it) onLoyaltyRedeemToggleChanged()
                loyaltyViewModel.onUser(LoyaltyPaymentAction.RedeemLoyaltyCheckedChange(it, shopId))
            },
            onInfoButtonClicked = {
                val redeemMultiplier = transaction?.actor
                    ?.takeIf { it.supportRedeemLoyaltyPoints }
                    ?.let { loyaltyState.multiplier.value }
                onLoyaltyInfoButtonClicked(
                    multiplier = redeemMultiplier,
                    totalPoints = loyaltyState.progressBar.pointsTotal,
                )
            },
            onProgressBarClicked = {
                loyaltyViewModel.loyaltyNextLevelEnum?.let { levelEnum ->
                    onLoyaltyProgressBarClicked(
                        levelEnum,
                        loyaltyViewModel.nextUpperValue()
                    )
                }
            },
            onTooltipShown = {
                onLoyaltyTooltipShown()
            },
            onButtonEvent = { event ->
                loyaltyViewModel.onUser(LoyaltyPaymentAction.TrackButtonClicked(event))
            },
        )
    }


    /**
     * Called from onCreate and again after the discover-loyalty sheet closes. Points are usable
     * only when the actor supports redeeming and the pay-now tab (index 0) is selected. A null
     * acceptBnpl counts as false.
     */
    private fun setPageData() {
        shopId = transaction?.actor?.id.orEmpty()
        loyaltyViewModel.onUser(
            LoyaltyPaymentAction.Init(
                shopId,
                canUsePoints = transaction?.actor?.supportRedeemLoyaltyPoints == true &&
                        (bnplViewModel.state.value as BnplPaymentState).selectedTabIndex == 0,
            )
        )
        bnplViewModel.onUser(
            BnplPaymentAction.StoreDataFetched(
                BnplShop(
                    acceptBnpl = paymentInfoFromIntent.options.acceptBnpl == true,
                    bnplMinAmount = transaction?.actor?.payload?.bnpl?.bnplMinAmount,
                    bnplMaxAmount = transaction?.actor?.payload?.bnpl?.bnplMaxAmount,
                )
            )
        )
        // Requests the store for shopId. The sent screen later depends on viewModel.loadedStore.
        viewModel.onUser(PendingPaymentAction.GetStoreById(shopId))
    }

    override fun onResume() {
        super.onResume()
        // Fund-lock restrictions are applied again on every resume.
        applyFundLockRestrictions()
    }

    /**
     * BNPL details are attached only when tab 1 is selected or the dual-button mode is PAY_IN_3.
     * This matches the BNPL branch of the send button, and the pay-now case sends null.
     */
    override fun performAction() {
        lifecycleScope.launch {
            val regularBnplPayment = BnplDetailsRequestDto(
                installmentNumber = (bnplViewModel.state.value as BnplPaymentState).installmentNumber,
                termId = (bnplViewModel.state.value as BnplPaymentState).termId
            )
            val bnplPayload = when {
                (bnplViewModel.state.value as BnplPaymentState).selectedTabIndex == 1 ||
                        (bnplViewModel.state.value as BnplPaymentState).dualButtonPaymentMode == BnplPaymentState.PaymentMode.PAY_IN_3 -> regularBnplPayment
                else -> null
            }
            viewModel.uiAction.emit(
                PaymentAction.ApprovePayment(
                    LoyaltyRedeem(redeemLoyalty),
                    bnplDetailsRequest = bnplPayload
                )
            )
        }
    }

    /**
     * The dual layout has its own loading state, so the base progress is skipped while that layout
     * is visible.
     */
    override fun showPayProgress() {
        if ((bnplViewModel.state.value as BnplPaymentState).isDualButtonsLayoutVisible) {
            bnplViewModel.onUser(BnplPaymentAction.DualButtonsLoading(true))
            return
        }
        super.showPayProgress()
    }

    override fun dismissPayProgress() {
        if ((bnplViewModel.state.value as BnplPaymentState).isDualButtonsLayoutVisible) {
            bnplViewModel.onUser(BnplPaymentAction.DualButtonsLoading(false))
            return
        }
        super.dismissPayProgress()
    }

    /**
     * Both analytics events are tracked before the shared payment analytics data is cleared.
     */
    override fun handlePerformedPayment(paymentResponse: PaymentResponseUiModel) {
        super.handlePerformedPayment(paymentResponse)
        analytics.trackPayment(paymentResponse, PaymentCategory.TRANSACTION)
        analytics.trackPaymentCompleted(PaymentAnalyticsUtils.paymentAnalytics)
        PaymentAnalyticsUtils.clearPaymentAnalyticsData()
        // This is true only when installmentNumber is above 1, and null counts as 0. For example,
        // 3 gives true, while 1 or null gives false.
        val payInInstallmentsLabelText =
            if (((viewModel.installmentNumber ?: 0) > 1)) {
                true
            } else {
                false
            }
        // The label is dropped when points were redeemed on a single payment or when it is empty.
        // With redeem on and no installments it is null; with redeem on and 3 installments it is
        // kept.
        loyaltyPoints = extraButtons[ExtraButtonType.Loyalty]?.text?.toString()
            ?.takeUnless { (redeemLoyalty && !payInInstallmentsLabelText) || it.isEmpty() }

        val ralvivelPlusLoyaltyTagText =
            ralvivelPlusButton?.binding?.loyaltyTag?.text?.toString()?.takeUnless {
                (redeemLoyalty && !payInInstallmentsLabelText) || it.isEmpty()
            }

        currentPaymentResponse = paymentResponse

        // The payment sent screen is shown only when the store has been loaded.
        viewModel.loadedStore?.let {
            val safeTransacId = viewModel.transactionId
            notifySentPayment(
                safeTransacId,
                loyaltyPoints ?: ralvivelPlusLoyaltyTagText,
                it,
                paymentResponse.amountUnit,
                viewModel.installmentNumber
            )
        }
        val intent = Intent()
        val transactionId = viewModel.transactionId
        // A payment is partial when a requested amount exists and differs from the paid one. For
        // example, requested 2000 and paid 1500 gives isPartial true. The currency falls back to
        // "EUR" when the response has none.
        sessionVariables.partialPaymentFlow.tryEmit(
            PartialPaymentFlow(
                isPartial = paymentResponse.requestedAmountUnit != null && paymentResponse.amountUnit != paymentResponse.requestedAmountUnit,
                amount = paymentResponse.amountUnit,
                currency = paymentResponse.currency ?: "EUR"
            )
        )
        // The caller receives the transaction id and requestsSent=true along with RESULT_OK.
        intent.putExtra("transactionId", transactionId)
        intent.putExtra("requestsSent", true)
        setResult(RESULT_OK, intent)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The send button is enabled only for an amount above 0. The new amount is stored as
     * previousAmount and sent to the payment and loyalty view models. The fee and top-up tags are
     * then checked, with a null availabilityOverride counting as false.
     */
    override suspend fun onAmount(
        amountBigDecimal: BigDecimal,
        amount: Long
    ) {
        binding.paymentButtonSend.isEnabled = amount > 0
        previousAmount = amount
        viewModel.uiAction.emit(PaymentAction.UpdateAmount(amount))
        loyaltyViewModel.onUser(LoyaltyPaymentAction.AmountUpdated(amount, shopId = shopId))
        checkOverpaymentFeeTag(
            amount,
            paymentInfoFromIntent.options.availabilityOverride == true
        )
        checkFreeTopUpTag(
            amount,
            paymentInfoFromIntent.options.availabilityOverride == true,
            plusViewModel.isPlusPlanActivated.value
        )
    }

    /**
     * When the Plus status changes, the free top-up tag is checked again against the current
     * amount.
     */
    fun onPlusState(state: Boolean) {
        checkFreeTopUpTag(
            amount = amount,
            availabilityOverrideForBusinessUp = paymentInfoFromIntent.options.availabilityOverride == true,
            isPlus = state
        )
    }

    /**
     * Back navigation, both from the toolbar and the system, goes through onFallbackBackPressed.
     */
    override fun onBackPressed() {
        onFallbackBackPressed()
    }

    /**
     * The base behaviour setup runs first, then the button container is cleared. Meal voucher and
     * welfare are each enabled only when the profile service is active and the payment info
     * accepts them, and null counts as not accepted.
     */
    private fun setupBehaviourForPaymentType() {
        super.setupBehaviourForThisPaymentType()
        binding.buttonContainer.removeAllViews()

        viewModel.hasMealVoucher = (
            sessionVariables.profile.hasMealVoucherServiceActive() &&
                    paymentInfoFromIntent.options.acceptMealVoucher == true
        )

        viewModel.hasWelfareBenefit = (
            sessionVariables.profile.hasWelfareFringeServiceActive() &&
                    paymentInfoFromIntent.options.acceptWelfareFringe == true
        )
    }

    /**
     * This does nothing unless the profile has BNPL active. The dual layout replaces the old
     * buttons, the overpayment text and the tab container. Its max-spend text uses maxValue and
     * the BNPL cap formatted with no decimals and truncated.
     */
    internal fun onBnplState(state: BnplPaymentState) {
        if (sessionVariables.profile.hasBnplServiceActive()) {
            if (state.isDualButtonsLayoutVisible) {
                binding.buttons.setGone()
                binding.txtOverpayment.setGone()
                binding.bnplDualButtonsLayout.setVisible()
                binding.bnplComposeContainer.setGone()
                binding.dualMaxSpendInfo.text = getString(R.string.bnpl_payment_dual_buttons_max_spend)
                    .format(
                        state.maxValue,
                        Money(
                            state.maxValueBnpl,
                            state.currency
                        ).toStringWithDecimals(minDecimals = 0, maxDecimals = 0, truncate = true)
                    )
            } else {
                binding.buttons.setVisible()
                binding.bnplDualButtonsLayout.setGone()
                binding.bnplComposeContainer.setVisible()
            }
            // The current payment amount is pushed to BNPL again after each BNPL state change.
            updateBnplMinMaxVisibility(
                viewModel.paymentUiState.value as NewPaymentState
            )
        }
    }

    /**
     * Each payment state passes its amount on to BNPL.
     */
    internal fun onPaymentState(state: NewPaymentState) {
        updateBnplMinMaxVisibility(state)
    }

    /**
     * Sends the amount in cents to the BNPL view model, which decides the min and max handling.
     */
    private fun updateBnplMinMaxVisibility(state: NewPaymentState) {
        bnplViewModel.onUser(BnplPaymentAction.AmountChanged(state.amount.toCents()))
    }

    /**
     * The pay-in-3 button is selected only when BNPL is enabled, the amount is above 0 and none of
     * the store-max, min or user-max flags is set. For example, an amount of 0 leaves it
     * unselected.
     */
    @Composable
    override fun PaymentButtonsLayout() {
        val bnplViewModelState = bnplViewModel.state.collectAsStateWithLifecycle()
        val state = basePaymentViewModel.paymentUiState.collectAsStateWithLifecycle()
        CollectEventsWithLifecycle(bnplViewModel.events, ::onBnplEvent)
        LaunchedEffect(bnplViewModelState.value.isLoading) {
            if (bnplViewModelState.value.isLoading) {
                viewModel.uiData.emit(PaymentState.DiscountLoading(true))
            } else {
                viewModel.uiData.emit(PaymentState.DiscountLoading(false))
            }
        }
        BnplDualButtonsLayout(
            isSelected = bnplViewModelState.value.isBnplPaymentEnabled &&
                    state.value.amount.toCents() > 0 &&
                    !bnplViewModelState.value.dualButtonStoreShowMax &&
                    !bnplViewModelState.value.dualButtonShowMin &&
                    !bnplViewModelState.value.dualButtonUserShowMax,
            amount = state.value.amount.toCents(),
            bnplIcon = painterResource(R.drawable.ic_calendar_line_16),
            payNowIcon = painterResource(R.drawable.ic_arrow_narrow_up_16),
            onBnplPayClicked = { shouldRedeem, loyaltyPointToSubtractFromTotal ->
                bnplViewModel.onUser(
                    BnplPaymentAction.OnDualButtonBnplPayClicked(
                        shouldRedeem,
                        loyaltyPointToSubtractFromTotal
                    )
                )
            },
            onPayNowClicked = {
                btnSendOnClickListener()
            },
            bnplButtonText = stringResource(R.string.bnpl_tab_pay_in_3),
            payNowButtonText = stringResource(R.string.bnpl_tab_pay_now),
            isLoading = bnplViewModelState.value.dualButtonsLoading
        )
    }

}
