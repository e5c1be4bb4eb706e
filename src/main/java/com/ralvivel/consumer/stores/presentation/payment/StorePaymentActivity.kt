/*
 * Runs the store payment screen: it builds the store payment view model and injects dependencies,
 * listens for fragment results, and hosts a Compose tree that adds loyalty, BNPL and Plus view
 * models. Events from the store and BNPL view models are collected in two composable handlers.
 * Each event becomes a dialog, a bottom sheet, a navigation, or an action relayed to another view
 * model. State crosses these paths in two places. The BNPL details are stored through
 * SetBnplDetails before the preview sheet opens and are read back when that sheet reports
 * confirmation. An operation that needs a PIN is held until the PIN screen returns. A successful
 * or pending payment sets RESULT_OK with the transaction id and finishes the activity.
 */
package com.ralvivel.consumer.stores.presentation.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvivel.consumer.models.payment.LoyaltyRedeem
import com.ralvivel.consumer.payment.satispayplus.PlusViewModel
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.extensions.vibrateForError
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.stores.StorePaymentType
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.bnpl.BnplPaymentAction
import com.ralvivel.consumer.payment.bnpl.BnplPaymentEvent
import com.ralvivel.consumer.payment.bnpl.BnplPaymentViewModel
import com.ralvivel.consumer.payment.loyalty.LoyaltyPaymentAction
import com.ralvivel.consumer.payment.loyalty.LoyaltyPaymentViewModel
import com.ralvivel.consumer.payment.postpurchase.StorePaymentSentActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.di.DaggerStoresComponent
import com.ralvivel.consumer.stores.presentation.payment.models.StorePaymentAction
import com.ralvivel.consumer.stores.presentation.payment.models.StorePaymentEvent
import com.ralvivel.consumer.stores.presentation.payment.models.StorePaymentState
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.customer.auth.checkpin.PinType
import com.ralvivel.customer.benefit.BenefitInfoBottomSheetFragment
import com.ralvivel.customer.databinding.FragmentContactPaymentNotEnoughBalanceBinding
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.shared.bnpl.ui.bottomsheet.BnplPaymentPreviewBottomSheet
import com.ralvivel.shared.bnpl.ui.bottomsheet.PaymentOptionsInfoBottomSheet
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType

/**
 * Hosts the payment flow and turns view model events into UI. StorePaymentContent reaches this
 * activity's view model and its two event handlers through the activity reference.
 */
class StorePaymentActivity : BaseActivity() {

