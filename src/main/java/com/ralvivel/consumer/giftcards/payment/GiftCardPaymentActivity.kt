/*
 * Runs the gift card purchase screen. The user enters an amount on a Compose keypad or picks a
 * preset denomination, sees min/max hints, cashback and loyalty previews, and pays from a selected
 * wallet. onCreate wires injection, the view models and the layout, then setup() builds either the
 * PaymentType.Amazon layout or the generic gift card layout, using the GiftCardBrand from the
 * intent. Amounts flow from onBaseAmount or onDenominationClick into onAmount, the loyalty view
 * model and a discount check, and the results come back through the handle* overrides. Payment
 * goes through onPayClicked, userCanPayAction and performAction, which emits SendPayment; the
 * purchase, pending and cancellation callbacks then navigate onward and finish with a result.
 */
package com.ralvivel.consumer.giftcards.payment

import android.content.Context
import kotlinx.coroutines.coroutineScope
import com.ralvivel.consumer.extensions.toBitmap
import androidx.core.os.bundleOf
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.chooseBestTextColor
import com.ralvivel.consumer.extensions.applyLightStatusBar
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setInvisible
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.shouldUseLightStatusBar
import com.ralvivel.consumer.extensions.vibrateForError
import com.ralvivel.consumer.giftcards.databinding.ActivityGiftCardPaymentBinding
import com.ralvivel.consumer.giftcards.di.DaggerGiftCardsComponent
import com.ralvivel.consumer.giftcards.purchases.AmazonPurchaseBottomSheet
import com.ralvivel.consumer.giftcards.utils.GiftCardCountryHelper
import com.ralvivel.consumer.giftcards.utils.GiftCardUtils
import com.ralvivel.consumer.giftcards.views.RoundedBottomShapeDrawable
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.denominations.DenominationItem
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.models.giftcards.AmountType
import com.ralvivel.consumer.models.giftcards.GiftCardBrand
import com.ralvivel.consumer.models.giftcards.GiftCardPurchase
import com.ralvivel.consumer.models.giftcards.GiftCardType
import com.ralvivel.consumer.models.giftcards.ServiceTypeEnum
import com.ralvivel.consumer.models.giftcards.UnderagePermissionStatus
import com.ralvivel.consumer.models.payment.ExtraButtonType
import com.ralvivel.consumer.models.payment.LoyaltyRedeem
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.payment.base.BasePaymentActivity
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.consumer.payment.bnpl.BnplPaymentAction
import com.ralvivel.consumer.payment.loyalty.LoyaltyPaymentAction
import com.ralvivel.consumer.payment.loyalty.LoyaltyPaymentViewModel
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.views.tag.LoyaltyPlusTagView
import com.ralvivel.consumer.views.tooltip.showTextTooltip
import com.ralvivel.customer.analytics.models.PaymentCategory
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.customer.auth.checkpin.PinType
import com.ralvivel.customer.benefit.BenefitInfoBottomSheetFragment
import com.ralvivel.customer.benefit.WalletInfoBottomSheetFragment
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.giftcards.ui.tracking.GiftCardsTracker
import com.ralvivel.shared.loyalty.ui.composables.ConfettiOverlay
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyPaymentContent
import com.ralvivel.shared.loyalty.ui.models.LoyaltyPaymentState
import com.ralvivel.shared.payment.ui.composables.keypad.PaymentKeypad
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.Serializable
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * Supplies the gift card screen for BasePaymentActivity by overriding its callbacks, such as
 * onAmount, performAction and the handle* payment results.
 */
class GiftCardPaymentActivity : BasePaymentActivity() {

    /**
     * Brand read from the intent in onCreate. It is null when the intent's data object is not a
     * GiftCardBrand; then amount limits and denominations are skipped and the generic footers are
     * used.
     */
    private var giftCardObject: GiftCardBrand? = null
    /**
     * Terms link chosen by setTermCondUrl at the start of setup, before the footers that link to
     * it are built.
     */
    private var termCondUrl: String? = null
    @Inject
    lateinit var giftCardAnalytics: GiftCardsTracker

    /**
     * Both view models are built by DefaultViewModelFactory, which is given the activity's
     * archExceptionHandler.
     */
    private val viewModel: GiftCardPaymentViewModel by viewModels {
        DefaultViewModelFactory(
            ::archExceptionHandler,
            GiftCardPaymentViewModel::class.java
        )
    }

    val loyaltyViewModel: LoyaltyPaymentViewModel by viewModels {
        DefaultViewModelFactory(
            ::archExceptionHandler,
            LoyaltyPaymentViewModel::class.java
        )
    }
    /**
     * Shop id of the brand for loyalty calls. It is an empty string when the intent's data object
     * is not a GiftCardBrand, and it is resolved on first use.
     */
    private val shopId: String by lazy {
        paymentInfoFromIntent.data.dataObject
            ?.let { it as? GiftCardBrand }
            ?.shopId
            ?: ""
    }

