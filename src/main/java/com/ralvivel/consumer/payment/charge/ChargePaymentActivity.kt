/*
 * Runs the payment screen for an incoming store charge, built on BasePaymentActivity. It combines
 * three view models: ChargePaymentViewModel for charge data, amount and sending,
 * LoyaltyPaymentViewModel for points, and bnplViewModel for pay-now versus pay-in-3. onCreate
 * injects dependencies, registers fragment-result listeners, starts the flow collectors and
 * requests the store and loyalty data. The send button reads the current BNPL state to choose
 * between an instalment preview, the dual-button pay-now path and the base send handler.
 * Completed, canceled and redirected payments close the screen through
 * customFinish(isSkippingDialog = true); every other finish shows a confirmation dialog that
 * declines the charge.
 */
package com.ralvivel.consumer.payment.charge

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.PaymentAnalyticsUtils
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.models.ChargeResponse
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.models.payment.BnplDetailsRequestDto
import com.ralvivel.consumer.models.payment.BnplShop
import com.ralvivel.consumer.models.payment.ExtraButtonType
import com.ralvivel.consumer.models.payment.LoyaltyRedeem
import com.ralvivel.consumer.models.payment.PartialPaymentFlow
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.payment.base.BasePaymentActivity
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.consumer.payment.bnpl.BnplPaymentAction
import com.ralvivel.consumer.payment.bnpl.BnplPaymentEvent
import com.ralvivel.consumer.payment.databinding.FragmentPaymentNotEnoughBalanceBinding
import com.ralvivel.consumer.payment.di.DaggerPaymentComponent
import com.ralvivel.consumer.payment.loyalty.LoyaltyPaymentAction
import com.ralvivel.consumer.payment.loyalty.LoyaltyPaymentViewModel
import com.ralvivel.consumer.payment.postpurchase.StorePaymentSentActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.tooltip.showTextTooltipV2
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.customer.newpayment.data.ChargeUiModel
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.customer.newpayment.data.PaymentUiModelState
import com.ralvivel.shared.bnpl.ui.bottomsheet.BnplPaymentPreviewBottomSheet
import com.ralvivel.shared.bnpl.ui.composables.BnplDualButtonsLayout
import com.ralvivel.shared.bnpl.ui.composables.BnplTabContent
import com.ralvivel.shared.bnpl.ui.models.BnplPaymentState
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyPaymentContent
import kotlinx.coroutines.launch
import java.math.BigDecimal

class ChargePaymentActivity : BasePaymentActivity() {