    /**
     * Public because StorePaymentContent reads it. The factory pairs the view model class with an
     * exception handler bound to this activity.
     */
    val viewModel: StorePaymentViewModel by viewModels {
        DefaultViewModelFactory(
            StorePaymentViewModelExceptionHandler(this),
            StorePaymentViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs after super.onCreate and before the listeners and composition are set up,
        // so any member it fills is in place when they first run.
        DaggerStoresComponent.factory().create((applicationContext as App).appComponent).inject(this)

        // Both listeners use this activity as lifecycle owner and are registered again in every
        // onCreate, so a recreated activity gets fresh listeners for the same result keys.
        setupWalletSelectionListener()
        setupBnplPreviewConfirmationListener()

        setContent {
            SatisTheme {
                StorePaymentContent(activity = this@StorePaymentActivity)
            }
        }
    }

    /**
     * Turns a "WALLET_CHANGED" fragment result into a WalletSelected action, reading the wallet
     * under "WALLET".
     */
    private fun setupWalletSelectionListener() {
        supportFragmentManager.setFragmentResultListener(
            "WALLET_CHANGED",
            this
        ) { _, bundle ->
            val wallet =
                bundle.getSerializableSafe("WALLET", PrimaryWalletType::class.java)
            // A bundle without a usable wallet yields null, and nothing is sent.
            if (wallet != null) {
                viewModel.onUser(StorePaymentAction.WalletSelected(wallet))
            }
        }
    }

    /**
     * Sends the BNPL payment when the preview sheet reports "DISMISSED_FRAGMENT" with GO_FOR_BNPL
     * true. A false or missing flag does nothing.
     */
    private fun setupBnplPreviewConfirmationListener() {
        supportFragmentManager.setFragmentResultListener(
            "DISMISSED_FRAGMENT",
            this
        ) { _, bundle ->
            if (bundle.getBoolean("GO_FOR_BNPL")) {
                // The cast requires the current payment state to be a NewPaymentState. Any other
                // type throws ClassCastException here.
                val paymentState = viewModel.paymentUiState.value as NewPaymentState
                val amountInCents = paymentState.amount.toCents()
                // The loyalty redeem is always null on this path, unlike the pay-now path in
                // StorePaymentContent. bnplDetailsRequest is whatever SetBnplDetails stored when
                // the preview was opened.
                viewModel.onUser(
                    StorePaymentAction.SendPayment(
                        amount = amountInCents,
                        location = viewModel.lastRealLocation,
                        loyaltyRedeem = null,
                        bnplDetailsRequest = viewModel.bnplDetailsRequest
                    )
                )
            }
        }
    }

    /**
     * Maps each BNPL event to a sheet, a toast, a relayed action or the onPay callback. Actions
     * that need the amount read it in cents from the store view model's payment state at the
     * moment the event arrives.
     */
    @Composable
    fun BnplEventHandler(
        bnplViewModel: BnplPaymentViewModel,
        loyaltyViewModel: LoyaltyPaymentViewModel,
        onPay: () -> Unit
    ) {
        CollectEventsWithLifecycle(
            flow = bnplViewModel.events,
            onEvent = { event ->
                when (event) {
                    is BnplPaymentEvent.ShowBnlPaymentPreviewBottomSheet -> {
                        // The installment and term are stored before the preview opens, so that
                        // confirming it later in setupBnplPreviewConfirmationListener finds them
                        // in viewModel.bnplDetailsRequest. They are read from the view model's state
                        // now: this handler is the one of the first composition, whose bnplState has neither.
                        viewModel.onUser(
                            StorePaymentAction.SetBnplDetails(
                                installmentNumber = bnplViewModel.state.value.installmentNumber,
                                termId = bnplViewModel.state.value.termId
                            )
                        )
                        BnplPaymentPreviewBottomSheet().show(supportFragmentManager, event.installmentData, event.termsUrl, event.policyUrl)
                    }

                    is BnplPaymentEvent.ShowBnlPaymentDualButtonPreviewBottomSheet -> {
                        // Same storing step as the case above, for the dual-button variant of the
                        // preview.
                        viewModel.onUser(
                            StorePaymentAction.SetBnplDetails(
                                installmentNumber = bnplViewModel.state.value.installmentNumber,
                                termId = bnplViewModel.state.value.termId
                            )
                        )
                        // This variant shows the sheet by tag only, with no installment data or
                        // links, unlike the single-button case.
                        BnplPaymentPreviewBottomSheet().show(supportFragmentManager, "BnplPaymentPreviewBottomSheet")
                    }

                    is BnplPaymentEvent.ShowToast -> showToast(event.title?.let { getString(it) })
                    BnplPaymentEvent.UpdatePaymentOptionsForBnpl -> {
                        // Switching to BNPL tells the loyalty view model the mode and the current
                        // amount in cents.
                        loyaltyViewModel.onUser(LoyaltyPaymentAction.UpdateLoyaltyForBnpl(true, viewModel.paymentUiState.value.amount.toCents()))
                    }
                    BnplPaymentEvent.UpdatePaymentOptionsForPayNow -> {
                        // Going back to pay-now first unchecks the loyalty redeem for the current
                        // store, or for an empty id when no store is loaded. Only then does it
                        // switch the loyalty mode off. This way the redeem is already cleared when
                        // the mode changes.
                        loyaltyViewModel.onUser(
                            LoyaltyPaymentAction.RedeemLoyaltyCheckedChange(
                                false,
                                viewModel.uiState.value.store?.id ?: ""
                            )
                        )
                        loyaltyViewModel.onUser(LoyaltyPaymentAction.UpdateLoyaltyForBnpl(false, viewModel.paymentUiState.value.amount.toCents()))
                    }

                    is BnplPaymentEvent.ShowLoading -> {}
                    is BnplPaymentEvent.DualButtonBnplClicked -> {
                        // The preview flags come from the current redeem toggle and the selected
                        // wallet. Any other wallet leaves both wallet flags false, and only one of
                        // them can be true at a time.
                        val loyaltyChecked = loyaltyViewModel.state.value.redeem.checked
                        val isWelfare = viewModel.wallet == PrimaryWalletType.WELFARE_FRINGE
                        val isVoucher = viewModel.wallet == PrimaryWalletType.MEAL_VOUCHER

                        bnplViewModel.onUser(
                            BnplPaymentAction.PerformOnDualButtonPaymentPreview(
                                amount = viewModel.paymentUiState.value.amount.toCents(),
                                withPoints = loyaltyChecked,
                                withMealVoucher = isVoucher,
                                withWelfare = isWelfare
                            )
                        )
                    }
                    is BnplPaymentEvent.DualButtonPayNowClicked -> onPay()
                    is BnplPaymentEvent.ShowToastMax -> showToast(event.message)
                    is BnplPaymentEvent.ShowToastMin -> showToast(event.message)
                }
            }
        )
    }

    /**
     * Translates store payment events into navigation, dialogs and actions relayed to the loyalty
     * and BNPL view models, and replays payments that needed a PIN.
     */
    @Suppress("LongMethod")
    @Composable
    fun StorePaymentEventHandler(
        storePaymentViewModel: StorePaymentViewModel,
        loyaltyViewModel: LoyaltyPaymentViewModel,
        bnplViewModel: BnplPaymentViewModel
    ) {
        // The operation waiting for PIN confirmation. It is set just before the PIN screen is
        // launched and cleared after every result, whether it succeeded or not.
        val paymentOperationRequiresAuth = remember { mutableStateOf<PaymentAction?>(null) }

        // When the PIN check returns RESULT_OK, only a pending SendPayment is replayed, with its
        // original amount, location, redeem and BNPL details. Other operation types and cancelled
        // results are dropped.
        val requiredAuthLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    when (val paymentAction = paymentOperationRequiresAuth.value) {
                        is PaymentAction.SendPayment -> storePaymentViewModel.onUser(
                            StorePaymentAction.SendPayment(
                                amount = paymentAction.amount,
                                location = paymentAction.location,
                                loyaltyRedeem = paymentAction.loyaltyRedeem,
                                bnplDetailsRequest = paymentAction.bnplDetailsRequest
                            )
                        )
                        else -> {
                            // NO-OP
                        }
                    }
                }
                paymentOperationRequiresAuth.value = null
            }
        )

        CollectEventsWithLifecycle(
            flow = storePaymentViewModel.events,
            onEvent = { event ->
                when (event) {
                    is StorePaymentEvent.NavigateToStoreDetails -> navigateToStoreDetails(event.store)

                    is StorePaymentEvent.PaymentSuccess -> {
                        // Every event that ends or interrupts a payment first turns off the
                        // dual-button loading state that onPay switched on. Without this, the
                        // buttons would stay loading.
                        bnplViewModel.onUser(BnplPaymentAction.DualButtonsLoading(false))
                        // The store comes from the current UI state. If it is null,
                        // handlePaymentSuccess skips the sent screen but still finishes.
                        handlePaymentSuccess(
                            paymentResponse = event.response,
                            store = (storePaymentViewModel.uiState.value as StorePaymentState).store,
                            installmentNumber = storePaymentViewModel.installmentNumber,
                            loyaltyPoints = getLoyaltyPointsForSuccess(loyaltyViewModel)
                        )
                    }
                    is StorePaymentEvent.PaymentPending -> {
                        bnplViewModel.onUser(BnplPaymentAction.DualButtonsLoading(false))
                        // A pending payment takes the same route as a success.
                        handlePaymentSuccess(
                            paymentResponse = event.response,
                            store = (storePaymentViewModel.uiState.value as StorePaymentState).store,
                            installmentNumber = storePaymentViewModel.installmentNumber,
                            loyaltyPoints = getLoyaltyPointsForSuccess(loyaltyViewModel)
                        )
                    }

                    is StorePaymentEvent.PaymentCanceled -> {
                        bnplViewModel.onUser(BnplPaymentAction.DualButtonsLoading(false))
                        ErrorDialogFragment.newInstance(
                            getString(R.string.payment_canceled)
                        ).show(supportFragmentManager, "ERROR")
                    }

                    is StorePaymentEvent.PaymentError -> {
                        bnplViewModel.onUser(BnplPaymentAction.DualButtonsLoading(false))
                        ErrorDialogFragment.newInstance(
                            message = getString(R.string.error_generic),
                            title = getString(R.string.error_generic_title)
                        ).show(supportFragmentManager, "ERROR")
                    }

                    StorePaymentEvent.PaymentBlocked -> {
                        bnplViewModel.onUser(BnplPaymentAction.DualButtonsLoading(false))
                        ErrorDialogFragment.newInstance(
                            message = getString(R.string.payment_underage_recipient_not_enabled_alert_message)
                        ).show(supportFragmentManager, "ERROR")
                    }

                    is StorePaymentEvent.RequiredPinCheck -> {
                        bnplViewModel.onUser(BnplPaymentAction.DualButtonsLoading(false))
                        // The operation is stored before the launch, so the result callback finds
                        // it when the PIN screen returns.
                        paymentOperationRequiresAuth.value = event.operation
                        // The PIN intent allows fingerprint unlock, shows the forgot-PIN option
                        // and uses the PaymentLocked pin type.
                        requiredAuthLauncher.launch(
                            junction.auth.checkPin.apply {
                                putExtra("UNLOCK_WITH_FINGERPRINT", true)
                                putExtra("SHOW_FORGOT_PIN", true)
                                putExtra("ARG_PIN_TYPE", PinType.PaymentLocked)
                            }
                        )
                    }

                    // Both are one-shot side effects. FinishActivity closes the screen with no
                    // result set here.
                    StorePaymentEvent.VibrateForError -> vibrateForError()
                    StorePaymentEvent.FinishActivity -> finish()

                    is StorePaymentEvent.ShowWalletSelector -> {
                        // Opens the benefit sheet with the store's meal voucher and fringe
                        // acceptance, and marks whether it was opened from BNPL.
                        BenefitInfoBottomSheetFragment.show(
                            fragmentManager = supportFragmentManager,
                            acceptsMv = event.acceptsMealVoucher,
                            acceptsFringe = event.acceptsWelfareFringe,
                            fromBnpl = event.isFromBnpl
                        )
                    }

                    is StorePaymentEvent.InitLoyalty -> {
                        // Loyalty state lives in its own view model, so the store view model's
                        // loyalty data reaches it only through these relayed events.
                        loyaltyViewModel.onUser(
                            LoyaltyPaymentAction.Init(
                                id = event.storeId,
                                discount = event.discount,
                                canUsePoints = event.canUsePoints
                            )
                        )
                    }

                    is StorePaymentEvent.LoyaltyDiscountFetched -> {
                        loyaltyViewModel.onUser(
                            LoyaltyPaymentAction.LoyaltyDiscountFetched(
                                amount = event.amount,
                                discount = event.discount,
                                discountAmount = event.discountAmount,
                                isFundLock = event.isFundLock
                            )
                        )
                    }

                    is StorePaymentEvent.LoyaltyAmountUpdated -> {
                        loyaltyViewModel.onUser(
                            LoyaltyPaymentAction.AmountUpdated(
                                amount = event.amount,
                                shopId = event.shopId
                            )
                        )
                    }

                    StorePaymentEvent.ShowLoyaltyInfo -> onLoyaltyInfoButtonClicked()
                    is StorePaymentEvent.ShowLoyaltyProgressInfo -> onLoyaltyProgressBarClicked(event.level, event.points)
                    StorePaymentEvent.ShowLoyaltyDiscover -> showDiscoverLoyaltyBottomSheet()
                    is StorePaymentEvent.LoyaltyRedeemUpdated -> {
                        // The toggle change is relayed to the loyalty view model before the toast
                        // is decided.
                        loyaltyViewModel.onUser(
                            LoyaltyPaymentAction.RedeemLoyaltyCheckedChange(
                                checked = event.checked,
                                shopId = event.shopId
                            )
                        )

                        val currentAmount = storePaymentViewModel.paymentUiState.value.amount
                        // The toast appears only when redeeming is switched on and the amount is
                        // above zero. For example, switching it on at an amount of 0 cents, or
                        // switching it off, shows nothing.
                        if (event.checked && currentAmount.toCents() > 0) {
                            showToast(
                                getString(R.string.loyalty_toggle_enabled_notification_title),
                                getString(
                                    R.string.loyalty_toggle_enabled_notification_message,
                                    Money(storePaymentViewModel.loyaltyDiscountAmount).toStringWithDecimalsIfAny()
                                )
                            )
                        }
                    }

                    is StorePaymentEvent.ShowAutoTopUp -> {
                        showAutoTopUpBottomSheet(event.currentBalance, event.enteredAmount, event.currency)
                    }

                    is StorePaymentEvent.ShowMaxSpendInfo -> {
                        showMaxSpendInfoBottomSheet(event.showBnpl, event.isBuActive, event.fee)
                    }

                    is StorePaymentEvent.NavigateToFaq -> {
                        // The FAQ article id is passed under "UID" to the FAQ detail screen.
                        val intent = junction.faqRouter.detail.apply { putExtra("UID", event.articleId) }
                        startActivity(intent)
                    }
                }
            }
        )
    }

    /**
     * Always opens the options sheet in store-payment mode and never as BNPL home. Its FAQ link
     * goes back to the view model as MaxSpendFaqClicked instead of navigating directly.
     */
    private fun showMaxSpendInfoBottomSheet(showBnpl: Boolean, isBuActive: Boolean, fee: String) {
        PaymentOptionsInfoBottomSheet.show(
            fragmentManager = supportFragmentManager,
            showBnpl = showBnpl,
            isStorePayment = true,
            isBnplHome = false,
            onFaqCallback = {
                viewModel.onUser(StorePaymentAction.MaxSpendFaqClicked)
            },
            isBuActive = isBuActive,
            fee = fee,
        )
    }

    /**
     * Builds a one-off bottom sheet from the not-enough-balance layout. Both amounts are formatted
     * with the same currency.
     */
    private fun showAutoTopUpBottomSheet(
        currentBalance: Long,
        enteredAmount: Long,
        currency: String
    ) {
        val binding = FragmentContactPaymentNotEnoughBalanceBinding.inflate(layoutInflater)
        val balance = Money(currentBalance, currency).toStringWithDecimalsIfAny()
        val enteredMoney = Money(enteredAmount, currency).toStringWithDecimalsIfAny()
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(binding.root)

        // The subtitle takes the entered amount first and the balance second, in that order.
        binding.subtitle.text = getString(R.string.negative_balance_info_message_v2, enteredMoney, balance)
        // The sheet is dismissed before the add-money screen starts, so it is not left open behind
        // it.
        binding.instantTopUp.setOnClickListener {
            dialog.dismiss()
            startActivity(junction.budget.addMoney)
        }
        dialog.show()
    }

    /**
     * Points to show on the sent screen. They are shown only when the user did not redeem points
     * and a preview text exists. A checked redeem, or an empty preview, gives null.
     */
    private fun getLoyaltyPointsForSuccess(loyaltyViewModel: LoyaltyPaymentViewModel): String? {
        val loyaltyState = loyaltyViewModel.state.value
        return if (!loyaltyState.redeem.checked && loyaltyState.visibility.pointsPreview.isNotEmpty()) {
            loyaltyState.visibility.pointsPreview
        } else {
            null
        }
    }

    /**
     * showSendMoney is false only for stores of type SHOP_DETAILS_NO_PAY. The extra also marks
     * that the details were opened from payment.
     */
    private fun navigateToStoreDetails(store: Store) {
        startActivity(
            junction.store.details.apply {
                putExtra("STORE", store)
                putExtra("showSendMoney", store.paymentType != StorePaymentType.SHOP_DETAILS_NO_PAY)
                putExtra("OPENED_FROM_PAYMENT", true)
            }
        )
    }

    /**
     * Used for both success and pending events.
     */
    private fun handlePaymentSuccess(
        paymentResponse: PaymentResponseUiModel,
        store: Store?,
        installmentNumber: Int?,
        loyaltyPoints: String?
    ) {
        // The sent screen opens only when a store is known. The result and finish below run either
        // way.
        store?.let {
            val intent = StorePaymentSentActivity.newIntent(
                context = this@StorePaymentActivity,
                amount = Money(paymentResponse.amountUnit, paymentResponse.currency ?: "EUR").toStringWithDecimalsIfAny(),
                transactionId = paymentResponse.id,
                store = it,
                loyaltyPoints = loyaltyPoints,
                installmentNumber = installmentNumber
            ).apply {
                // No transition animation, since this activity finishes right after starting it.
                flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            }
            startActivity(intent)
        }
        // The caller always gets RESULT_OK with the transaction id and requestsSent set to true,
        // even when no sent screen was opened.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("transactionId", paymentResponse.id)
            putExtra("requestsSent", true)
        })
        finish()
    }

    /**
     * The conditions link opens the loyalty info sheet. Both sign-up callbacks do nothing here.
     */
    private fun showDiscoverLoyaltyBottomSheet() {
        junction.loyalty.showDiscoverBottomSheet(
            fragmentManager = supportFragmentManager,
            onSignUpSucceeded = {},
            onConditionsClicked = {
                junction.loyalty.showInfoBottomSheetFragment(
                    fragmentManager = supportFragmentManager,
                    onSignUpSucceeded = {}
                )
            }
        )
    }

    private fun onLoyaltyInfoButtonClicked() {
        // A fund lock shows the redeem-not-allowed sheet. Otherwise the not-enough-points sheet is
        // shown.
        if (viewModel.uiState.value.isFundLock) {
            junction.loyalty.showRedeemNotAllowedBottomSheet(supportFragmentManager)
        } else {
            junction.loyalty.showNotEnoughPointsBottomSheet(supportFragmentManager, "")
        }
    }

    private fun onLoyaltyProgressBarClicked(levelEnum: LoyaltyLevelType, points: String) {
        // The level is passed as its sequence number, together with the points text from the
        // event.
        junction.loyalty.showYourProgressBottomSheet(
            fragmentManager = supportFragmentManager,
            loyaltyLevelSequence = levelEnum.sequenceNumber,
            points = points
        )
    }
}