    /**
     * Country code from the CURRENT_COUNTRY extra. It may be null, so each use supplies its own
     * fallback, such as defaultCurrentCountry or a lowercase it.
     */
    private val currentCountry: String? by lazy { intent.getStringExtra("CURRENT_COUNTRY") }
    private val defaultCurrentCountry = "IT"
    private val defaultCurrentCountryForTermsAndConditions = "en"
    /**
     * Accessed from the main thread, where lifecycleScope coroutines also run, so
     * LazyThreadSafetyMode.NONE skips locking.
     */
    private val giftBinding: ActivityGiftCardPaymentBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityGiftCardPaymentBinding.inflate(layoutInflater)
    }

    /**
     * Denomination grid made by createDenominationLayout. Its layout manager is replaced once the
     * denominations are downloaded.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Carries each typed amount to the debounced discount check started in onCreate. The flow has
     * no replay or buffer, so an emit while nothing collects (below STARTED) is dropped, not
     * queued.
     */
    private val amountFlow = MutableSharedFlow<Long>()
    /**
     * Loader animation for PaymentType.Amazon payments. It stays null if the drawable is not
     * Animatable or was already running, which makes start and stop no-ops.
     */
    private var amazonLoaderAnimation: Animatable? = null
    /**
     * Discounted total from the latest loyalty state, assigned in onLoyaltyPaymentState.
     */
    private var loyaltyDiscountedAmount: Long = 0
    /**
     * Whether cashback may be shown. Several callbacks recompute it from the wallet, loyalty
     * enrolment and amount range, and handleAmazonStoreDiscount reads it.
     */
    private var cashBackButtonIsVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first, so giftCardAnalytics is set before any listener can use it.
        DaggerGiftCardsComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        // The payment view model is handed to the base before super.subscribeToViewModelEvents
        // runs below.
        setPaymentViewModel(viewModel)
        setContentView(giftBinding.root)
        // The brand must be known before setup(), whose layout, footer and denomination steps read
        // it.
        giftCardObject = paymentInfoFromIntent.data.dataObject as? GiftCardBrand
        super.subscribeToViewModelEvents()
        // paymentType is read only after the view model has received the intent data, and setup()
        // branches on it, so these steps keep this order.
        viewModel.onViewCreated(paymentInfoFromIntent)
        paymentType = viewModel.paymentType
        setup(giftBinding)
        applyScreenInsets(giftBinding)
        // Back is ignored while the full-screen payment loader is visible. Otherwise the screen
        // closes with RESULT_CANCELED.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (giftBinding.animatedLoadingDialog.visibility != View.VISIBLE) {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        })
        // A wallet chosen in a benefit or wallet bottom sheet arrives as a WALLET_CHANGED fragment
        // result, with a PrimaryWalletType under the WALLET key.
        supportFragmentManager.setFragmentResultListener(
            "WALLET_CHANGED",
            this
        ) { _, bundle ->
            viewModel.wallet = bundle.getSerializableSafe("WALLET", PrimaryWalletType::class.java)
            // Label and icon are refreshed from the profile's wallet. Cashback is then allowed
            // only for a cashback-enabled wallet and only when the user is not in the loyalty
            // program.
            giftBinding.walletInUse.text = chooseCorrectWallet()
            giftBinding.walletIcon.setImageDrawable(chooseCorrectDrawable())
            cashBackButtonIsVisible = viewModel.walletEnabledToCashBack()
                    && sessionVariables.profile.isUserInvolvedInLoyaltyProgram() == false
            setCashbackButtonVisibility()
        }
        // Loyalty content is composed only for users in the loyalty program, and it is disposed
        // when the view detaches from the window.
        if (sessionVariables.profile.isUserInvolvedInLoyaltyProgram() == true) {
            giftBinding.loyaltyComposeContainer.apply {
                setViewCompositionStrategy(
                    androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnDetachedFromWindow
                )
                setContent {
                    SatisTheme {
                        GiftCardComposeContentContainer()
                    }
                }
            }
        }
        // The confetti overlay is composed for every user and stays idle until
        // showConfettiAnimation turns true.
        giftBinding.confettiOverlayContainer.apply {
            setViewCompositionStrategy(
                androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnDetachedFromWindow
            )
            setContent {
                SatisTheme {
                    ConfettiComposeContentContainer()
                }
            }
        }
        // repeatOnLifecycle cancels the collector when the activity drops below STARTED and starts
        // it again on return.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Checks store discounts once the typed amount has stopped changing for 200 ms
                amountFlow.debounce(200L).collect { newAmount ->
                    giftBinding.discountLoader.setVisible()
                    // The loader shown above is hidden again by onUserEligible and by the two
                    // discount handlers below.
                    viewModel.uiAction.emit(
                        PaymentAction.CheckForStoreDiscounts(
                            newAmount,
                            paymentInfoFromIntent.data.merchantIdForDiscount,
                            lastRealLocation,
                            checkForBalance = checkForBalance(),
                            checkForSavings = checkForSavings()
                        )
                    )
                }
            }
        }
        // The emitted value is ignored; each emission only makes the navigation icon visible.
        collectFlowWithLifecycle(viewModel.showBackButton, {
            showHideNavIcon(true)
        })
        collectFlowWithLifecycle(loyaltyViewModel.state, ::onLoyaltyPaymentState)
        collectFlowWithLifecycle(plusViewModel.isPlusPlanActivated, ::onPlusState)
        collectFlowImmediate(viewModel.events, ::onEvent)
        // Starts loyalty loading for this shop, then sets up the max-spend row.
        setPageData()
        setupOverpaymentForGiftCard()
    }

    /**
     * Stores the view model's wallet as the profile's current wallet before the sheet opens.
     * fromBnpl is true when the BNPL state has tab index 1 selected.
     */
    override fun onChangeMethodConfirm() {
        sessionVariables.profile.current?.currentPaymentWallet = viewModel.wallet
        BenefitInfoBottomSheetFragment.show(
            fragmentManager = supportFragmentManager,
            acceptsMv = false,
            acceptsFringe = sessionVariables.profile.hasWelfareFringeServiceActive(),
            fromBnpl = bnplViewModel.state.value.selectedTabIndex == 1,
        )
    }

    /**
     * Forwards a downloaded store to the BNPL view model, the same way storeDownloaded does.
     */
    private fun onEvent(event: GiftCardPayEvent) {
        when (event) {
            is GiftCardPayEvent.StoreDownloaded -> bnplViewModel.onUser(
                BnplPaymentAction.StoreDownloaded(event.store)
            )
        }
    }

    /**
     * Shows the max-spend row only when maxSpentAmount is set, formatted with no decimal places; a
     * null value hides the row. Tapping the row tracks the tap and opens the how-it-works bottom
     * sheet.
     */
    private fun setupOverpaymentForGiftCard() {
        with(giftBinding) {
            maxSpentAmount
                ?.let { Money(it, currency) }
                ?.toStringWithDecimals(minDecimals = 0, maxDecimals = 0)
                ?.let { maxSpend ->
                    overpaymentLayout.setVisible()
                    txtOverpayment.text = getString(
                        R.string.business_up_max_spend_v2,
                        maxSpend
                    )
                } ?: run {
                overpaymentLayout.setGone()
            }

            overpaymentLayout.setOnClickListenerThrottle {
                analytics.trackMaxSpendInfoClicked(ComponentLabel.MAX_SPEND.value)
                showBusinessUpHowItWorksBottomSheet()
            }
        }
    }

    /**
     * Initialises the loyalty view model for this shop. It is also passed as the callback to
     * showDiscoverLoyaltyBottomSheet.
     */
    private fun setPageData() {
        loyaltyViewModel.onUser(LoyaltyPaymentAction.Init(shopId))
    }

    /**
     * Lays the screen out edge to edge. The status bar strip takes the top inset as its height,
     * and the content is padded by the top and bottom system bar insets. Returning CONSUMED keeps
     * child views from applying the insets again.
     */
    private fun applyScreenInsets(binding: ActivityGiftCardPaymentBinding) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.statusBarBackground.layoutParams = binding.statusBarBackground.layoutParams.apply {
                height = systemBars.top
            }
            binding.content.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Looks up the terms URL in the config map by lowercase country, falling back to the en entry.
     * For example, CURRENT_COUNTRY IT uses key it; with no it entry or no country, the en URL is
     * used. With no map, the result is null.
     */
    private fun setTermCondUrl() {
        termCondUrl = sessionVariables.config.termsConditionsUrl
            ?.let { urls -> currentCountry?.lowercase()?.let { urls[it] } }
            ?: sessionVariables.config.termsConditionsUrl?.get(defaultCurrentCountryForTermsAndConditions)
    }

    /**
     * termCondUrl is resolved first because both layout branches build footers that link to it.
     * Payment types other than PaymentType.Amazon and PaymentType.Gifts get no toolbar title,
     * colors or footer from here.
     */
    private fun setup(binding: ActivityGiftCardPaymentBinding): ActivityGiftCardPaymentBinding {
        setTermCondUrl()
        setupComposeViews(binding)
        binding.genericBuy.setOnClickListener { onPayClicked() }
        when (paymentType) {
            PaymentType.Amazon -> setAmazonLayout(binding)
            PaymentType.Gifts -> setGiftCardLayout(binding)
            else -> Unit
        }
        setDenominationsIfNeeded(binding)
        return binding
    }

    /**
     * Prepares the subtitle and the animated loader for the PaymentType.Amazon path;
     * showPayProgress starts the animation.
     */
    private fun setLoaderAttrs(binding: ActivityGiftCardPaymentBinding) {
        binding.loadingDialogSubtitle.text =
            getString(R.string.gift_cards_pending_processing_order).fromHtml()
        binding.animatedLoader.setImageResource(R.drawable.ic_loader_animated)
        amazonLoaderAnimation =
            (binding.animatedLoader.drawable as? Animatable)?.takeUnless { it.isRunning == true }
    }

    /**
     * Renders loyalty points and redeem controls from the loyalty view model's state, collected
     * with lifecycle awareness. Each user interaction is sent back to that view model as a
     * LoyaltyPaymentAction.
     */
    @Composable
    fun GiftCardComposeContentContainer() {
        val compositionState = loyaltyViewModel.state.collectAsStateWithLifecycle()
        // Padding comes from spacing resources. A progress bar tap does nothing while
        // loyaltyNextLevelEnum is null, and the info button passes the current multiplier and
        // total points.
        LoyaltyPaymentContent(
            state = compositionState.value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = com.ralvivel.consumer.resources.R.dimen.spacing_4),
                    top = dimensionResource(id = com.ralvivel.consumer.resources.R.dimen.spacing_2),
                    end = dimensionResource(id = com.ralvivel.consumer.resources.R.dimen.spacing_4)
                ),
            useButtonVariant = loyaltyViewModel.useLoyaltyPointsWithButton(),
            onClick = {
                showDiscoverLoyaltyBottomSheet { setPageData() }
            },
            onRedeemChanged = { checked ->
                if (checked) {
                    // Turning redeem on first calls onLoyaltyRedeemToggleChanged. Both on and off
                    // are then sent to the view model with this shop's id.
                    onLoyaltyRedeemToggleChanged()
                }
                loyaltyViewModel.onUser(
                    LoyaltyPaymentAction.RedeemLoyaltyCheckedChange(
                        checked = checked,
                        shopId = shopId
                    )
                )
            },
            onInfoButtonClicked = {
                onLoyaltyInfoButtonClicked(
                    multiplier = compositionState.value.multiplier.value,
                    totalPoints = compositionState.value.progressBar.pointsTotal,
                )
            },
            onProgressBarClicked = {
                loyaltyViewModel.loyaltyNextLevelEnum?.let { nextLevel ->
                    onLoyaltyProgressBarClicked(
                        levelEnum = nextLevel,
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

    /**
     * Plays the confetti while showConfettiAnimation is true. The configured waterfall duration is
     * in seconds and defaults to 3, which becomes 3000 ms.
     */
    @Composable
    private fun ConfettiComposeContentContainer() {
        val showConfetti = showConfettiAnimation.collectAsState()
        val confettiType = confettiType.collectAsState()
        val animationDuration =
            sessionVariables.config.loyaltyProgram?.waterfallAnimationDuration ?: 3L
        // On completion the flag is reset to false so the overlay does not replay, and the loyalty
        // view model is told that the animation was shown.
        ConfettiOverlay(
            showAnimation = showConfetti.value,
            durationMillis = animationDuration * 1000,
            type = confettiType.value,
            onAnimationComplete = {
                showConfettiAnimation.update { false }
                onLoyaltyConfettiAnimationComplete()
            }
        )
    }

    /**
     * Hosts the Compose keypad and the amount display; both are disposed when their views detach
     * from the window.
     */
    private fun setupComposeViews(binding: ActivityGiftCardPaymentBinding) {
        binding.keypadComposeContainer.apply {
            setViewCompositionStrategy(
                androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnDetachedFromWindow
            )
            setContent {
                SatisTheme {
                    KeypadComposeContentContainer()
                }
            }
        }
        binding.amountView.apply {
            setViewCompositionStrategy(
                androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnDetachedFromWindow
            )
            setContent {
                SatisTheme {
                    AmountComposeContainer()
                }
            }
        }
    }

    /**
     * If the account's canPay is true, payment continues. If it is false, or there is no account,
     * the pay-disabled dialog is shown. An IllegalStateException raised on the way is shown as a
     * short toast.
     */
    private fun onPayClicked() {
        try {
            when (sessionVariables.profile.current?.account?.canPay) {
                true -> userCanPayAction()
                false, null -> userCantPayAction()
            }
        } catch (e: IllegalStateException) {
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Checks run in order. An underage user buying a brand marked NOT_ALLOWED is stopped. A PIN is
     * then required when needCheckPin() holds and the SCA counter asks for authentication for the
     * current amount. Otherwise the payment is sent directly.
     */
    private fun userCanPayAction() {
        if (giftCardObject?.underagePermission == UnderagePermissionStatus.NOT_ALLOWED &&
            sessionVariables.profile.current?.isEnabledUnderage() == true
        ) {
            showUnderageError()
            return
        }
        if (needCheckPin() && scaCounter.isPaymentAuthenticationNeeded(amount)) {
            showCheckPin(pinType = PinType.ScaPaymentLocked, paymentAction = PaymentAction.CheckPaymentPin)
        } else {
            performAction()
        }
    }

    /**
     * Shows the pay-disabled error dialog under the ERROR tag.
     */
    private fun userCantPayAction() {
        val message = getString(R.string.pay_disabled)
        ErrorDialogFragment
            .newInstance(
                message,
                "profile",
                getString(R.string.pay_disabled_title)
            )
            .show(supportFragmentManager, "ERROR")
    }

    /**
     * Wallet options are set after onCreate and the base's post-create step have run.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setWalletOptions(giftBinding)
    }

    /**
     * Hides the discount loader that the amount and denomination checks show.
     */
    override fun onUserEligible() {
        giftBinding.discountLoader.setGone()
    }

    /**
     * The wallet selector opens a sheet only when welfare fringe or meal voucher is active, and it
     * prefers the benefit sheet when fringe is active. Otherwise the arrow is made invisible,
     * keeping its space, and no click listener is set here.
     */
    private fun setWalletOptions(binding: ActivityGiftCardPaymentBinding) {
        binding.walletInUseContainer.setVisible()
        if (sessionVariables.profile.hasWelfareFringeServiceActive() ||
            sessionVariables.profile.hasMealVoucherServiceActive()
        ) {
            giftBinding.dropDown.setVisible()
            binding.walletInUseContainer.setOnClickListenerThrottle {
                if (sessionVariables.profile.hasWelfareFringeServiceActive()) {
                    sessionVariables.profile.current?.currentPaymentWallet = viewModel.wallet
                    BenefitInfoBottomSheetFragment.show(
                        fragmentManager = supportFragmentManager,
                        acceptsMv = false,
                        acceptsFringe = sessionVariables.profile.hasWelfareFringeServiceActive(),
                        isGiftCard = true,
                        fromBnpl = false
                    )
                } else {
                    WalletInfoBottomSheetFragment.show(
                        fragmentManager = supportFragmentManager,
                    )
                }
            }
        } else {
            giftBinding.dropDown.setInvisible()
        }
        binding.walletInUse.text = chooseCorrectWallet()
        binding.walletIcon.setImageDrawable(chooseCorrectDrawable())
    }

    /**
     * Picks the wallet to show: the profile's current wallet, else its primary one. Meal voucher
     * and e-money both map to E_MONEY, and welfare fringe stays only when it has a balance.
     * Anything else, including null, becomes E_MONEY. The result is also stored in
     * viewModel.wallet.
     */
    private fun chooseCorrectWallet(): String {
        val wallet = sessionVariables.profile.current?.currentPaymentWallet
            ?: sessionVariables.profile.current?.primaryWallet
        // A missing welfareFringe gives null, which is not 0L, so only an explicit zero credit
        // counts as no balance. For example, fringe active with 0 available credit shows e-money.
        val haveBalance =
            (sessionVariables.profile.hasWelfareFringeServiceActive() ?: false) &&
                (
                    sessionVariables.profile.current?.welfareFringe
                        ?.creditTotalAvailableAmountUnit != 0L
                    )
        val walletType = when (wallet) {
            PrimaryWalletType.MEAL_VOUCHER,
            PrimaryWalletType.E_MONEY ->
                PrimaryWalletType.E_MONEY
            PrimaryWalletType.WELFARE_FRINGE -> if (haveBalance) PrimaryWalletType.WELFARE_FRINGE else PrimaryWalletType.E_MONEY
            else -> PrimaryWalletType.E_MONEY
        }
        viewModel.wallet = walletType
        return getString(
            R.string.primary_wallet_in_use_button_title,
            getWalletString(walletType.name)
        )
    }

    /**
     * Uses the same mapping as chooseCorrectWallet and returns the matching icon; unlike that
     * method, it leaves viewModel.wallet unchanged.
     */
    private fun chooseCorrectDrawable(): Drawable? {
        val wallet = sessionVariables.profile.current?.currentPaymentWallet
            ?: sessionVariables.profile.current?.primaryWallet
        val haveBalance =
            (sessionVariables.profile.hasWelfareFringeServiceActive() ?: false) &&
                (
                    sessionVariables.profile.current?.welfareFringe?.creditTotalAvailableAmountUnit != 0L
                    )
        val context = binding.root.context
        val type = when (wallet) {
            PrimaryWalletType.MEAL_VOUCHER,
            PrimaryWalletType.E_MONEY -> ContextCompat.getDrawable(
                context,
                R.drawable.ic_balance_feature_16
            )
            PrimaryWalletType.WELFARE_FRINGE -> if (haveBalance) ContextCompat.getDrawable(
                context,
                R.drawable.ic_shopping_benefits_16
            ) else ContextCompat.getDrawable(context, R.drawable.ic_balance_feature_16)
            else -> ContextCompat.getDrawable(context, R.drawable.ic_balance_feature_16)
        }
        return type
    }

    /**
     * PaymentType.Amazon always uses its fixed color and ignores the argument. Other types use the
     * image's dominant color, or primary when none was found. The status bar strip gets the same
     * color, and light status bar styling is applied when shouldUseLightStatusBar holds; nothing
     * here switches it back.
     */
    fun setBackground(dominantColor: Int?) {
        val dominantColor = when (paymentType) {
            PaymentType.Amazon -> getColor(R.color.amazon)
            else -> dominantColor ?: getColor(R.color.primary)
        }
        giftBinding.gifCardBackground.setImageDrawable(
            RoundedBottomShapeDrawable(60f, dominantColor)
        )
        giftBinding.statusBarBackground.setBackgroundColor(dominantColor)
        if (dominantColor.shouldUseLightStatusBar()) {
            this@GiftCardPaymentActivity.applyLightStatusBar()
        }
    }

    /**
     * Payment types other than PaymentType.Amazon get a bordered logo background. The bitmap is
     * drawn with a corner radius of 16 pixels.
     */
    fun setLogo(image: Bitmap) {
        if (paymentType != PaymentType.Amazon) {
            giftBinding.logo.background =
                ContextCompat.getDrawable(this, R.drawable.bg_giftcard_logo_border)
        }
        giftBinding.logo.setImageDrawable(
            RoundedBitmapDrawableFactory.create(resources, image).apply { cornerRadius = 16f }
        )
    }

    /**
     * Builds the PaymentType.Amazon layout: loader, a toolbar titled with the view model's
     * lowercase country, colors, two footer lines, an FAQ header and the overpayment hint.
     */
    private fun setAmazonLayout(binding: ActivityGiftCardPaymentBinding) {
        setLoaderAttrs(binding)
        setToolbar(binding, R.drawable.ic_back_nav_padded, getString(R.string.amazon_gift_cards_title, viewModel.currentCountry.lowercase()))
        setColorsForGiftCards()
        // The first footer links to the terms URL and has a bottom margin; if termCondUrl is null,
        // the line is not clickable.
        addTextViewOnBottom(
            binding,
            getString(R.string.gift_cards_payment_disclaimer_footer_complete).fromHtml(),
            termCondUrl?.toUri(),
            true
        )
        // The second footer opens the country-specific legal page, using it as the country when
        // none was passed.
        addTextViewOnBottom(
            binding,
            getString(R.string.amazon_gift_cards_restrictions_footer, currentCountry?.lowercase() ?: "it").fromHtml(),
            "https://amazon.${currentCountry?.lowercase() ?: "it"}/gc-legal".toUri(),
            false
        )
        // The header tracks the tap and opens an FAQ detail sheet for a fixed UID.
        setHeaderOnClickListener {
            analytics.trackAmazonCardsPaymentInfoButtonTapped()
            junction.faqRouter
                .detailBottomSheet
                .apply {
                    arguments = bundleOf("UID" to 14569676880541L)
                }
                .show(supportFragmentManager, "payment_help")
        }
        setDisclaimerInAmazon()
        showMaxOverpayment()
    }
    /**
     * The description shows the available country and flag for currentCountry, which may be null
     * here.
     */
    private fun setDisclaimerInAmazon() {
        giftBinding.description.text = GiftCardCountryHelper.getAvailableCountryAndFlag(this, currentCountry)
    }

    /**
     * Builds the generic gift card layout. Unlike the PaymentType.Amazon path, the description
     * falls back to defaultCurrentCountry when no country was passed.
     */
    private fun setGiftCardLayout(binding: ActivityGiftCardPaymentBinding) {
        setColorsForGiftCards()
        setLegalFooterForGiftCard(binding)
        setToolbar(binding, R.drawable.ic_back_nav, giftCardObject?.label)
        giftBinding.description.text =
            GiftCardCountryHelper.getAvailableCountryAndFlagForGiftCard(this, currentCountry ?: defaultCurrentCountry)
        setInfoButtonInGiftCard(binding)
        showMaxOverpayment()
    }
    /**
     * Loads the brand image and extracts its main color, passing this coroutine scope to the
     * helper. The pair's first value is used as the bitmap and its second as the color.
     */
    private suspend fun onGiftCardColorsLoaded(imageUrl: String, context: Context) = coroutineScope {
        val bitmapFromImage =
            GiftCardUtils.getMainColorFromImage(
                imageUrl,
                context,
                this,
            )
        // For PaymentType.Amazon, a missing country logo resource or drawable falls back to the
        // image bitmap. If both are null, no logo is set.
        val résult: Bitmap? =
            when (paymentType) {
                // Amazon cards show the country-specific Amazon logo instead of the card image
                PaymentType.Amazon -> {
                    val logoResId = GiftCardCountryHelper.getCountryAmazonLogoForPayment(currentCountry)
                    logoResId?.let {
                        ContextCompat.getDrawable(context, it)?.toBitmap()
                    }
                }
                else -> {
                    bitmapFromImage.first
                }
            }

        // The background is set even when the color is null, in which case setBackground uses its
        // default. Title contrast is adjusted only when a color was found.
        setBackground(bitmapFromImage.second)
        (résult ?: bitmapFromImage.first)?.let { setLogo(it) }
        bitmapFromImage.second?.let {
            setContrastOnTitle(it)
        }
    }

    /**
     * Color loading runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
     * A brand without imageUrl keeps the default look.
     */
    private fun setColorsForGiftCards() {
        giftCardObject?.imageUrl?.let { url ->
            lifecycleScope.launch { onGiftCardColorsLoaded(url, this@GiftCardPaymentActivity) }
        }
    }

    /**
     * The header opens the brand's how-to-redeem FAQ, using the URL's last path segment as a
     * numeric UID. For example, a last segment of 12345 opens UID 12345, while a non-numeric
     * segment opens nothing. The tap is tracked either way.
     */
    private fun setInfoButtonInGiftCard(binding: ActivityGiftCardPaymentBinding) {
        setHeaderOnClickListener {
            giftCardObject?.let {
                giftCardAnalytics.infoButtonClicked(it.label)
                it.faqHowToRedeemUrl?.let { url ->
                    url.substringAfterLast("/").toLongOrNull()
                        ?.let {
                            startActivity(junction.faqRouter.detail.apply {
                                putExtra("UID", it)
                            })
                        }
                }
            }
        }
    }

    /**
     * The toolbar's back icon cancels and finishes, like system back but without the loader check.
     * A null icon keeps the current navigation icon, and a null title shows empty text.
     */
    private fun setToolbar(binding: ActivityGiftCardPaymentBinding, icon: Int? = null, title: String?) {
        with(binding.toolbar) {
            setNavigationOnClickListener {
                setResult(RESULT_CANCELED)
                finish()
            }
            icon?.let { navigationIcon = ContextCompat.getDrawable(this@GiftCardPaymentActivity, it) }
        }
        giftBinding.title.text = title ?: ""
    }
    /**
     * Sets the navigation icon drawable's visible flag: false when a payment is sent, true when
     * showBackButton emits.
     */
    private fun showHideNavIcon(show: Boolean) {
        giftBinding.toolbar.navigationIcon?.setVisible(show, false)
    }
    /**
     * Only brands sold in fixed denominations replace the keypad area with a denomination grid.
     */
    private fun setDenominationsIfNeeded(binding: ActivityGiftCardPaymentBinding) {
        giftCardObject
            ?.takeIf { it.amountType == AmountType.DENOMINATION }
            ?.let { createDenominationLayout(binding, it) }
    }
    /**
     * Lists of more than 6 denominations use 3 columns, shorter lists use 2. For example, 6 items
     * give 2 columns and 7 give 3.
     */
    override fun onDenominationsDownloaded(
        genericListResponse: List<DenominationItem>,
        isFirst: Boolean
    ) {
        super.onDenominationsDownloaded(genericListResponse, isFirst)
        val gridSize = if (genericListResponse.size > 6) 3 else 2
        recyclerView?.layoutManager =
            androidx.recyclerview.widget.GridLayoutManager(this, gridSize)
    }
    /**
     * Clears the calculator container and adds a grid bound to denominationAdapter. It then asks
     * the view model for this brand's denominations in the current country.
     */
    private fun createDenominationLayout(binding: ActivityGiftCardPaymentBinding, brand: GiftCardBrand) {
        binding.calculatorContainer.removeAllViews()
        recyclerView = GiftCardUtils.createRecyclerView(this, denominationAdapter, 2, 16)
        binding.calculatorContainer.addView(recyclerView)
        lifecycleScope.launch {
            viewModel.uiAction.emit(PaymentAction.DownloadGiftCardDenominations(currentCountry, brand.id))
        }
    }

    /**
     * Chooses one of four footers. Underage users see the underage agency text for AGENCY brands,
     * else the underage general text. Other users see the agency text for AGENCY brands, else the
     * general disclaimer. The brand's supplier fills in the agency texts.
     */
    private fun setLegalFooterForGiftCard(binding: ActivityGiftCardPaymentBinding) {
        binding.legal.setVisible()
        val uid = giftCardObject?.faqUrl?.substringAfterLast("/")?.toLongOrNull()
        val spannedBuyAndSell =
            resources.getString(R.string.gift_cards_payment_agency_disclaimer_footer, giftCardObject?.supplier).fromHtml()
        val generalDisclaimer =
            resources.getString(R.string.gift_cards_payment_disclaimer_footer_complete).fromHtml()
        val spannedBuyAndSellForUnderage =
            resources.getString(R.string.gift_cards_payment_agency_underage_disclaimer_footer, giftCardObject?.supplier).fromHtml()
        val generalDisclaimerForUnderage =
            resources.getString(R.string.gift_cards_payment_underage_disclaimer_footer).fromHtml()
        binding.legalText.text = when {
            sessionVariables.profile.current?.isEnabledUnderage() == true ->
                if (giftCardObject?.giftCardType == GiftCardType.AGENCY)
                    spannedBuyAndSellForUnderage
                else generalDisclaimerForUnderage
            giftCardObject?.giftCardType == GiftCardType.AGENCY -> spannedBuyAndSell
            else -> generalDisclaimer
        }
        // For BUY_AND_SELL brands, a tap opens the terms URL. Otherwise it opens the FAQ article
        // whose UID is the numeric last segment of faqUrl. With neither, the tap does nothing.
        binding.legalText.setOnClickListener {
            when {
                giftCardObject?.giftCardType == GiftCardType.BUY_AND_SELL ->
                    startActivity(Intent(Intent.ACTION_VIEW, termCondUrl?.toUri()))
                uid != null -> startActivity(junction.faqRouter.detail.apply {
                    putExtra("UID", uid)
                })
            }
        }
        // Hidden when the chosen text is empty.
        binding.legalText.isVisible = !binding.legalText.text.isNullOrEmpty()
    }

    /**
     * Shown by userCanPayAction when the brand does not allow underage purchases.
     */
    private fun showUnderageError() {
        val title = getString(R.string.error_generic_title)
        val message = getString(R.string.payment_underage_recipient_not_enabled_alert_message)
        ErrorDialogFragment
            .newInstance(
                message,
                "none",
                title
            )
            .show(supportFragmentManager, "ERROR")
    }

    /**
     * PaymentType.Amazon uses a fixed action color. Other types get white or the title color,
     * whichever chooseBestTextColor picks for the background. The title, description and arrow all
     * share the chosen color.
     */
    fun setContrastOnTitle(color: Int) {
        val textColor = if (paymentType == PaymentType.Amazon) {
            ContextCompat.getColor(this, R.color.txt_action_primary)
        } else {
            chooseBestTextColor(color, Color.WHITE, ContextCompat.getColor(this, R.color.txt_copy_title))
        }
        giftBinding.title.setTextColor(textColor)
        giftBinding.description.setTextColor(textColor)
        giftBinding.icArrowTitle.setColorFilter(textColor)
    }

    /**
     * Appends a footer line to the legal container, so lines appear in call order. A 4 dp bottom
     * margin is added when hasMargin is true, and a null uri leaves the line without a click
     * action.
     */
    private fun addTextViewOnBottom(
        binding: ActivityGiftCardPaymentBinding,
        spanned: Spanned,
        uri: Uri?,
        hasMargin: Boolean
    ) {
        val textView = TextView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                if (hasMargin) {
                    bottomMargin = 4.dp
                }
            }
            setTextAppearance(R.style.TextAppearance_App_Label_Regular_SM)
            setLinkTextColor(ContextCompat.getColor(context, R.color.txt_copy_paragraph))
            text = spanned
            uri?.let { link ->
                setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, link))
                }
            }
        }
        binding.legal.addView(textView)
    }

    /**
     * Returns RESULT_CANCELED with failed_transaction set to true, a flag that a back or toolbar
     * cancel does not set.
     */
    override fun handlePaymentCancellation(paymentResponse: PaymentResponseUiModel) {
        super.handlePaymentCancellation(paymentResponse)
        setResult(RESULT_CANCELED, Intent().putExtra("failed_transaction", true))
        finish()
    }

    /**
     * Sends the payment from lifecycleScope. When the user is enabled for loyalty and is
     * redeeming, previousAmount is sent with a LoyaltyRedeem; otherwise the current amount is sent
     * with no redeem.
     */
    override fun performAction() {
        lifecycleScope.launch {
            showHideNavIcon(false)
            val clearDenominationPrice =
                sessionVariables.profile.userEnabledForLoyaltyProgram && redeemLoyalty
            viewModel.uiAction.emit(
                PaymentAction.SendPayment(
                    if (clearDenominationPrice) {
                        previousAmount
                    } else {
                        amount
                    },
                    lastRealLocation,
                    if (clearDenominationPrice) LoyaltyRedeem(redeemLoyalty) else null
                )
            )
        }
    }
    /**
     * Called from onBaseAmount with the value times 100. The amount is kept as previousAmount for
     * redeem payments and passed to the loyalty view model. With amount properties, missing limits
     * default to 0 and Long.MAX_VALUE and the buy, hint and cashback buttons follow the amount;
     * without them, the hints are cleared.
     */
    override suspend fun onAmount(amountBigDecimal: BigDecimal, amount: Long) {
        previousAmount = amount
        loyaltyViewModel.onUser(LoyaltyPaymentAction.AmountUpdated(amount, shopId))
        giftCardObject?.amountProperties?.let { properties ->
            val minAmount = properties.minAmount ?: 0L
            val maxAmount = properties.maxAmount ?: Long.MAX_VALUE
            updateBuyButtonState(amount, minAmount, maxAmount)
            updateMinAmountButton(amount, minAmount)
            updateMaxAmountButton(amount, maxAmount)
            updateCashbackButton(amount, minAmount, maxAmount)
        } ?: handleNullGiftCardObject(amount)
        // The overpayment and free top-up tags are rechecked on every amount, using the intent's
        // availability override.
        checkOverpaymentFeeTag(
            amount = amount,
            availabilityOverrideForBusinessUp = paymentInfoFromIntent.options.availabilityOverride == true
        )
        checkFreeTopUpTag(
            amount = amount,
            availabilityOverrideForBusinessUp = paymentInfoFromIntent.options.availabilityOverride == true,
            isPlus = plusViewModel.isPlusPlanActivated.value
        )
    }

    /**
     * Reruns the free top-up check with the current amount when the plus plan state changes.
     */
    fun onPlusState(state: Boolean) {
        checkFreeTopUpTag(
            amount = amount,
            availabilityOverrideForBusinessUp = paymentInfoFromIntent.options.availabilityOverride == true,
            isPlus = state
        )
    }

    private fun updateBuyButtonState(amount: Long, minAmount: Long, maxAmount: Long) {
        // Enabled only for a positive amount within [min, max]. For example, with min 500 and max
        // 10000, the button is enabled for 500..10000. A missing maximum means no upper limit.
        giftBinding.genericBuy.isEnabled = amount in minAmount..maxAmount && amount > 0
    }

    /**
     * The minimum hint shows only for a positive amount below the minimum. With a minimum of 500,
     * an amount of 300 shows it, while 0 and 500 remove it. A minimum of 0 or 1 never shows it.
     */
    private fun updateMinAmountButton(amount: Long, minAmount: Long) {
        if (amount in 1 until minAmount) {
            getOrAddExtraButton(ExtraButtonType.MinAmount).text = getString(
                R.string.min_amount_android,
                Money(minAmount, currency).toStringWithDecimalsIfAny()
            )
        } else {
            removeExtraButton(ExtraButtonType.MinAmount)
        }
    }

    private fun updateMaxAmountButton(amount: Long, maxAmount: Long) {
        // A missing maximum defaults to Long.MAX_VALUE, so no amount shows the maximum hint.
        if (amount > maxAmount) {
            getOrAddExtraButton(ExtraButtonType.MaxAmount).text = getString(
                R.string.max_amount,
                Money(maxAmount, currency).toStringWithDecimalsIfAny()
            ).fromHtml()
        } else {
            removeExtraButton(ExtraButtonType.MaxAmount)
        }
    }

    /**
     * Cashback shows when the amount is within the limits and the user is not in the loyalty
     * program. The range includes 0 when the minimum is 0. The result is kept in
     * cashBackButtonIsVisible.
     */
    private fun updateCashbackButton(amount: Long, minAmount: Long, maxAmount: Long) {
        val shouldShowCashback = amount in minAmount..maxAmount &&
            sessionVariables.profile.isUserInvolvedInLoyaltyProgram() == false
        if (shouldShowCashback) {
            getOrAddExtraButton(ExtraButtonType.Cashback)
        } else {
            removeExtraButton(ExtraButtonType.Cashback)
        }
        cashBackButtonIsVisible = shouldShowCashback
    }

    /**
     * Without amount properties, all limit hints and the cashback button are removed. Cashback
     * stays allowed for any non-negative amount when the user is not in the loyalty program.
     */
    private fun handleNullGiftCardObject(amount: Long) {
        removeExtraButton(ExtraButtonType.MinAmount)
        removeExtraButton(ExtraButtonType.MaxAmount)
        removeExtraButton(ExtraButtonType.Cashback)
        cashBackButtonIsVisible = amount >= 0 &&
            sessionVariables.profile.isUserInvolvedInLoyaltyProgram() == false
    }

    /**
     * Builds the cashback button text: the cashback label and a colon in the title color, followed
     * by the discount text in the secondary color.
     */
    override fun handleAmazonStoreDiscount(discountData: PaymentState.StoreDiscount) {
        super.handleAmazonStoreDiscount(discountData)
        giftBinding.discountLoader.setGone()
        val cashbackButton = getOrAddExtraButton(ExtraButtonType.Cashback)
        val colorPrimary = ContextCompat.getColor(this, R.color.txt_copy_title)
        val colorSecondary = ContextCompat.getColor(this, R.color.txt_action_secondary)
        val cashbackText = SpannableStringBuilder().apply {
            append(
                "${getString(R.string.generic_cashback)}: ",
                ForegroundColorSpan(colorPrimary),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            append(
                discountData.discount,
                ForegroundColorSpan(colorSecondary),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // showCashBackWithDiscount also recomputes cashBackButtonIsVisible, so it must run before
        // that field is read below.
        val showCashBackWithDiscount = showCashBackWithDiscount(discountData)
        cashbackButton.text = SpannedString(cashbackText)

        cashbackButton.setTextAppearance(R.style.TextAppearance_App_Label_SemiBold_LG)

        // Cashback shows only with the recomputed flag, a positive amount, a positive discount
        // within the limits, and no loyalty enrolment.
        val shouldShowCashback = cashBackButtonIsVisible &&
            amount > 0 &&
            showCashBackWithDiscount &&
            sessionVariables.profile.isUserInvolvedInLoyaltyProgram() == false
        setCashbackButtonVisibility(shouldShowCashback)
    }

    /**
     * Passes the loyalty discount to the loyalty view model. An amount outside the brand's limits
     * is sent as 0, while discountAmount keeps the raw value. With min 500 and max 10000, an
     * amount of 20000 is sent as 0.
     */
    override fun handleLoyaltyGiftCardDiscount(discountData: PaymentState.StoreDiscount) {
        giftBinding.discountLoader.setGone()
        val minAmount = giftCardObject?.amountProperties?.minAmount ?: 0L
        // With no amount properties, the upper bound here is Long.MAX_VALUE, so any non-negative
        // amount counts as in range.
        val maxAmount = giftCardObject?.amountProperties?.maxAmount ?: Long.MAX_VALUE
        val isInAmountRange = discountData.amount in minAmount..maxAmount
        loyaltyViewModel.onUser(
            LoyaltyPaymentAction.LoyaltyDiscountFetched(
                amount = if (isInAmountRange) discountData.amount else 0L,
                discount = discountData.loyalty,
                discountAmount = discountData.amount,
                isFundLock = false
            )
        )
    }

    /**
     * Called from the confetti overlay's completion callback; records in the loyalty view model
     * that the animation was shown.
     */
    override fun onLoyaltyConfettiAnimationComplete() {
        loyaltyViewModel.onUser(LoyaltyPaymentAction.ThunderAnimationShown)
    }

    /**
     * The multiplier label follows the state's text, enabled and visible flags. The points preview
     * goes to the plus tag when plus is enabled, otherwise to the Loyalty extra button.
     */
    override fun onLoyaltyPaymentState(state: LoyaltyPaymentState) {
        super.onLoyaltyPaymentState(state)
        with(giftBinding) {
            with(loyaltyMultiplier) {
                text = state.multiplier.value
                isEnabled = state.multiplier.enabled
                visibility = if (state.multiplier.visible) View.VISIBLE else View.GONE
            }
            if (state.ralvivelPlus.enabled) {
                with(getLoyaltyPlusTag()) {
                    visibility = if (!state.visibility.showPointsPreview) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    setLoyaltyData(
                        state.visibility.pointsPreview,
                        state.ralvivelPlus.multiplier
                    )
                }
            } else {
                with(getOrAddExtraButton(ExtraButtonType.Loyalty)) {
                    text = state.visibility.pointsPreview
                    visibility = if (!state.visibility.showPointsPreview) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }
        }
        // The redeem amounts are stored before onRedeemLoyaltyChanged runs, because its text uses
        // loyaltyDiscountAmount.
        loyaltyDiscountAmount = state.redeem.discountAmount
        loyaltyDiscountedAmount = state.redeem.discountedAmount
        onRedeemLoyaltyChanged(state.redeem.checked)
    }

    /**
     * As a side effect, refreshes cashBackButtonIsVisible from the wallet and loyalty enrolment.
     * It then requires a positive discount and the current amount within the limits.
     */
    private fun showCashBackWithDiscount(discountData: PaymentState.StoreDiscount): Boolean {
        val minAmount = giftCardObject?.amountProperties?.minAmount ?: 0L
        val maxAmount = giftCardObject?.amountProperties?.maxAmount ?: Long.MAX_VALUE

        cashBackButtonIsVisible = viewModel.walletEnabledToCashBack()
        && sessionVariables.profile.isUserInvolvedInLoyaltyProgram() == false

        return discountData.discountLong > 0 && cashBackButtonIsVisible && amount in minAmount..maxAmount
    }

    /**
     * The purchase sheet is shown only while the activity is not finishing or destroyed; closing
     * the sheet opens the purchases list.
     */
    override fun handlePaymentPending(paymentResponse: PaymentResponseUiModel) {
        super.handlePaymentPending(paymentResponse)
        if (!isFinishing && !isDestroyed) {
            AmazonPurchaseBottomSheet(::onAmazonPurchaseBottomSheetClosed)
                .show(supportFragmentManager, "AmazonPurchaseBottomSheet")
        }
    }

    /**
     * The points shown on the loyalty button, or else on the plus tag, are passed to
     * notifySentPayment, but only when the user is not redeeming and the text is not empty.
     */
    override fun handleGiftCardPurchased(
        giftCardPurchased: GiftCardPurchase,
        paymentResponse: PaymentResponseUiModel
    ) {
        super.handleGiftCardPurchased(giftCardPurchased, paymentResponse)
        analytics.trackPayment(paymentResponse, PaymentCategory.AMAZON_GIFT_CARD)
        val saveAmount =
            (extraButtons[ExtraButtonType.Loyalty] as? TextView)
                ?.text
                ?.toString()
                ?.takeIf { it.isNotEmpty() && !redeemLoyalty }
        val plusAmount =
            ralvivelPlusButton?.binding?.loyaltyTag?.text?.toString()
                ?.takeIf { it.isNotEmpty() && !redeemLoyalty }
        notifySentPayment(paymentResponse.id, saveAmount ?: plusAmount)
        // Purchases outside PaymentType.Amazon and AMAZON_GIFT_CARD open the purchase detail by
        // id; the others open the confirmation screen with the whole purchase. If
        // getGiftCardBrand() returns null, no screen opens and the activity stays open.
        viewModel.getGiftCardBrand()?.let {
            if (paymentType != PaymentType.Amazon &&
                giftCardPurchased.serviceType != ServiceTypeEnum.AMAZON_GIFT_CARD
            ) {
                startActivity(
                    junction.giftCards.purchaseDetail.apply {
                        putExtra("GIFT_CARD_PURCHASE_ID", giftCardPurchased.id)
                        putExtra(
                            "GIFT_CARD_TRANSACTION_ID",
                            giftCardPurchased.transaction?.id ?: ""
                        )
                        putExtra("CURRENT_COUNTRY", currentCountry)
                        putExtra("FROM_PAYMENT", true)
                    }
                )
            } else {
                startActivity(
                    junction.giftCards.confirmation.apply {
                        putExtra(
                            "GIFT_CARD_PURCHASE",
                            giftCardPurchased as Serializable
                        )
                        putExtra("CURRENT_COUNTRY", currentCountry)
                        // SHOW_REDEEM is copied from this activity's own extra and defaults to
                        // true when absent.
                        putExtra(
                            "SHOW_REDEEM",
                            intent.getBooleanExtra("SHOW_REDEEM", true)
                        )
                    }
                )
            }
            // The result is set and the activity finishes only after the next screen has been
            // started.
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Locks the keypad and the denominations while paying. For PaymentType.Amazon, the loader
     * overlay also consumes every touch, and while it is visible back does nothing.
     */
    override fun showPayProgress() {
        super.showPayProgress()
        giftBinding.genericBuy.setLoading(true)
        lockScreen(giftBinding, true)
        if (paymentType == PaymentType.Amazon) {
            amazonLoaderAnimation?.start()
            with(giftBinding) {
                with(animatedLoadingDialog) {
                    setVisible()
                    setOnTouchListener { _, _ -> true }
                }
            }
        }
    }

    /**
     * Reverses showPayProgress; the overlay keeps its touch listener but is gone.
     */
    override fun dismissPayProgress() {
        giftBinding.genericBuy.setLoading(false)
        lockScreen(giftBinding, false)
        if (paymentType == PaymentType.Amazon) {
            amazonLoaderAnimation?.stop()
            with(giftBinding) {
                animatedLoadingDialog.setGone()
            }
        }
    }

    /**
     * Opens the gift cards home at its purchases destination, then finishes with RESULT_OK.
     */
    fun onAmazonPurchaseBottomSheetClosed() {
        startActivity(
            junction.giftCards.home.apply {
                putExtra("CURRENT_COUNTRY", currentCountry)
                putExtra(
                    "ARG_DESTINATION",
                    "DESTINATION_YOUR_PURCHASES"
                )
            }
        )
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Keypad lock and denomination enablement change together, so neither input can change the
     * amount while a payment is in progress.
     */
    private fun lockScreen(binding: ActivityGiftCardPaymentBinding, lock: Boolean) {
        basePaymentViewModel.setKeypadLocked(lock)
        denominationAdapter.setListEnabled(!lock)
    }

    /**
     * Returns the cached button for the type. If there is none, it creates one, inserts it at the
     * position computed for its type and caches it, so repeat calls return the same view.
     */
    override fun getOrAddExtraButton(type: ExtraButtonType): TextView {
        return extraButtons[type] as? TextView ?: run {
            val button = createExtraButton(type)
            val index = calculateExtraButtonPositionIndex(type)
            giftBinding.buttonContainer.addView(button, index)
            extraButtons[type] = button
            button
        }
    }

    /**
     * Creates the plus tag on first use and puts it first in the button container.
     */
    override fun getLoyaltyPlusTag(): LoyaltyPlusTagView {
        return this.ralvivelPlusButton ?: run {
            this.ralvivelPlusButton = LoyaltyPlusTagView(context = this)
            giftBinding.buttonContainer.addView(this.ralvivelPlusButton, 0)
            this.ralvivelPlusButton!!
        }
    }

    /**
     * Removes both the view and its map entry, so the next getOrAddExtraButton call builds a new
     * button.
     */
    override fun removeExtraButton(type: ExtraButtonType) {
        giftBinding.buttonContainer.removeView(extraButtons[type])
        extraButtons.remove(type)
    }

    /**
     * The amount and keypad value are set before the same-item check. A repeat tap on the same
     * regular item still resets them, but it skips the selection, discount and loyalty steps.
     */
    override fun onDenominationClick(position: Int, denomination: DenominationItem) {
        giftBinding.genericBuy.isEnabled = true
        amount = denomination.amount
        cashBackButtonIsVisible = viewModel.walletEnabledToCashBack()
        basePaymentViewModel.setInitialAmount(
            Money(denomination.amount, denomination.currency)
        )
        if (currentDenominationSelection == position && !denomination.isExtraButton) {
            return
        } else {
            // Any previous selection (index > -1) is deselected first. The branches below then
            // handle the tapped item, including the 'Other' tap counter.
            if (currentDenominationSelection > -1) denominationAdapter.deselectItem(
                currentDenominationSelection
            )
            when {
                !denomination.isExtraButton -> {
                    // Picking a regular item other than item 0 clears item 0, and any regular pick
                    // resets the counter for the extra button.
                    if (position != 0) {
                        denominationAdapter.deselectItem(0)
                    }
                    maximumBlockClickedCounter = 0
                }
                // The 'Other' button keeps the buy button disabled; a second tap sends the payment
                denomination.isExtraButton -> {
                    giftBinding.genericBuy.isEnabled = false
                    // Example: the first tap on the extra button sets the counter to 1 and clears
                    // the keypad to 0. A second tap, with no regular item tapped in between, sets
                    // it to 2, sends the payment with the amount taken from that item and resets
                    // the counter.
                    if (++maximumBlockClickedCounter == 2) {
                        performAction()
                        maximumBlockClickedCounter = 0
                    } else {
                        basePaymentViewModel.setInitialAmount(Money(0, denomination.currency))
                    }
                }
            }
        }
        // The selection is recorded, then a discount check and a loyalty update run for the new
        // amount, as after keypad input but without the debounce.
        currentDenominationSelection = position
        denominationAdapter.setCurrentSelection(position)
        lifecycleScope.launch {
            giftBinding.discountLoader.setVisible()
            viewModel.uiAction.emit(
                PaymentAction.CheckForStoreDiscounts(
                    amount,
                    paymentInfoFromIntent.data.merchantIdForDiscount,
                    lastRealLocation,
                    checkForBalance = checkForBalance()
                )
            )
        }
        previousAmount = amount
        loyaltyViewModel.onUser(LoyaltyPaymentAction.AmountUpdated(amount, shopId))
    }

    /**
     * Forwards the store to the BNPL view model, the same way onEvent does.
     */
    override fun storeDownloaded(store: Store) {
        bnplViewModel.onUser(BnplPaymentAction.StoreDownloaded(store))
    }

    /**
     * Shakes the amount card and vibrates when the keypad rejects an amount above the maximum. The
     * refused and maximum values are not used here.
     */
    override fun onMaxSupportedReached(
        amountRefused: BigDecimal,
        shakeError: TranslateAnimation,
        maxAmountSupported: BigDecimal
    ) {
        giftBinding.amountCard.startAnimation(shakeError)
        vibrateForError()
    }

    /**
     * Sub-text is not shown on this screen.
     */
    override fun onSubText(text: String) = Unit

    /**
     * Converts the keypad value to minor units by multiplying by 100 and truncating: 12.34 becomes
     * 1234, and 12.345 also becomes 1234. onAmount runs before the value enters the debounced
     * discount flow.
     */
    override fun onBaseAmount(amount: BigDecimal) {
        this.amount = (amount * BigDecimal(100)).toLong()
        lifecycleScope.launch {
            onAmount(amount, this@GiftCardPaymentActivity.amount)
            amountFlow.emit(this@GiftCardPaymentActivity.amount)
        }
    }

    /**
     * With redeem on, shows a discount line built from previousAmount and loyaltyDiscountAmount;
     * with redeem off, clears and hides the line. Inside apply, loyaltyDiscountedAmount refers to
     * the binding's view, which shadows the Long field.
     */
    override fun onRedeemLoyaltyChanged(redeem: Boolean) {
        super.onRedeemLoyaltyChanged(redeem)
        if (redeem) {
            giftBinding.apply {
                loyaltyDiscountedAmount.text = getString(
                    R.string.amazon_gift_card_discount_template,
                    Money(previousAmount, currency).toStringWithDecimalsIfAny(),
                    Money(loyaltyDiscountAmount, currency).toStringWithDecimalsIfAny()
                )
                loyaltyDiscountedAmount.setVisible()
            }
        } else {
            giftBinding.apply {
                loyaltyDiscountedAmount.text = ""
                loyaltyDiscountedAmount.setGone()
            }
        }
    }

    /**
     * The tooltip needs the max-spend text set by setupOverpaymentForGiftCard. Once it is shown,
     * its auto-dismiss is scheduled and the view model records that it was shown.
     */
    override fun showMaxOverpaymentTooltip() {
        if (giftBinding.txtOverpayment.text.isNotEmpty()) {
            giftBinding.txtOverpayment.showTextTooltip(
                activity = this,
                text = getString(R.string.overpayment_info_tooltip),
                onShowListener = { popupWindow -> scheduleTooltipAutoDismiss(popupWindow) }
            )
            viewModel.updateShowOverpaymentTooltip()
        }
    }

    /**
     * Shows the shared no-IBAN warning using this layout's error line and alert icon.
     */
    override fun showNoIbanWarning() = showNoIbanWarning(giftBinding.errorLine, giftBinding.imageAlert)

    /**
     * Header taps go through setOnClickListenerThrottle, the same throttled listener used for the
     * other taps on this screen.
     */
    override fun setHeaderOnClickListener(onClick: () -> Unit) {
        giftBinding.header.setOnClickListenerThrottle {
            onClick()
        }
    }
}
