/*
 * Runs a payment to a store. It joins this activity's own payment view model, a loyalty view
 * model, and the inherited bnpl and plus view models, and reacts to their state flows. onCreate
 * registers the payment view model, starts bnpl, picks the payment type, builds the header and
 * send button, and subscribes to the loyalty, plus, bnpl and payment flows. The store is requested
 * again on every resume; when it arrives, storeDownloaded refreshes the header, loyalty, initial
 * amount and bnpl. The performAction and performFundAction overrides launch pay, which emits
 * SendPayment with optional loyalty-redeem and installment details. handlePerformedPayment opens
 * the sent screen, sets RESULT_OK and finishes.
 */
package com.ralvivel.consumer.stores.presentation.payment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.PaymentAnalyticsUtils
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.denominations.DenominationItem
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.models.dto.generics.toDenominationItem
import com.ralvivel.consumer.models.payment.BnplDetailsRequestDto
import com.ralvivel.consumer.models.payment.ExtraButtonType
import com.ralvivel.consumer.models.payment.LoyaltyRedeem
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.stores.PermissionEnum
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.stores.StorePaymentType
import com.ralvivel.consumer.payment.base.BasePaymentActivity
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.consumer.payment.bnpl.BnplPaymentAction
import com.ralvivel.consumer.payment.bnpl.BnplPaymentEvent
import com.ralvivel.consumer.payment.loyalty.LoyaltyPaymentAction
import com.ralvivel.consumer.payment.loyalty.LoyaltyPaymentViewModel
import com.ralvivel.consumer.payment.postpurchase.StorePaymentSentActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.di.DaggerStoresComponent
import com.ralvivel.consumer.views.tooltip.showTextTooltipV2
import com.ralvivel.customer.analytics.models.PaymentCategory
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.customer.appdata.active.formatAddressCitySingleLine
import com.ralvivel.customer.databinding.FragmentContactPaymentNotEnoughBalanceBinding
import com.ralvivel.customer.newpayment.base.PaymentInfoType
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.customer.underage.UnderageUtils
import com.ralvivel.shared.bnpl.ui.bottomsheet.BnplPaymentPreviewBottomSheet
import com.ralvivel.shared.bnpl.ui.composables.BnplDualButtonsLayout
import com.ralvivel.shared.bnpl.ui.composables.BnplTabContent
import com.ralvivel.shared.bnpl.ui.models.BnplPaymentState
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyPaymentContent
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * Store payment screen on top of BasePaymentActivity. It mostly overrides base hooks (amount,
 * store, denominations, progress, payment result) and supplies the bnpl and loyalty Compose
 * containers.
 */