/**
 * The store payment screen with its loyalty, BNPL and Plus view models, which live as long as the
 * activity. The effects hand the BNPL limits, the amount, the Plus status and the loyalty progress
 * on to the view models that need them.
 */
@Composable
fun StorePaymentContent(activity: StorePaymentActivity) {
    // Each factory pairs the view model class with an exception handler bound to the activity.
    val loyaltyViewModel: LoyaltyPaymentViewModel =
        viewModel(factory = DefaultViewModelFactory(LoyaltyExceptionHandler(activity), LoyaltyPaymentViewModel::class.java))
    val bnplViewModel: BnplPaymentViewModel =
        viewModel(factory = DefaultViewModelFactory(BnplExceptionHandler(activity), BnplPaymentViewModel::class.java))
    val plusViewModel: PlusViewModel =
        viewModel(factory = DefaultViewModelFactory(PlusExceptionHandler(activity), PlusViewModel::class.java))

    // Collecting these states recomposes the screen and re-keys the effects below whenever a value
    // changes.
    val uiState by activity.viewModel.uiState.collectAsStateWithLifecycle()
    val paymentUiState by activity.viewModel.paymentUiState.collectAsStateWithLifecycle()
    val loyaltyState by loyaltyViewModel.state.collectAsStateWithLifecycle()
    val bnplState by bnplViewModel.state.collectAsStateWithLifecycle()
    val isPlusUser by plusViewModel.isPlusPlanActivated.collectAsStateWithLifecycle()

    // Runs once when the content enters composition. BNPL is initialised first, then given the max
    // spend taken from the launch intent.
    LaunchedEffect(Unit) {
        bnplViewModel.onUser(BnplPaymentAction.InitBnpl)
        bnplViewModel.setMaxSpend(activity.viewModel.paymentInfoFromIntent)
    }
    // Keyed by the amount in cents, so only a change in cents re-sends the amount. A new key
    // cancels the previous run.
    LaunchedEffect(paymentUiState.amount.toCents()) {
        bnplViewModel.onUser(BnplPaymentAction.AmountChanged(paymentUiState.amount.toCents()))
    }
    // The store's instalment range, once it is loaded, as the other payment screens hand it on
    LaunchedEffect(uiState.store) {
        uiState.store?.let { bnplViewModel.onUser(BnplPaymentAction.StoreDownloaded(it)) }
    }
    // Also fires for the first collected value, so the store view model learns the initial Plus
    // status.
    LaunchedEffect(isPlusUser) {
        activity.viewModel.onUser(StorePaymentAction.PlusStatusChanged(isPlusUser))
    }
    // Both values are re-read on each recomposition. The effect fires once at the start and again
    // whenever either value differs from the last run.
    val loyaltyNextLevel = loyaltyViewModel.loyaltyNextLevelEnum
    val loyaltyNextPoints = loyaltyViewModel.nextUpperValue()
    LaunchedEffect(loyaltyNextLevel, loyaltyNextPoints) {
        activity.viewModel.onUser(StorePaymentAction.LoyaltyProgressDataChanged(loyaltyNextLevel, loyaltyNextPoints))
    }

    // Both handlers are called on every recomposition of this content.
    activity.StorePaymentEventHandler(
        storePaymentViewModel = activity.viewModel,
        loyaltyViewModel = loyaltyViewModel,
        bnplViewModel = bnplViewModel,
    )
    // Paying reads the amount, location and redeem toggle at the moment it is called, and puts
    // the dual buttons into loading first.
    activity.BnplEventHandler(
        bnplViewModel = bnplViewModel,
        loyaltyViewModel = loyaltyViewModel,
        onPay = {
            bnplViewModel.onUser(BnplPaymentAction.DualButtonsLoading(true))
            activity.viewModel.onUser(
                StorePaymentAction.SendPayment(
                    amount = paymentUiState.amount.toCents(),
                    location = activity.viewModel.lastRealLocation,
                    loyaltyRedeem = if (loyaltyState.redeem.checked) LoyaltyRedeem(redeemEnabled = true) else null,
                ),
            )
        },
    )

    // Every callback goes straight to the onUser method of the view model that owns that kind of
    // action: store, keypad, BNPL or loyalty.
    StorePaymentScreen(
        storeState = uiState,
        paymentUiState = paymentUiState,
        paymentData = activity.viewModel.paymentData,
        lastRealLocation = activity.viewModel.lastRealLocation,
        loyaltyState = loyaltyState,
        bnplState = bnplState,
        useLoyaltyButtonVariant = loyaltyViewModel.useLoyaltyPointsWithButton(),
        onAction = activity.viewModel::onUser,
        onKeypadAction = activity.viewModel::onUser,
        onBnplAction = bnplViewModel::onUser,
        onLoyaltyAction = loyaltyViewModel::onUser,
    )
}