    /**
     * Screen-scoped payment view model; onCreate also hands it to the base class through
     * setPaymentViewModel, so base logic and this class work on the same instance.
     */
    private val viewModel: ChargePaymentViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            { it },
            ChargePaymentViewModel::class.java
        )
    }

    /**
     * Read lazily from the intent payload; it is empty when the payload is not a ChargeResponse or
     * has no actor id. The same id is used to init loyalty, fetch the store, update redeem and
     * report amount changes.
     */
    private val shopId: String by lazy {
        (paymentInfoFromIntent.data.dataObject as? ChargeResponse)?.actor?.id.orEmpty()
    }

    /**
     * Its state drives LoyaltyComposeContentContainer, and its redeem flag is read when a
     * dual-button BNPL preview is requested.
     */
    val loyaltyViewModel: LoyaltyPaymentViewModel by viewModels {
        DefaultViewModelFactory({ it }, LoyaltyPaymentViewModel::class.java)
    }

    /**
     * Set in handlePerformedPayment and used for the transaction id shown on the success screen.
     */
    private var currentPaymentResponse: PaymentResponseUiModel? = null
    /**
     * Earned-points text for the success screen; it stays null when points were redeemed without
     * instalments or the text was empty.
     */
    private var loyaltyPoints: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs right after super.onCreate and before any injected member is used further
        // down.
        DaggerPaymentComponent
            .factory()
            .create((this.applicationContext as App).appComponent)
            .inject(this)

        // Any result posted under this key re-checks cashback visibility. onResume does the same,
        // so the value is refreshed whether the screen returns from a fragment or from the
        // background.
        supportFragmentManager.setFragmentResultListener(
            "BENEFIT_CASHBACK_TAG",
            this
        ) { _, _ -> checkForCashBackVisibility() }

        // BNPL is initialised before its state collector and store data arrive further down in
        // onCreate.
        bnplViewModel.onUser(BnplPaymentAction.InitBnpl)

        // The view model is handed to the base class before base events are subscribed and before
        // onViewCreated, so all of them act on this instance.
        setPaymentViewModel(viewModel)

        super.subscribeToViewModelEvents()

        viewModel.onViewCreated(paymentInfoFromIntent)
        // paymentType can be read only after onViewCreated has parsed the intent's payment info.
        paymentType = viewModel.paymentType
        setupAppearanceForThisPaymentType()
        setupBehaviourForPaymentType()

        // Each collector is bound to the activity lifecycle and forwards every emission to the
        // matching handler in this class.
        collectFlowWithLifecycle(loyaltyViewModel.state, ::onLoyaltyPaymentState)
        collectFlowWithLifecycle(plusViewModel.isPlusPlanActivated, ::onPlusState)
        collectFlowWithLifecycle(bnplViewModel.state, ::onBnplState)
        collectFlowWithLifecycle(viewModel.paymentUiState, ::onPaymentState)


        // Starts the loyalty init and the store fetch. The discover-loyalty sheet repeats this
        // when it closes.
        setPageData()

        setUpBntSend()


        // Overpayment is set up for a store payment with the max-spend label hidden.
        setupOverpayment(showMaxSpendLabel = false, isStorePayment = true)

        bnplViewModel.setMaxSpend(paymentInfoFromIntent)

        // A dismissed fragment that reports GO_FOR_BNPL = true logs the confirm click and sends
        // the payment through the base send handler. Any other result is ignored.
        supportFragmentManager.setFragmentResultListener(
            "DISMISSED_FRAGMENT",
            this
        ) { _, result ->

            if (result.getBoolean("GO_FOR_BNPL")) {
                bnplAnalytics.trackBnplPaymentPayIn3ConfirmButton(amount, maxSpentAmount)

                btnSendOnClickListener()
            }
        }
        // BNPL limits come from the charge actor's payload. If the payload is missing, the store
        // counts as not accepting BNPL and both limits are null.
        val bnpl =
            (paymentInfoFromIntent.data.dataObject as? ChargeResponse)?.actor?.payload?.bnpl


        bnplViewModel.onUser(
            BnplPaymentAction.StoreDataFetched(
                BnplShop(
                    acceptBnpl = bnpl?.acceptBnpl == true,
                    bnplMinAmount = bnpl?.bnplMinAmount,
                    bnplMaxAmount = bnpl?.bnplMaxAmount
                )
            )
        )
    }

    /**
     * Routes the main button by the current BNPL state. For example, tab 1 selected or dual mode
     * PAY_IN_3 asks for an instalment preview of `amount` and sends nothing yet. Dual buttons
     * visible in any other mode triggers the dual pay-now action. Otherwise the base send handler
     * runs directly.
     */
    private fun setUpBntSend() {
        binding.paymentButtonSend.setOnClickListenerThrottle {
            val currentState = bnplViewModel.state.value
            when {
                currentState.selectedTabIndex == 1 || currentState.dualButtonPaymentMode == BnplPaymentState.PaymentMode.PAY_IN_3 -> {
                    bnplViewModel.onUser(BnplPaymentAction.PerformPaymentPreview(amount))
                }

                currentState.isDualButtonsLayoutVisible -> {
                    bnplViewModel.onUser(BnplPaymentAction.OnDualButtonPayNowClicked)
                }

                else -> {
                    btnSendOnClickListener()
                }
            }
        }
    }

    private fun showBalanceWalletWarningTooltip() {
        // The tooltip appears only while the preference flag is unset and the wallet is not
        // E_MONEY.
        if (!preferences.paymentWarningShow && viewModel.wallet != PrimaryWalletType.E_MONEY) {
            with(binding) {
                walletInUse.showTextTooltipV2(
                    activity = this@ChargePaymentActivity,
                    text = getString(R.string.bnpl_preferred_wallet_tooltip)
                )
            }
        }
        // The flag is set even when the tooltip was skipped, so the first BNPL selection with an
        // E_MONEY wallet suppresses the tooltip for good.
        preferences.paymentWarningShow = true
    }

    /**
     * Handles events from bnplViewModel, collected in both BnplComposeContentContainer and
     * PaymentButtonsLayout, and turns them into UI or other view-model actions.
     */
    private fun onBnplEvent(event: BnplPaymentEvent) {
        when (event) {
            is BnplPaymentEvent.ShowToast -> {
                showToast(event.title?.let { getString(it) })
            }

            BnplPaymentEvent.UpdatePaymentOptionsForBnpl -> {
                showBalanceWalletWarningTooltip()
                // Selecting BNPL tells loyalty to switch to its BNPL mode for the current amount
                // before the base payment options are updated.
                loyaltyViewModel.onUser(
                    LoyaltyPaymentAction.UpdateLoyaltyForBnpl(
                        isBnplSelected = true,
                        amount = amount
                    )

                )
                updatePaymentForBnpl()
            }

            BnplPaymentEvent.UpdatePaymentOptionsForPayNow -> {
                // Redeem is unchecked first, then loyalty leaves BNPL mode. If the store is not
                // loaded yet, the redeem change carries an empty shop id.
                val shop = viewModel.loadedStore
                loyaltyViewModel.onUser(
                    LoyaltyPaymentAction.RedeemLoyaltyCheckedChange(false, shop?.id.orEmpty())
                )
                loyaltyViewModel.onUser(
                    LoyaltyPaymentAction.UpdateLoyaltyForBnpl(
                        isBnplSelected = false,
                        amount = amount
                    )
                )
                updatePaymentForPayNow()
            }

            is BnplPaymentEvent.ShowBnlPaymentPreviewBottomSheet -> {
                BnplPaymentPreviewBottomSheet().show(
                    fragmentManager = supportFragmentManager,
                    installmentData = event.installmentData,
                    termsUrl = event.termsUrl,
                    policyUrl = event.policyUrl
                )
            }

            is BnplPaymentEvent.ShowLoading -> {
                binding.paymentButtonSend.isLoading = event.show
            }
            //Start of dual buttons logic
            BnplPaymentEvent.DualButtonBnplClicked -> {
                // Points, meal voucher and welfare are read at click time, so the preview reflects
                // the current redeem toggle and wallet.
                val isLoyaltyCheck = loyaltyViewModel.state.value.redeem.checked
                val withWelfare =
                    basePaymentViewModel.wallet == PrimaryWalletType.WELFARE_FRINGE
                val isMealVoucher =
                    basePaymentViewModel.wallet == PrimaryWalletType.MEAL_VOUCHER
                bnplViewModel.onUser(
                    BnplPaymentAction.PerformOnDualButtonPaymentPreview(
                        amount = amount,
                        withPoints = isLoyaltyCheck,
                        withMealVoucher = isMealVoucher,
                        withWelfare = withWelfare
                    )
                )
            }

            is BnplPaymentEvent.DualButtonPayNowClicked -> {
                // Dual-button pay-now skips the preview and sends straight through the base send
                // handler.
                btnSendOnClickListener()
            }

            is BnplPaymentEvent.ShowBnlPaymentDualButtonPreviewBottomSheet -> {

                BnplPaymentPreviewBottomSheet().show(
                    fragmentManager = supportFragmentManager,
                    installmentData = event.installmentData,
                    termsUrl = event.termsUrl,
                    policyUrl = event.policyUrl,
                    withWelfare = event.withWelfare,
                    withMealVoucher = event.withMealVoucher,
                    withPoints = event.withPoints
                )

            }

            is BnplPaymentEvent.ShowToastMax -> {
                showToast(event.message)
            }

            is BnplPaymentEvent.ShowToastMin -> {
                showToast(event.message)
            }

        }
    }

    /**
     * Draws the pay-now / pay-in-3 tabs. The pager has 2 pages, and initialPage is used only when
     * the pager state is first remembered. After that, tab clicks scroll it.
     */
    @Composable
    override fun BnplComposeContentContainer() {
        val state = bnplViewModel.state.collectAsStateWithLifecycle()


        // Keyed on isLoading, so each change in BNPL loading is mirrored to the payment UI as a
        // discount-loading state.
        LaunchedEffect(state.value.isLoading) {
            viewModel.uiData.emit(PaymentState.DiscountLoading(state.value.isLoading))
        }

        val pagerState = rememberPagerState(
            initialPage = state.value.selectedTabIndex,
            pageCount = { 2 }
        )

        val scope = rememberCoroutineScope()

        CollectEventsWithLifecycle(bnplViewModel.events) { bnplEvent ->
            onBnplEvent(bnplEvent)
        }

        // The BNPL maximum is formatted as money in the state's currency. Tab clicks notify the
        // view model first and then animate the pager to page 0 or 1.
        BnplTabContent(
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.spacing_4),
                vertical = dimensionResource(id = R.dimen.spacing_2)
            ),
            selectedTabIndex = state.value.selectedTabIndex,
            maxValue = state.value.maxValue,
            maxValueBnpl = Money(state.value.maxValueBnpl, state.value.currency).toStringWithDecimalsIfAny(),
            isBnplEnabled = state.value.isBnplPaymentEnabled,
            onPayNowClicked = {
                bnplViewModel.onUser(BnplPaymentAction.PayNowClicked)
                scope.launch {
                    pagerState.animateScrollToPage(0)
                }

            },
            onBnplClicked = {
                bnplViewModel.onUser(BnplPaymentAction.PayWithBnplClicked)
                scope.launch {
                    pagerState.animateScrollToPage(1)
                }
            }
        )
    }

    /**
     * Draws the loyalty section from loyaltyViewModel state and routes its callbacks back to
     * loyalty actions or base handlers.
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
                    end = dimensionResource(R.dimen.spacing_4),
                ),
            useButtonVariant = loyaltyViewModel.useLoyaltyPointsWithButton(),
            onClick = { showDiscoverLoyaltyBottomSheet { setPageData() } },
            onRedeemChanged = { isChecked ->
                if (isChecked) onLoyaltyRedeemToggleChanged()
                loyaltyViewModel.onUser(
                    LoyaltyPaymentAction.RedeemLoyaltyCheckedChange(
                        isChecked,
                        shopId
                    )
                )
            },
            onInfoButtonClicked = {
                onLoyaltyInfoButtonClicked(
                    state.value.multiplier.value,
                    state.value.progressBar.pointsTotal
                )
            },
            onProgressBarClicked = {
                loyaltyViewModel.loyaltyNextLevelEnum?.let { loyaltyNextLevelEnum ->
                    onLoyaltyProgressBarClicked(
                        loyaltyNextLevelEnum,
                        loyaltyViewModel.nextUpperValue()
                    )
                }
            },
            onTooltipShown = { onLoyaltyTooltipShown() },
            onButtonEvent = { event ->
                loyaltyViewModel.onUser(LoyaltyPaymentAction.TrackButtonClicked(event))
            }
        )
    }

    /**
     * Points are allowed only when tab 0 (pay now) is selected at the moment of the call. The
     * store is then fetched by shopId.
     */
    private fun setPageData() {
        loyaltyViewModel.onUser(
            LoyaltyPaymentAction.Init(
                id = shopId,
                canUsePoints = bnplViewModel.state.value.selectedTabIndex == 0
            )
        )
        viewModel.onUser(ChargePaymentAction.GetStoreById(shopId))
    }

    /**
     * Fills the header from the parsed payment data and hides an empty description. loadChargeData
     * later fills any field left empty here.
     */
    private fun setupAppearanceForThisPaymentType() = with(binding) {
        icArrowTitle.setGone()
        title.text = viewModel.paymentData.title
        description.text = viewModel.paymentData.description
        description.show(description.text.isNotEmpty())
        image.loadImage(
            url = viewModel.paymentData.image,
            placeholder = R.drawable.ic_store_front_48,
            roundedImage = true
        )
        setSupportActionBar(toolbar)
    }

    private fun setupBehaviourForPaymentType() {
        super.setupBehaviourForThisPaymentType()
        // Runs after the base setup, so any views it placed in buttonContainer are removed.
        binding.buttonContainer.removeAllViews()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The top-up check is emitted before the initial amount is set from the intent's cents and
        // currency.
        lifecycleScope.launch {
            viewModel.uiAction.emit(PaymentAction.CheckTopUpDetails)
            basePaymentViewModel.setInitialAmount(
                Money(
                    paymentInfoFromIntent.options.amountCent,
                    paymentInfoFromIntent.options.currency
                )
            )
        }
    }

    /**
     * Applies loaded charge data. For any actor whose type is not "CUSTOMER", it stores the
     * merchant id for discounts. Meal voucher and welfare are each enabled only when the profile
     * service is active and the actor payload flag is true.
     */
    override suspend fun loadChargeData(chargeData: ChargeUiModel) {
        if (chargeData.actor?.type != "CUSTOMER") {
            paymentInfoFromIntent.data.merchantIdForDiscount = chargeData.actor?.id
            viewModel.hasMealVoucher = (
                sessionVariables.profile.hasMealVoucherServiceActive() && chargeData.actor?.payload?.mealVoucher == true
            )
            viewModel.hasWelfareBenefit = (
                sessionVariables.profile.hasWelfareFringeServiceActive() && chargeData.actor?.payload?.welfareFringe == true
            )
        }

        with(viewModel) {
            // Each header field from the charge is used only when the intent's payment data left
            // it empty.
            if (paymentData.title.isEmpty()) {
                binding.title.text = chargeData.actor?.name
            }
            if (paymentData.description.isNullOrEmpty()) {
                binding.description.text = chargeData.description
                binding.description.show(binding.description.text.isNotEmpty())
            }

            if (paymentData.image.isNullOrEmpty()) {
                binding.image.loadImage(
                    url = chargeData.actor?.profilePictures?.data?.firstOrNull()?.url,
                    placeholder = R.drawable.ic_store_front_48,
                    roundedImage = true
                )
            }

            // The charge's amount is emitted first, then the initial amount is reset from the
            // intent options, as onPostCreate also does.
            uiAction.emit(PaymentAction.UpdateAmount(chargeData.amountUnit))
            basePaymentViewModel.setInitialAmount(
                Money(
                    paymentInfoFromIntent.options.amountCent,
                    paymentInfoFromIntent.options.currency
                )
            )

            // Wallet info and fund-lock restrictions run after the amount is known.
            setWalletInfo()

            applyFundLockRestrictions()
        }
    }

    /**
     * With a URL, a VIEW intent is started, and a missing handler shows a long toast instead.
     * Without a URL, RESULT_OK is set with the transaction id and requestsSent = true. Closing the
     * screen is left to the caller.
     */
    private fun handleRedirectForCharge(redirectUrl: String?) {
        if (redirectUrl != null) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    this@ChargePaymentActivity,
                    "Callback not found: $redirectUrl",
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        } else {
            Intent().apply {
                putExtra("transactionId", viewModel.transactionId)
                putExtra("requestsSent", true)
            }.let {
                setResult(Activity.RESULT_OK, it)
            }
        }
    }

    /**
     * A redirect always closes the screen without the confirmation dialog.
     */
    override fun redirectTo(redirectUrl: String?) {
        handleRedirectForCharge(redirectUrl)
        customFinish(isSkippingDialog = true)
    }

    override fun handleError(paymentResponse: PaymentResponseUiModel) {
        handlePaymentCancellation(paymentResponse)
    }

    override fun showAutoTopUpWithBalance(
        currentUserBalance: Long,
        currency: String
    ) {
        // Shows a bottom sheet whose subtitle includes the current balance formatted as money in
        // the given currency.
        val dialogBinding = FragmentPaymentNotEnoughBalanceBinding.inflate(LayoutInflater.from(this))
        BottomSheetDialog(this@ChargePaymentActivity).apply {
            setContentView(dialogBinding.root)
            dialogBinding.subtitle.text =
                getString(
                    R.string.payment_bottomsheet_not_enought_wallet_message,
                    Money(
                        currentUserBalance,
                        currency
                    ).toStringWithDecimalsIfAny()
                )

        }.show()
    }

    override fun handleLoyaltyDiscount(
        discountData: PaymentState.StoreDiscount, isFundLock: Boolean
    ) {
        // Forwards the store discount and the fund-lock flag to the loyalty view model.
        loyaltyViewModel.onUser(
            LoyaltyPaymentAction.LoyaltyDiscountFetched(
                discountData.amount,
                discountData.loyalty,
                discountData.amount,
                isFundLock
            )
        )
    }

    override fun onLoyaltyConfettiAnimationComplete() {
        loyaltyViewModel.onUser(LoyaltyPaymentAction.ThunderAnimationShown)
    }

    override suspend fun onAmount(amountBigDecimal: BigDecimal, amount: Long) {
        // A zero amount disables the send button. previousAmount keeps the last value for
        // performAction when points are redeemed.
        binding.paymentButtonSend.isEnabled = amount > 0
        previousAmount = amount
        viewModel.uiAction.emit(PaymentAction.UpdateAmount(amount))
        loyaltyViewModel.onUser(LoyaltyPaymentAction.AmountUpdated(amount, shopId))
        // A null availabilityOverride counts as false for both tag checks.
        checkOverpaymentFeeTag(amount, paymentInfoFromIntent.options.availabilityOverride == true)
        checkFreeTopUpTag(
            amount,
            paymentInfoFromIntent.options.availabilityOverride == true,
            plusViewModel.isPlusPlanActivated.value
        )
    }

    /**
     * Re-runs the free top-up tag check with the new Plus state and the current amount.
     */
    fun onPlusState(state: Boolean) {
        checkFreeTopUpTag(
            amount,
            paymentInfoFromIntent.options.availabilityOverride == true,
            state
        )
    }

    override fun performAction() {
        lifecycleScope.launch {
            // Loyalty counts only when the profile is enabled for the program (null means no) and
            // redeem is on.
            val isLoyaltyCheck = sessionVariables.profile.userEnabledForLoyaltyProgram == true &&
                redeemLoyalty

            // The amount is previousAmount when redeeming, otherwise amount. The redeem object is
            // null unless loyalty counts. BNPL details are sent only under the same condition the
            // send button uses for a preview: tab 1 or dual mode PAY_IN_3.
            viewModel.uiAction.emit(
                PaymentAction.SendPayment(
                    if (isLoyaltyCheck) previousAmount else amount,
                    lastRealLocation,
                    LoyaltyRedeem(redeemEnabled = redeemLoyalty).takeIf { isLoyaltyCheck },
                    BnplDetailsRequestDto(
                        installmentNumber = bnplViewModel.state.value.installmentNumber,
                        termId = bnplViewModel.state.value.termId
                    ).takeIf { bnplViewModel.state.value.selectedTabIndex == 1 || bnplViewModel.state.value.dualButtonPaymentMode == BnplPaymentState.PaymentMode.PAY_IN_3 }
                )
            )
        }
    }

    /**
     * While dual buttons are visible, the progress indicator is the dual buttons' loading state;
     * otherwise the base indicator is used.
     */
    override fun showPayProgress() = when (bnplViewModel.state.value.isDualButtonsLayoutVisible) {
        true -> bnplViewModel.onUser(BnplPaymentAction.DualButtonsLoading(true))
        else -> super.showPayProgress()
    }

    /**
     * Mirrors showPayProgress so the same indicator that was shown gets dismissed.
     */
    override fun dismissPayProgress() = when (bnplViewModel.state.value.isDualButtonsLayoutVisible) {
        true -> bnplViewModel.onUser(BnplPaymentAction.DualButtonsLoading(false))
        else -> super.dismissPayProgress()
    }

    override fun handlePerformedPayment(paymentResponse: PaymentResponseUiModel) {
        super.handlePerformedPayment(paymentResponse)

        analytics.trackPayCharge(paymentResponse)
        // Partial means a requested amount exists and differs. For example, requested 1000 and
        // paid 600 emits isPartial = true with amount 600. A missing currency becomes "EUR".
        sessionVariables.partialPaymentFlow.tryEmit(
            PartialPaymentFlow(
                isPartial = paymentResponse.requestedAmountUnit != null && paymentResponse.amountUnit != paymentResponse.requestedAmountUnit,
                amount = paymentResponse.amountUnit,
                currency = paymentResponse.currency ?: "EUR"
            )
        )
        currentPaymentResponse = paymentResponse
        // Instalments count only above 1, so an instalment number of null or 1 is treated like a
        // single payment.
        val installmentsSelected = viewModel.installmentNumber != null && (viewModel.installmentNumber ?: 0) > 1
        // Points are only shown when they are earned, not redeemed
        val useLoyaltyPoints =
            extraButtons[ExtraButtonType.Loyalty]?.text?.toString()
                ?.takeIf { !(redeemLoyalty && !installmentsSelected) && it.isNotEmpty() }

        loyaltyPoints = useLoyaltyPoints
        // The Plus tag text follows the same rule and is used only when no loyalty text is left.
        val superPlus = ralvivelPlusButton?.binding?.loyaltyTag?.text?.toString()
            ?.takeIf { !(redeemLoyalty && !installmentsSelected) && it.isNotEmpty() }

        // The success screen opens only when the store has loaded. The redirect or result and a
        // dialog-free finish follow in every case.
        viewModel.loadedStore?.let { store ->
            notifyChargeSentPayment(
                loyaltyPoints = loyaltyPoints ?: superPlus,
                store = store,
                transactionId = currentPaymentResponse?.id,
                amount = paymentResponse.amountUnit,
                installmentNumber = viewModel.installmentNumber
            )
        }
        PaymentAnalyticsUtils.clearPaymentAnalyticsData()

        handleRedirectForCharge(viewModel.paymentOptions.redirectUrl)
        customFinish(isSkippingDialog = true)
    }

    /**
     * Opens the success screen without animation. The amount is formatted with the screen's
     * `currency`, not the currency in the payment response.
     */
    private fun notifyChargeSentPayment(
        transactionId: String?,
        loyaltyPoints: String?,
        store: Store,
        amount: Long,
        installmentNumber : Int?,
    ) {
        val amountWithDecimals = Money(amount, currency).toStringWithDecimalsIfAny()
        startActivity(
            StorePaymentSentActivity.newIntent(
                this,
                amountWithDecimals,
                transactionId,
                store,
                loyaltyPoints,
                installmentNumber
            ).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home goes through customFinish, so it shows the decline confirmation. Other items
            // return false when the base does not handle them.
            android.R.id.home -> customFinish()
            else -> if (!super.onOptionsItemSelected(item)) return false
        }
        return true
    }

    /**
     * Only callers passing true reach super.finish. Every other path, including the overridden
     * finish, shows the confirmation dialog instead.
     */
    private fun customFinish(isSkippingDialog: Boolean = false) {
        if (isSkippingDialog) {
            super.finish()
            return
        }
        showAlertDialog()
    }

    override fun finish() {
        // Any finish() call, from this class or elsewhere, is routed to the confirmation dialog.
        customFinish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // No menu is inflated for this screen
        return true
    }

    /**
     * Canceled redirects or sets the result and closes the screen. Approved, Error, Created and
     * Pending show a generic error dialog tagged "ERROR" and keep the screen open.
     */
    override fun handlePaymentCancellation(paymentResponse: PaymentResponseUiModel) {
        when (paymentResponse.state) {
            PaymentUiModelState.Canceled -> {
                handleRedirectForCharge(viewModel.paymentOptions.redirectUrl)
                customFinish(isSkippingDialog = true)
            }
            PaymentUiModelState.Approved,
            PaymentUiModelState.Error,
            PaymentUiModelState.Created,
            PaymentUiModelState.Pending -> {
                ErrorDialogFragment.newInstance(
                    getString(R.string.error_generic),
                    title = getString(R.string.error_generic_title)
                ).show(supportFragmentManager, "ERROR")
            }
        }
    }

    private fun showAlertDialog() {
        // The dialog cannot be dismissed by tapping outside or pressing back. Confirming calls
        // refuseCharge with "DECLINED_BY_PAYER", and this dialog does not close the screen itself.
        MaterialAlertDialogBuilder(this).apply {
            setTitle(R.string.error_generic_title)
            setMessage(R.string.online_payments_cancel_alert_message)
            setPositiveButton(R.string.generic_confirm) { _, _ -> viewModel.refuseCharge("DECLINED_BY_PAYER") }
            setNegativeButton(getString(R.string.generic_cancel)) { dialog, _ -> dialog.dismiss() }
            setCancelable(false)
        }.show()
    }

    companion object {
        /**
         * Wraps the payment info in a bundle under "PAYMENT_INFO", which requires PaymentInfo to
         * be Serializable.
         */
        fun newIntent(
            context: Context,
            paymentInfo: PaymentInfo,
        ): Intent {
            return Intent(context, ChargePaymentActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putSerializable("PAYMENT_INFO", paymentInfo)
                })
            }
        }
    }

    // BNPL
    internal fun onBnplState(state: BnplPaymentState) {
        // Nothing changes unless the profile has the BNPL service. In dual mode, the standard
        // buttons, overpayment text and tab container are hidden, and the max-spend text uses
        // whole units, truncated. Either way, the current amount is pushed back to BNPL.
        if (sessionVariables.profile.hasBnplServiceActive()) {
            if (state.isDualButtonsLayoutVisible) {
                binding.buttons.setGone()
                binding.txtOverpayment.setGone()
                binding.bnplDualButtonsLayout.setVisible()
                binding.bnplComposeContainer.setGone()
                binding.dualMaxSpendInfo.text =
                    getString(R.string.bnpl_payment_dual_buttons_max_spend).format(
                        state.maxValue, Money(state.maxValueBnpl, state.currency).toStringWithDecimals(
                            minDecimals = 0,
                            maxDecimals = 0,
                            truncate = true
                        )
                    )
            } else {
                binding.buttons.setVisible()
                binding.bnplDualButtonsLayout.setGone()
                binding.bnplComposeContainer.setVisible()
            }
            updateBnplMinMaxVisibility(viewModel.paymentUiState.value)
        }
    }

    internal fun onPaymentState(state: NewPaymentState) {
        // Every payment-state emission sends the amount in cents to BNPL, so its min and max
        // checks follow the entered amount.
        updateBnplMinMaxVisibility(state)
    }

    private fun updateBnplMinMaxVisibility(state: NewPaymentState) {
        bnplViewModel.onUser(BnplPaymentAction.AmountChanged(state.amount.toCents()))
    }

    /**
     * Draws the dual pay-in-3 / pay-now buttons, collects BNPL events and mirrors BNPL loading to
     * the payment UI.
     */
    @Composable
    override fun PaymentButtonsLayout() {
        val state = bnplViewModel.state.collectAsStateWithLifecycle()
        val paymentState = basePaymentViewModel.paymentUiState.collectAsStateWithLifecycle()

        CollectEventsWithLifecycle(bnplViewModel.events) { event ->
            onBnplEvent(event)
        }
        LaunchedEffect(state.value.isLoading) {
            viewModel.uiData.emit(PaymentState.DiscountLoading(state.value.isLoading))
        }

        // BNPL is selectable only when it is enabled, the amount is above 0 cents and none of the
        // store-max, min or user-max flags is set. For example, an amount of 0 leaves it
        // unselected.
        val isDualButtonBnplVisible =
            state.value.isBnplPaymentEnabled && paymentState.value.amount.toCents() > 0L && !state.value.dualButtonStoreShowMax && !state.value.dualButtonShowMin && !state.value.dualButtonUserShowMax


        // Pay-in-3 passes the selectable flag and the total to the view model. Pay-now calls the
        // base send handler directly.
        BnplDualButtonsLayout(
            isSelected = isDualButtonBnplVisible,
            amount = paymentState.value.amount.toCents(),
            bnplIcon = painterResource(R.drawable.ic_calendar_line_16),
            payNowIcon = painterResource(R.drawable.ic_arrow_narrow_up_16),
            bnplButtonText = stringResource(R.string.bnpl_tab_pay_in_3),
            isLoading = state.value.dualButtonsLoading,
            payNowButtonText = stringResource(R.string.bnpl_tab_pay_now),
            onBnplPayClicked = { isDualButtonBnplVisible, totalPrice ->
                bnplViewModel.onUser(
                    BnplPaymentAction.OnDualButtonBnplPayClicked(
                        enabledBnpl = isDualButtonBnplVisible,
                        amount = totalPrice
                    )
                )
            },
            onPayNowClicked = {
                btnSendOnClickListener()
            }
        )
    }
    override fun onResume() {
        super.onResume()
        // Re-checks cashback visibility every time the screen resumes.
        checkForCashBackVisibility()
    }
}