class OldStorePaymentActivity :
    BasePaymentActivity() {

    /**
     * Built with an exception handler bound to this activity. onCreate hands the same instance to
     * the base class through setPaymentViewModel, so base and subclass share one payment state.
     */
    private val viewModel: OldStorePaymentViewModel by viewModels {
        DefaultViewModelFactory(ViewModelExceptionHandler(this), OldStorePaymentViewModel::class.java)
    }

    /**
     * The loyalty view model has its own exception handler. It is fed amount, store and redeem
     * changes from several methods below and is read back through its state flow.
     */
    val loyaltyViewModel: LoyaltyPaymentViewModel by viewModels {
        DefaultViewModelFactory(LoyaltyExceptionHandler(this), LoyaltyPaymentViewModel::class.java)
    }

    /**
     * Set to true by performFundAction and to false by performAction just before pay.
     * showPayProgress and dismissPayProgress read it to skip the base progress UI on the full-fund
     * path.
     */
    private var isFullFund = false
    /**
     * Holds the amount captured when the fund action started; that value is what pay receives.
     */
    private var fullFundAmount = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection fills the members used later (sessionVariables, preferences, analytics,
        // junction and others), so it must run before any of them is touched. If
        // applicationContext is not an App, the cast throws.
        DaggerStoresComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        // Back presses only close the activity; the dispatcher's default handling is replaced.
        onBackPressedDispatcher.addCallback {
            finish()
        }

        // Registers the payment view model with the base class before events are subscribed and
        // before onViewCreated runs.
        setPaymentViewModel(viewModel)

        // Bnpl is initialised before setMaxSpend is given the intent's payment info further down.
        bnplViewModel.onUser(BnplPaymentAction.InitBnpl)

        subscribeToViewModelEvents()
        // viewModel.paymentType is read only after this call, which receives the intent payment
        // info.
        viewModel.onViewCreated(paymentInfoFromIntent)

        // isFundLock is true only when the loaded store is a denominations store; in that case
        // Fundlock overrides the type the view model chose.
        paymentType =
            if (isFundLock) {
                PaymentType.Fundlock
            } else {
                viewModel.paymentType
            }

        bnplViewModel.setMaxSpend(paymentInfoFromIntent)

        // Appearance setup reads viewModel.paymentData and viewModel.store, both available after
        // onViewCreated.
        setupAppearanceForThisPaymentType()
        setupBehaviourForPaymentType()
        setupSendButton()

        // Any result under this key re-evaluates the cashback visibility; the bundle is ignored.
        supportFragmentManager.setFragmentResultListener("BENEFIT_CASHBACK_TAG", this) { _, _ ->
            checkForCashBackVisibility()
        }

        // Only a true GO_FOR_BNPL flag continues the payment. A missing key reads as false, so
        // dismissing without it does nothing.
        supportFragmentManager.setFragmentResultListener("DISMISSED_FRAGMENT", this) { _, bundle ->
            if (bundle.getBoolean("GO_FOR_BNPL")) {
                bnplAnalytics.trackBnplPaymentPayIn3ConfirmButton(amount, maxSpentAmount)
                btnSendOnClickListener()
            }
        }

        // Each flow is collected with the activity lifecycle and routed to its handler.
        // onPaymentState and onBnplState both end in an AmountChanged action for bnpl.
        collectFlowWithLifecycle(loyaltyViewModel.state, ::onLoyaltyPaymentState)
        collectFlowWithLifecycle(plusViewModel.isPlusPlanActivated, ::onPlusState)
        collectFlowWithLifecycle(bnplViewModel.state, ::onBnplState)
        collectFlowWithLifecycle(viewModel.paymentUiState, ::onPaymentState)

        // repeatOnLifecycle re-runs its block every time the activity reaches RESUMED. GetStore is
        // therefore emitted again after returning from any other screen, for example the shop
        // details.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The store whose id comes from the launching intent is requested again.
                viewModel.uiAction.emit(PaymentAction.GetStore(paymentInfoFromIntent.data.id))
            }
        }

        // Wallet info is set here and set again in storeDownloaded once the store arrives.
        setWalletInfo()

        // The max-spend label is shown only to users without an active bnpl service.
        setupOverpayment(
            showMaxSpendLabel = !sessionVariables.profile.hasBnplServiceActive(),
            isStorePayment = true
        )

        checkForCashBackVisibility()
    }

    /**
     * Branch order matters. A pay-in-3 selection (tab 1, or dual mode PAY_IN_3) is checked first
     * and opens a preview for the current amount. For example, dual buttons visible with mode
     * PAY_IN_3 takes the first branch, not the pay-now one. Otherwise, visible dual buttons send
     * the pay-now action, and any other case falls back to the base listener.
     */
    private fun setupSendButton() {
        binding.paymentButtonSend.setOnClickListenerThrottle {
            when {
                bnplViewModel.state.value.selectedTabIndex == 1 ||
                    bnplViewModel.state.value.dualButtonPaymentMode == BnplPaymentState.PaymentMode.PAY_IN_3 -> {
                    bnplViewModel.onUser(BnplPaymentAction.PerformPaymentPreview(amount))
                }

                bnplViewModel.state.value.isDualButtonsLayoutVisible -> {
                    bnplViewModel.onUser(BnplPaymentAction.OnDualButtonPayNowClicked)
                }

                else -> btnSendOnClickListener()
            }
        }
    }

    /**
     * CheckTopUpDetails is emitted once per creation, after onCreate has finished its setup.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        lifecycleScope.launch {
            viewModel.uiAction.emit(PaymentAction.CheckTopUpDetails)
        }
    }

    private fun setupAppearanceForThisPaymentType() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // The header is first filled from the intent payment data; storeDownloaded may later
        // replace it with store fields.
        binding.title.text = viewModel.paymentData.title
        binding.description.text = viewModel.paymentData.description
        // An empty description hides the view instead of leaving a blank line.
        binding.description.show(binding.description.text.isNotEmpty())
        binding.image.loadImage(
            viewModel.paymentData.image,
            R.drawable.ic_store_front_48,
            roundedImage = true
        )

        showMaxOverpayment()

        // Without a store, the title arrow is hidden and no header click handler is set.
        viewModel.store?.let {
            // For a denominations store, denominations already present build the grid right away
            // and relabel the send button. Otherwise the first page is requested with a null
            // cursor, and its result arrives in onDenominationsDownloaded.
            if (it.paymentType == StorePaymentType.DENOMINATIONS) {
                it.denominations?.let { response ->
                    binding.paymentButtonSend.text = getString(R.string.button_fund_lock_title)
                    createDenominationsListView(
                        response.data?.map { it.toDenominationItem() }.orEmpty(),
                        it.id
                    )
                } ?: run {
                    viewModel.loadMore(it.id.orEmpty(), null)
                }
            }

            // The image is dimmed to 0.3 alpha when the current profile is underage-enabled and
            // the store's underage permission is anything but ALLOW. A store with no permissions
            // counts as not ALLOW.
            sessionVariables.profile.current?.let { current ->
                if (current.isEnabledUnderage()) {
                    val underagePermission = it.permissions?.underage
                    if (underagePermission != PermissionEnum.ALLOW) {
                        binding.image.alpha = 0.3f
                    }
                }
            }

            // Tapping the header opens the shop details for the current store.
            setHeaderOnClickListener {
                goToShopDetail(it)
            }
        } ?: run {
            binding.icArrowTitle.setGone()
        }
    }

    /**
     * discountData.amount is passed both as amount and as discountAmount. The fund-lock flag comes
     * from the caller, not from this class's property.
     */
    override fun handleLoyaltyDiscount(discountData: PaymentState.StoreDiscount, isFundLock: Boolean) {
        loyaltyViewModel.onUser(
            LoyaltyPaymentAction.LoyaltyDiscountFetched(
                amount = discountData.amount,
                discount = discountData.loyalty,
                discountAmount = discountData.amount,
                isFundLock = isFundLock,
            ),
        )
    }

    /**
     * Tells the loyalty view model that the thunder animation has been shown.
     */
    override fun onLoyaltyConfettiAnimationComplete() {
        loyaltyViewModel.onUser(LoyaltyPaymentAction.ThunderAnimationShown)
    }

    /**
     * Compose tab bar that switches between paying now and paying with bnpl. Bnpl loading is
     * mirrored into the payment view model as DiscountLoading, and tab taps first notify bnpl and
     * then animate the two-page pager.
     */
    @Composable
    override fun BnplComposeContentContainer() {
        val bnplState by bnplViewModel.state.collectAsStateWithLifecycle()

        // Keyed on isLoading, the effect restarts on each change and emits DiscountLoading(true)
        // or DiscountLoading(false). PaymentButtonsLayout runs the same effect.
        LaunchedEffect(bnplState.isLoading) {
            if (bnplState.isLoading) {
                viewModel.uiData.emit(PaymentState.DiscountLoading(true))
            } else {
                viewModel.uiData.emit(PaymentState.DiscountLoading(false))
            }
        }

        // initialPage is applied only on the first composition. Later tab changes move the pager
        // through animateScrollToPage, not through this value.
        val pagerState = rememberPagerState(
            initialPage = bnplState.selectedTabIndex,
            pageCount = { 2 },
        )
        val coroutineScope = rememberCoroutineScope()

        // Bnpl one-off events are handled by onEvent for as long as this composable is in a
        // started lifecycle.
        CollectEventsWithLifecycle(
            flow = bnplViewModel.events,
            onEvent = ::onEvent,
        )
        BnplTabContent(
            modifier = Modifier.padding(
                vertical = dimensionResource(id = R.dimen.spacing_2),
                horizontal = dimensionResource(id = R.dimen.spacing_4),
            ),
            selectedTabIndex = bnplState.selectedTabIndex,
            maxValue = bnplState.maxValue,
            maxValueBnpl = Money(
                bnplState.maxValueBnpl,
                bnplState.currency,
            ).toStringWithDecimals(
                minDecimals = 0,
                maxDecimals = 0,
            ),
            isBnplEnabled = bnplState.isBnplPaymentEnabled,
            onPayNowClicked = {
                bnplViewModel.onUser(BnplPaymentAction.PayNowClicked)
                coroutineScope.launch {
                    pagerState.animateScrollToPage(0)
                }
            },
            onBnplClicked = {
                bnplViewModel.onUser(BnplPaymentAction.PayWithBnplClicked)
                coroutineScope.launch {
                    pagerState.animateScrollToPage(1)
                }
            },
        )
    }

    /**
     * Dual buttons for paying now or paying in 3. They are driven by bnpl state plus the base
     * amount, and the pay-in-3 choice is reported to bnpl with the amount in cents.
     */
    @Composable
    override fun PaymentButtonsLayout() {
        val bnplState by bnplViewModel.state.collectAsStateWithLifecycle()
        val baseState by basePaymentViewModel.paymentUiState.collectAsStateWithLifecycle()
        CollectEventsWithLifecycle(
            flow = bnplViewModel.events,
            onEvent = ::onEvent,
        )
        LaunchedEffect(bnplState.isLoading) {
            if (bnplState.isLoading) {
                viewModel.uiData.emit(PaymentState.DiscountLoading(true))
            } else {
                viewModel.uiData.emit(PaymentState.DiscountLoading(false))
            }
        }

        // Pay-in-3 is selectable only when bnpl is enabled, the amount is above zero cents, and
        // none of the store-max, min or user-max flags is set. For example, an amount of 0 cents
        // disables it whatever the flags are.
        val isEnabled =
            bnplState.isBnplPaymentEnabled &&
                baseState.amount.toCents() > 0 &&
                !bnplState.dualButtonStoreShowMax &&
                !bnplState.dualButtonShowMin &&
                !bnplState.dualButtonUserShowMax

        BnplDualButtonsLayout(
            isSelected = isEnabled,
            amount = baseState.amount.toCents(),
            bnplIcon = painterResource(id = R.drawable.ic_calendar_line_16),
            payNowIcon = painterResource(
                id = R.drawable.ic_arrow_narrow_up_16,
            ),
            bnplButtonText = stringResource(id = R.string.bnpl_tab_pay_in_3),
            isLoading = bnplState.dualButtonsLoading,
            payNowButtonText = stringResource(id = R.string.bnpl_tab_pay_now),
            onBnplPayClicked = { isChecked, amountCents ->
                bnplViewModel.onUser(
                    BnplPaymentAction.OnDualButtonBnplPayClicked(
                        isChecked,
                        amountCents,
                    ),
                )
            },
            onPayNowClicked = {
                bnplViewModel.onUser(BnplPaymentAction.OnDualButtonPayNowClicked)
            },
        )
    }

    /**
     * Routes bnpl events to UI actions and to loyalty and payment updates.
     */
    private fun onEvent(event: BnplPaymentEvent) {
        when (event) {
            is BnplPaymentEvent.ShowToast -> {
                showToast(event.title?.let(this::getString))
            }

            // Choosing bnpl may show the wallet tooltip, then tells loyalty that bnpl is selected
            // for the current amount, then updates the payment options.
            BnplPaymentEvent.UpdatePaymentOptionsForBnpl -> {
                showBalanceWalletWarningTooltip()
                loyaltyViewModel.onUser(
                    LoyaltyPaymentAction.UpdateLoyaltyForBnpl(
                        isBnplSelected = true,
                        amount = amount,
                    ),
                )
                updatePaymentForBnpl()
            }

            // Choosing pay-now first unchecks loyalty redemption for this store, then tells
            // loyalty that bnpl is off, then updates the payment options.
            BnplPaymentEvent.UpdatePaymentOptionsForPayNow -> {
                loyaltyViewModel.onUser(
                    LoyaltyPaymentAction.RedeemLoyaltyCheckedChange(
                        checked = false,
                        shopId = viewModel.store?.id.orEmpty(),
                    ),
                )
                loyaltyViewModel.onUser(
                    LoyaltyPaymentAction.UpdateLoyaltyForBnpl(
                        isBnplSelected = false,
                        amount = amount,
                    ),
                )
                updatePaymentForPayNow()
            }

            is BnplPaymentEvent.ShowBnlPaymentPreviewBottomSheet -> {
                BnplPaymentPreviewBottomSheet().show(
                    supportFragmentManager,
                    installmentData = event.installmentData,
                    termsUrl = event.termsUrl,
                    policyUrl = event.policyUrl,
                )
            }

            is BnplPaymentEvent.ShowLoading -> {
                // Bnpl loading is shown on the main send button.
                binding.paymentButtonSend.setLoading(isLoading = event.show)
            }

            // The preview carries the current redeem choice and the wallet in use. MEAL_VOUCHER
            // sets withMealVoucher, WELFARE_FRINGE sets withWelfare, and any other wallet leaves
            // both false.
            BnplPaymentEvent.DualButtonBnplClicked -> {
                bnplViewModel.onUser(
                    BnplPaymentAction.PerformOnDualButtonPaymentPreview(
                        amount = amount,
                        withPoints = loyaltyViewModel.state.value.redeem.checked,
                        withMealVoucher = basePaymentViewModel.wallet == PrimaryWalletType.MEAL_VOUCHER,
                        withWelfare = basePaymentViewModel.wallet == PrimaryWalletType.WELFARE_FRINGE,
                    ),
                )
            }

            is BnplPaymentEvent.DualButtonPayNowClicked -> {
                // Pay-now from the dual buttons follows the same path as a plain send tap.
                btnSendOnClickListener()
            }

            is BnplPaymentEvent.ShowBnlPaymentDualButtonPreviewBottomSheet -> {
                BnplPaymentPreviewBottomSheet().show(
                    supportFragmentManager,
                    installmentData = event.installmentData,
                    termsUrl = event.termsUrl,
                    policyUrl = event.policyUrl,
                    withPoints = event.withPoints,
                    withMealVoucher = event.withMealVoucher,
                    withWelfare = event.withWelfare,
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
     * The tooltip appears at most once. It shows only when the flag is unset and the wallet is not
     * E_MONEY, but the flag is set either way, so a first visit with E_MONEY also stops it from
     * showing later.
     */
    private fun showBalanceWalletWarningTooltip() {
        if (!preferences.paymentWarningShow &&
            viewModel.wallet != PrimaryWalletType.E_MONEY
        ) {
            binding.walletInUse.showTextTooltipV2(
                this@OldStorePaymentActivity,
                getString(R.string.bnpl_preferred_wallet_tooltip),
            )
        }
        preferences.paymentWarningShow = true
    }

    /**
     * Compose loyalty section; callbacks are forwarded to the loyalty view model or to base-class
     * handlers.
     */
    @Composable
    override fun LoyaltyComposeContentContainer() {
        val state by loyaltyViewModel.state.collectAsStateWithLifecycle()
        LoyaltyPaymentContent(
            state = state,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.spacing_4),
                    top = dimensionResource(id = R.dimen.spacing_2),
                    end = dimensionResource(id = R.dimen.spacing_4),
                ),
            useButtonVariant = loyaltyViewModel.useLoyaltyPointsWithButton(),
            onClick = {
                showDiscoverLoyaltyBottomSheet {
                    // After the discover-loyalty sheet completes, the payment is set up again from
                    // the intent data.
                    viewModel.onViewCreated(paymentInfoFromIntent)
                }
            },
            onRedeemChanged = { isChecked ->
                if (isChecked) {
                    // Only checking the toggle calls onLoyaltyRedeemToggleChanged; both checking
                    // and unchecking are forwarded to loyalty.
                    onLoyaltyRedeemToggleChanged()
                }

                loyaltyViewModel.onUser(
                    LoyaltyPaymentAction.RedeemLoyaltyCheckedChange(
                        checked = isChecked,
                        shopId = viewModel.store?.id.orEmpty(),
                    ),
                )
            },
            onInfoButtonClicked = {
                onLoyaltyInfoButtonClicked(
                    if (isFundLock) null else state.multiplier.value,
                    state.progressBar.pointsTotal,
                )
            },
            onProgressBarClicked = {
                loyaltyViewModel.loyaltyNextLevelEnum?.let { nextLevel ->
                    onLoyaltyProgressBarClicked(nextLevel, loyaltyViewModel.nextUpperValue())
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
     * Opens shop details for the store. showSendMoney is false only for SHOP_DETAILS_NO_PAY
     * stores, and OPENED_FROM_PAYMENT marks where the screen was opened from.
     */
    private fun goToShopDetail(storeItem: Store) {
        analytics.trackPaymentInfoTapped(PaymentInfoType.STORE)
        analytics.trackShopDetails()
        val intent = junction.store.details
        intent.putExtra("STORE", storeItem)
        intent.putExtra(
            "showSendMoney",
            storeItem.paymentType != StorePaymentType.SHOP_DETAILS_NO_PAY,
        )
        intent.putExtra("OPENED_FROM_PAYMENT", true)
        startActivity(intent)
    }

    /**
     * Rebuilds the denominations grid from scratch on every call, clearing the calculator
     * container first. Each downloaded page therefore replaces the previous RecyclerView with a
     * new one that shares the same adapter.
     */
    private fun createDenominationsListView(denominationsList: List<DenominationItem>, storeId: String?) {
        binding.calculatorContainer.removeAllViews()

        // The view model prepares the grid rows from a mutable copy, so the caller's list is not
        // handed over directly.
        val denominations = viewModel.getDataForDenominationsGrid(denominationsList.toMutableList())
        denominationAdapter.submitList(denominations)

        val recyclerView = RecyclerView(this).apply {
            id = View.generateViewId()
            layoutParams =
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .apply {
                        marginStart = 8.dp
                        marginEnd = 8.dp
                    }

            // Two columns: an extra-button row spans 2 and fills the row, a denomination spans 1
            // and fills half, and any other view type also spans 1.
            layoutManager = GridLayoutManager(this@OldStorePaymentActivity, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // The extra button row takes the whole width of the grid
                        return when (denominationAdapter.getItemViewType(position)) {
                            com.ralvivel.customer.R.layout.item_denominations_extra_button -> 2
                            com.ralvivel.customer.R.layout.item_denomination -> 1
                            else -> 1
                        }
                    }
                }
            }

            adapter = denominationAdapter
        }

        // Paging continues only while the view model reports more items and a store id exists,
        // using its startingAfter cursor. The callback is reassigned on each rebuild.
        denominationAdapter.loadMore = {
            if (viewModel.hasMore && storeId != null) {
                viewModel.loadMore(storeId, viewModel.startingAfter)
            }
        }

        binding.calculatorContainer.addView(recyclerView)
    }

    /**
     * Each store field falls back to the intent payment data when null. Loyalty starts with its
     * flag true only outside fund lock and on tab 0. Every call resets the base amount to the
     * intent's amountCent and currency, then notifies bnpl and refreshes wallet info.
     */
    override fun storeDownloaded(store: Store) {
        binding.title.text = store.name ?: viewModel.paymentData.title
        binding.description.text = store.formatAddressCitySingleLine(this) ?: viewModel.paymentData.description
        // Visibility is recomputed from the same fallback chain, so an address-less store without
        // intent description hides the line.
        binding.description.show(
            !(store.formatAddressCitySingleLine(this) ?: viewModel.paymentData.description).isNullOrEmpty()
        )
        binding.image.loadImage(
            store.imageUrl ?: viewModel.paymentData.image,
            R.drawable.ic_store_front_48,
            roundedImage = true,
        )
        loyaltyViewModel.onUser(
            LoyaltyPaymentAction.Init(
                store.id.orEmpty(),
                store.loyalty,
                !isFundLock && bnplViewModel.state.value.selectedTabIndex == 0,
            ),
        )
        basePaymentViewModel.setInitialAmount(
            Money(
                paymentInfoFromIntent.options.amountCent,
                paymentInfoFromIntent.options.currency,
            ),
        )

        bnplViewModel.onUser(BnplPaymentAction.StoreDownloaded(store))
        setWalletInfo()
    }

    /**
     * Runs the base behaviour setup and the cashback check, then empties buttonContainer.
     */
    private fun setupBehaviourForPaymentType() {
        super.setupBehaviourForThisPaymentType()
        checkForCashBackVisibility()

        binding.buttonContainer.removeAllViews()
    }

    /**
     * Redemption applies only when the user is in the loyalty program and redeemLoyalty is set. In
     * that case previousAmount, the last value from onAmount, is sent instead of the argument.
     * Installment details are attached only for tab 1 or dual mode PAY_IN_3; otherwise
     * bnplDetailsRequest is null.
     */
    private suspend fun pay(amount: Long) {
        val isRedeemingLoyalty = sessionVariables.profile.userEnabledForLoyaltyProgram && redeemLoyalty
        viewModel.uiAction.emit(
            PaymentAction.SendPayment(
                amount = if (isRedeemingLoyalty) previousAmount else amount,
                location = lastRealLocation,
                loyaltyRedeem = if (isRedeemingLoyalty) LoyaltyRedeem(redeemLoyalty) else null,
                bnplDetailsRequest =
                    if (bnplViewModel.state.value.selectedTabIndex == 1 ||
                        bnplViewModel.state.value.dualButtonPaymentMode == BnplPaymentState.PaymentMode.PAY_IN_3
                    ) {
                        BnplDetailsRequestDto(
                            installmentNumber = bnplViewModel.state.value.installmentNumber,
                            termId = bnplViewModel.state.value.termId,
                        )
                    } else {
                        null
                    },
            ),
        )
    }

    /**
     * Called with each amount change. The send button is enabled only above zero. The amount is
     * stored for pay and forwarded to payment and loyalty. A null availabilityOverride counts as
     * false for both the overpayment and the free top-up checks.
     */
    override suspend fun onAmount(amountBigDecimal: BigDecimal, amount: Long) {
        binding.paymentButtonSend.isEnabled = amount > 0
        previousAmount = amount
        viewModel.uiAction.emit(PaymentAction.UpdateAmount(amount))
        loyaltyViewModel.onUser(LoyaltyPaymentAction.AmountUpdated(amount, viewModel.store?.id.orEmpty()))

        checkOverpaymentFeeTag(amount, paymentInfoFromIntent.options.availabilityOverride == true)
        checkFreeTopUpTag(
            amount = amount,
            availabilityOverrideForBusinessUp = paymentInfoFromIntent.options.availabilityOverride == true,
            isPlus = plusViewModel.isPlusPlanActivated.value,
        )
    }

    /**
     * Re-checks the free top-up tag with the current amount whenever the plus activation flag
     * changes.
     */
    fun onPlusState(
        state: Boolean,
    ) {
        checkFreeTopUpTag(
            amount = amount,
            availabilityOverrideForBusinessUp = paymentInfoFromIntent.options.availabilityOverride == true,
            isPlus = state,
        )
    }

    /**
     * Does nothing without an active bnpl service. Visible dual buttons replace the standard
     * buttons, the overpayment text and the compose tabs, and show the max-spend line. Otherwise
     * the standard buttons and compose tabs come back. Either way bnpl then receives the current
     * amount.
     */
    fun onBnplState(
        state: BnplPaymentState,
    ) {
        if (sessionVariables.profile.hasBnplServiceActive()) {
            if (state.isDualButtonsLayoutVisible) {
                binding.buttons.setGone()
                binding.txtOverpayment.setGone()

                binding.bnplDualButtonsLayout.setVisible()
                binding.bnplComposeContainer.setGone()

                binding.dualMaxSpendInfo.text =
                    String.format(
                        getString(R.string.bnpl_payment_dual_buttons_max_spend),
                        state.maxValue,
                        Money(
                            state.maxValueBnpl,
                            state.currency,
                        ).toStringWithDecimals(
                            minDecimals = 0,
                            maxDecimals = 0,
                        ),
                    )
            } else {
                binding.buttons.setVisible()

                binding.bnplDualButtonsLayout.setGone()
                binding.bnplComposeContainer.setVisible()
            }
            updateBnplMinMaxVisibility(viewModel.paymentUiState.value)
        }
    }

    /**
     * Every payment state emission pushes its amount to bnpl.
     */
    fun onPaymentState(newPaymentState: NewPaymentState) {
        updateBnplMinMaxVisibility(newPaymentState)
    }

    /**
     * The amount is sent to bnpl in cents so it can recompute its min/max flags.
     */
    private fun updateBnplMinMaxVisibility(state: NewPaymentState) {
        bnplViewModel.onUser(
            BnplPaymentAction.AmountChanged(
                state.amount.toCents(),
            ),
        )
    }

    /**
     * Normal payment path; clears isFullFund first. When the store has permissions that forbid
     * underage users, an error dialog is shown and nothing is paid. With no store or no
     * permissions, payment goes ahead directly.
     */
    override fun performAction() {
        lifecycleScope.launch {
            isFullFund = false
            viewModel.store?.permissions?.let { permissions ->
                if (UnderageUtils(this@OldStorePaymentActivity).isStoreForbiddenForUnderage(permissions)) {
                    ErrorDialogFragment.newInstance(getString(R.string.payment_underage_recipient_not_enabled_alert_message), "none")
                        .show(supportFragmentManager, "ERROR")
                } else {
                    pay(amount)
                }
            } ?: pay(amount)
        }
    }

    /**
     * Full-fund path; marks isFullFund so the progress overrides skip the base UI, then pays the
     * captured amount.
     */
    override fun performFundAction() {
        lifecycleScope.launch {
            isFullFund = true
            fullFundAmount = amount
            pay(fullFundAmount)
        }
    }

    /**
     * With the dual buttons visible, only their loading state changes. On the full-fund path no
     * progress is shown here.
     */
    override fun showPayProgress() {
        if (bnplViewModel.state.value.isDualButtonsLayoutVisible) {
            bnplViewModel.onUser(
                BnplPaymentAction.DualButtonsLoading(true),
            )
            return
        }
        if (!isFullFund) {
            super.showPayProgress()
        }
    }

    /**
     * Mirrors showPayProgress. The full-fund path only hides the animated loading dialog instead
     * of using the base dismissal.
     */
    override fun dismissPayProgress() {
        if (bnplViewModel.state.value.isDualButtonsLayoutVisible) {
            bnplViewModel.onUser(
                BnplPaymentAction.DualButtonsLoading(false),
            )
            return
        }
        if (isFullFund) {
            binding.animatedLoadingDialog.setGone()
        } else {
            super.dismissPayProgress()
        }
    }

    /**
     * isFirst is not used; every page rebuilds the grid with the list it receives.
     */
    override fun onDenominationsDownloaded(genericListResponse: List<DenominationItem>, isFirst: Boolean) {
        createDenominationsListView(genericListResponse, viewModel.store?.id)
    }

    /**
     * The base handling runs first, then analytics, and the shared payment analytics data is
     * cleared only after trackPaymentCompleted has used it.
     */
    override fun handlePerformedPayment(paymentResponse: PaymentResponseUiModel) {
        super.handlePerformedPayment(paymentResponse)

        analytics.trackPayment(paymentResponse, PaymentCategory.C2B)
        analytics.trackPaymentCompleted(PaymentAnalyticsUtils.paymentAnalytics)

        // A payment counts as pay-in-3 only when installmentNumber is above 1. For example, null
        // or 1 gives false and 3 gives true.
        val isPayIn3PaymentAttempt =
            viewModel.installmentNumber != null && (viewModel.installmentNumber ?: 0) > 1

        // Loyalty messages are dropped when points are redeemed, unless paying in installments
        var loyaltyMessage =
            (extraButtons[ExtraButtonType.Loyalty] as? TextView)?.text?.toString()
        // The text of the loyalty extra button, if that view is a TextView, becomes the message.
        if (loyaltyMessage.isNullOrEmpty() || (redeemLoyalty && !isPayIn3PaymentAttempt)) {
            loyaltyMessage = null
        }
        var loyaltyPlusMessage = ralvivelPlusButton?.binding?.loyaltyTag?.text?.toString()
        // The plus loyalty tag follows the same rule. It is used only when the regular loyalty
        // message is null.
        if ((loyaltyPlusMessage.isNullOrEmpty()) || (redeemLoyalty && !isPayIn3PaymentAttempt)) {
            loyaltyPlusMessage = null
        }

        notifyStoreSentPayment(paymentResponse.amountUnit, paymentResponse.id, loyaltyMessage ?: loyaltyPlusMessage, viewModel.installmentNumber)
        PaymentAnalyticsUtils.clearPaymentAnalyticsData()

        // The caller receives the transaction id and requestsSent=true with RESULT_OK, and the
        // screen closes right after the sent screen is started.
        val resultData = Intent()
        resultData.putExtra("transactionId", viewModel.transactionId)
        resultData.putExtra("requestsSent", true)
        setResult(RESULT_OK, resultData)
        finish()
    }

    /**
     * Starts the sent screen only when a store is loaded; without one nothing opens. The amount is
     * formatted with this activity's currency, and the launch is not animated.
     */
    fun notifyStoreSentPayment(amount: Long, transactionId: String?, loyaltyPoints: String?, installmentNumber: Int?) {
        viewModel.store?.let {
            startActivity(
                StorePaymentSentActivity.newIntent(
                    context = this,
                    amount = Money(amount, currencyCode = currency).toStringWithDecimalsIfAny(),
                    transactionId = transactionId,
                    store = it,
                    loyaltyPoints = loyaltyPoints,
                    installmentNumber = installmentNumber,
                ).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION),
            )
        }
    }

    /**
     * Bottom sheet comparing the payment amount with the user's balance in the given currency. The
     * instant top-up button dismisses the sheet first, then opens add-money with an InstantTopUp
     * PaymentInfo for the current user as contact.
     */
    override fun showAutoTopUpWithBalance(currentUserBalance: Long, currency: String) {
        val view = FragmentContactPaymentNotEnoughBalanceBinding.inflate(LayoutInflater.from(this))

        val dialog = BottomSheetDialog(this).apply {
            setContentView(view.root)
        }

        with(view) {
            subtitle.text = getString(
                R.string.negative_balance_info_message_v2,
                Money(amount, currency).toStringWithDecimalsIfAny(),
                Money(currentUserBalance, currency).toStringWithDecimalsIfAny(),
            )
            instantTopUp.setOnClickListener {
                dialog.dismiss()
                val intent = junction.budget.addMoney
                intent.putExtra(
                    "PAYMENT_INFO",
                    PaymentInfo(
                        type = PaymentType.InstantTopUp,
                        options = PaymentOptions(),
                        data = PaymentData(
                            id = sessionVariables.profile.current?.id.orEmpty(),
                            title = getString(R.string.generic_instant_topup),
                            description = getString(R.string.instant_top_up_text),
                            dataObject = sessionVariables.profile.getCurrentUserAsContact(),
                        ),
                    ),
                )
                startActivity(intent)
            }
            dialog.show()
        }
    }

    /**
     * True only when the loaded store uses denominations; with no store yet it is false.
     */
    override val isFundLock: Boolean
        get() = viewModel.store?.paymentType == StorePaymentType.DENOMINATIONS

    /**
     * Both checks are overridden to always return true for store payments.
     */
    override fun checkForBalance(): Boolean {
        return true
    }

    override fun checkForSavings(): Boolean {
        return true
    }
}
