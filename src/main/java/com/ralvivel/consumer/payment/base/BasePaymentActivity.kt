/*
 * Base screen for entering and sending a payment or request. It reads a PaymentInfo from the
 * intent, builds the views and the Compose hosts, and turns the typed amount into cents. Those
 * cents drive store-discount lookups, tag buttons and wallet labels. Sending runs a chain of
 * steps: an insufficient-funds sheet when shouldShowBusinessUpFlow applies, then an undo sheet
 * with a timer, then a PIN check through an activity-result contract. Only then come performAction
 * or performRequest, which subclasses supply. View model states reach the screen through
 * PaymentStateCollector, which hands them to open handlers, most of them empty here. The mutable
 * fields amount, extraButtons and operationType are shared across these paths, and
 * basePaymentViewModel must be set through setPaymentViewModel before anything reads it.
 */
package com.ralvivel.consumer.payment.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.giphy.sdk.ui.utils.px
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.base.BaseActivity
import com.ralvivel.bnpl.api.BnplAnalytics
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.db.RalvivelDatabase
import com.ralvivel.commons.db.dao.RequestPaymentDao
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.safeShow
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setInvisible
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.extensions.vibrateForError
import com.ralvivel.consumer.models.FeePreviewsResponse
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.TopUpDetailsResponse
import com.ralvivel.consumer.models.config.ConfigurationResponse
import com.ralvivel.consumer.models.config.ConfirmAfterPaymentBottomSheet
import com.ralvivel.consumer.models.config.LocalizedText
import com.ralvivel.consumer.models.denominations.DenominationItem
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.models.giftcards.GiftCardPurchase
import com.ralvivel.consumer.models.payment.ExtraButtonType
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.overpayment.business_up.BusinessUpFeeBottomSheetFragment
import com.ralvivel.consumer.overpayment.free_top_up.FreeTopUpBottomSheetFragment
import com.ralvivel.consumer.overpayment.insufficent_funds.InsufficientFundsBottomSheetFragment
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.consumer.payment.bnpl.BnplPaymentViewModel
import com.ralvivel.consumer.payment.databinding.ActivityPaymentBinding
import com.ralvivel.consumer.payment.databinding.FragmentPaymentNotEnoughBalanceBinding
import com.ralvivel.consumer.payment.di.DaggerPaymentComponent
import com.ralvivel.consumer.payment.satispayplus.PlusViewModel
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.resources.R.string as RString
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.views.calculator.CalculatorEventListener
import com.ralvivel.consumer.views.tag.LoyaltyPlusTagView
import com.ralvivel.consumer.views.tag.PaymentTagView
import com.ralvivel.consumer.views.tooltip.showTextTooltip
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.AutomaticPaymentNotSupportedDialogFragment
import com.ralvivel.customer.appbase.CustomExceptionsHandler
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.customer.IbanListBottomSheetDialogFragment
import com.ralvivel.customer.auth.checkpin.PinType
import com.ralvivel.customer.benefit.BenefitInfoBottomSheetFragment
import com.ralvivel.customer.newpayment.base.PaymentDenominationAdapter
import com.ralvivel.customer.newpayment.base.PaymentTracker
import com.ralvivel.customer.newpayment.data.ChargeUiModel
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.customer.newpayment.notification.notificationPaymentSent
import com.ralvivel.shared.bnpl.ui.bottomsheet.PaymentOptionsInfoBottomSheet
import com.ralvivel.shared.bnpl.ui.models.BnplPaymentState
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.Origin
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import com.ralvivel.shared.device.ScreenLockLifecycleObserver
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType
import com.ralvivel.shared.loyalty.ui.composables.ConfettiOverlay
import com.ralvivel.shared.loyalty.ui.composables.ConfettiType
import com.ralvivel.shared.loyalty.ui.models.LoyaltyPaymentState
import com.ralvivel.shared.payment.ui.composables.keypad.PaymentKeypad
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

open class BasePaymentActivity : BaseActivity(), CalculatorEventListener, CustomExceptionsHandler {
    /**
     * The injected fields are filled by the Dagger component in onCreate; reading one before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: PaymentTracker

    @Inject
    lateinit var loyaltyAnalytics: LoyaltyAnalytics

    @Inject
    lateinit var bnplAnalytics: BnplAnalytics

    /**
     * Assigned only through setPaymentViewModel. Every listener, Compose host and send path below
     * reads it, so a subclass must set it before those run.
     */
    lateinit var basePaymentViewModel: BasePaymentViewModel
    /**
     * Built lazily with a factory that wraps this activity in an exception handler. Its state
     * value is read synchronously in many decisions. Throughout this screen, selectedTabIndex 1 is
     * treated as the instalment tab and 0 as pay now.
     */
    val bnplViewModel: BnplPaymentViewModel by viewModels {
        DefaultViewModelFactory(BasePaymentActivityBnplExceptionHandler(this), BnplPaymentViewModel::class.java)
    }

    val plusViewModel: PlusViewModel by viewModels {
        DefaultViewModelFactory(BasePaymentActivityPlusExceptionHandler(this), PlusViewModel::class.java)
    }

    lateinit var paymentType: PaymentType
        protected set
    lateinit var paymentInfoFromIntent: PaymentInfo
        protected set
    /**
     * Computed once on first access and then fixed for this activity, even if the profile changes
     * later. It falls back to "EUR" when no account currency is known.
     */
    protected val currency: String by lazy {
        sessionVariables.profile.current?.account?.currency ?: "EUR"
    }

    /**
     * Set in onCreate from the profile and clamped to zero or more. When it is null,
     * btnSendOnClickListener compares against 0, so every positive amount counts as over the
     * limit.
     */
    var maxSpentAmount: Long? = null

    protected var showIbanWarning = true

    @Inject
    lateinit var screenLockObserver: ScreenLockLifecycleObserver

    /**
     * Inflated on first access, which is the setContentView call in onCreate. No lock is used
     * because only the main thread touches the views.
     */
    val binding: ActivityPaymentBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPaymentBinding.inflate(layoutInflater)
    }

    /**
     * Holds the action passed to the latest showCheckPin. CheckPinContract.parseResult reads it
     * when a successful result comes back.
     */
    private var operationType: PaymentAction = PaymentAction.CheckPaymentPin

    /**
     * The default of true never survives: onCreate overwrites it from the "IS_FOR_UNDERAGE" extra,
     * and a missing extra gives false.
     */
    protected var isGuardianForUnderage = true

    protected var currentUnderageIdWithRecurring: String? = null

    /**
     * Read only by setup during onCreate, so a subclass override decides the button icon once, at
     * creation.
     */
    open val showBtnRequestIcon: Boolean = false

    open val showBtnSendIcon: Boolean = false
    /**
     * Written by handleCashbackDiscount and read later by checkForCashBackVisibility, so a wallet
     * change can re-hide or re-show the cashback tag without a new discount lookup.
     */
    private var showCashback = false

    companion object {
        /**
         * Packs the PaymentInfo under "PAYMENT_INFO", the key onCreate reads with a non-null
         * assertion. The underage extras are not set here, so screens opened this way get their
         * defaults.
         */
        fun newIntent(
            context: Context,
            paymentInfo: PaymentInfo
        ): Intent {
            return Intent(context, BasePaymentActivity::class.java).apply {
                val b = Bundle().apply {
                    putSerializable("PAYMENT_INFO", paymentInfo)
                }
                putExtras(b)
            }
        }

        /**
         * Measured in seconds. animationDuration uses it when the config has no value, and the
         * confetti composable multiplies the result by 1000.
         */
        const val DEFAULT_ANIMATION_DURATION = 3L
        const val MULTIPLIER_FOR_MILLISEC = 1000
        val MAX_PAYMENT_LIMIT: BigDecimal = BigDecimal.valueOf(100_000L)
        private const val AUTO_DISMISS_TOOLTIP_TIME = 3000L
        /**
         * getBusinessUpConfig compares the overload fee in cents with this. A zero fee selects the
         * locally built free-top-up texts instead of the remote config.
         */
        private const val FEE_FREE = 0L
    }

    internal var preselectedIban: MultiIbanResponse? = null

    /**
     * Created on first use. Its click callback wraps this activity so that taps reach
     * onDenominationClick.
     */
    protected val denominationAdapter: PaymentDenominationAdapter by lazy {
        PaymentDenominationAdapter(BasePaymentActivityDenominationClick(this))
    }

    /**
     * Position of the selected denomination, with -1 meaning none. onDenominationClick compares
     * against it to ignore repeat taps and to deselect the old item.
     */
    protected var currentDenominationSelection = -1
    /**
     * Starts at 1, so the very first tap on an extra denomination raises it to 2 and performs the
     * action at once. After any tap it is reset to 0, so from then on two taps in a row are
     * needed.
     */
    var maximumBlockClickedCounter = 1

    /**
     * Amount in cents. onBaseAmount, AmountComposeContainer, onDenominationClick,
     * onRedeemLoyaltyChanged and onRestoreInstanceState all write it, so the last writer wins.
     */
    var amount = 0L
        protected set

    protected var isIbanUpdated = false

    /**
     * Mirrors the tag views added to buttonContainer, with at most one view per type.
     * getOrAddExtraButton, removeExtraButton and clearExtraButtons keep the map and the container
     * in step.
     */
    protected val extraButtons: MutableMap<ExtraButtonType, TextView> = mutableMapOf()

    internal val requestsDB: RequestPaymentDao by lazy { RalvivelDatabase.getInstance(this).requestPaymentDao() }

    /**
     * Holds at most one pending tooltip dismissal; scheduleTooltipAutoDismiss cancels the old job
     * before starting a new one.
     */
    private var autoDismissTooltipJob: Job? = null

    /**
     * Set to true by onLoyaltyPaymentState and back to false by the onComplete lambda in
     * ConfettiComposeContentContainer. Each true value therefore plays the overlay once.
     */
    protected val showConfettiAnimation = MutableStateFlow(false)

    protected val confettiType = MutableStateFlow(ConfettiType.THUNDER)

    var redeemLoyalty: Boolean = false
    protected var ralvivelPlusButton: LoyaltyPlusTagView? = null

    /**
     * Captured once on first use. Without a session location it becomes a bare Location with only
     * a provider and no fix data, and that value is sent with every discount check.
     */
    val lastRealLocation: Location by lazy {
        sessionVariables.lastLocation ?: Location(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires. Results other than RESULT_OK are dropped. A success
     * runs the suspending onCheckPinResult in lifecycleScope.
     */
    private val contractForCheckPinResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(CheckPinContract()) { resultOperationType ->
            if (resultOperationType.first == RESULT_OK) {
                lifecycleScope.launch {
                    onCheckPinResult(resultOperationType)
                }
            }
        }

    /**
     * Routes a confirmed PIN. A null action returns at once. CheckPaymentPin resumes whichever
     * flow set isRequest: the request button sets it to true and btnSendOnClickListener sets it to
     * false. Any other action is emitted back to uiAction for the view model to handle.
     */
    private suspend fun onCheckPinResult(resultOperationType: Pair<Int, PaymentAction?>) {
        if (resultOperationType.second == null) return

        // A confirmed PIN check resumes the pending payment; any other action goes back to the UI flow
        if (resultOperationType.second!! is PaymentAction.CheckPaymentPin) {
            if (basePaymentViewModel.isRequest) {
                performRequest()
            } else {
                performAction()
            }
        } else {
            basePaymentViewModel.uiAction.emit(resultOperationType.second!!)
        }
    }

    // The pending operation is only reported back when the PIN check succeeded.
    inner class CheckPinContract : ActivityResultContract<Intent, Pair<Int, PaymentAction?>>() {
        /**
         * Returns the Intent unchanged; showCheckPin builds it with the PIN type and option
         * extras.
         */
        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }

        /**
         * The action comes from operationType when the result arrives, not from the launching
         * Intent, so it reflects the operation type current at that moment.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, PaymentAction?> {
            val paymentAction = if (resultCode == Activity.RESULT_OK) {
                operationType
            } else {
                null
            }
            return Pair(resultCode, paymentAction)
        }
    }
    /**
     * Amount before a loyalty redemption, so that onRedeemLoyaltyChanged can restore it when the
     * redemption is switched off.
     */
    var previousAmount: Long = 0

    /**
     * Both values are copied from state.redeem in onLoyaltyPaymentState. The discounted amount
     * becomes amount while redemption is on, and the discount amount feeds the toast in
     * onLoyaltyRedeemToggleChanged.
     */
    var loyaltyDiscountAmount: Long = 0
    private var loyaltyDiscountedAmount: Long = 0

    /**
     * Re-read from config on every access, in seconds. Falls back to 3 s when no loyalty program
     * value is set.
     */
    private val animationDuration: Long
        get() {
            return sessionVariables.config.loyaltyProgram?.waterfallAnimationDuration
                ?: DEFAULT_ANIMATION_DURATION
        }

    /**
     * This is the only assignment of basePaymentViewModel; everything else assumes it has already
     * happened.
     */
    fun setPaymentViewModel(viewModel: BasePaymentViewModel) {
        this.basePaymentViewModel = viewModel
    }

    /**
     * The order matters here. Injection must come before setup, because setup's listeners use
     * analytics. setContentView inflates binding. The intent is parsed before setup and before the
     * fragment-result listeners that read paymentInfoFromIntent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerPaymentComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        setContentView(binding.root)
        val currentProfile = sessionVariables.profile.current
        // The non-null assertion means a launch without "PAYMENT_INFO" crashes here with a
        // NullPointerException.
        paymentInfoFromIntent =
            intent.getSerializableSafe("PAYMENT_INFO", PaymentInfo::class.java)!!
        isGuardianForUnderage = intent
            .getBooleanExtra("IS_FOR_UNDERAGE", false)
        currentUnderageIdWithRecurring = intent
            .getStringExtra("UNDERAGE")
        setup(binding)

        // Fires when a wallet picker returns. The wallet read from the bundle may be null. It is
        // stored in both the view model and the profile, and then the icon and label are rebuilt.
        // chooseCorrectWallet may still fall back to E_MONEY when the chosen benefit wallet is not
        // eligible.
        supportFragmentManager.setFragmentResultListener("WALLET_CHANGED", this) { _, bundle ->
            basePaymentViewModel.wallet =
                bundle.getSerializableSafe(
                    "WALLET",
                    PrimaryWalletType::class.java,
                )
            sessionVariables.profile.current?.let {
                it.currentPaymentWallet = basePaymentViewModel.wallet
            }
            binding.walletIcon.setImageDrawable(chooseCorrectDrawable())
            binding.walletInUse.text = chooseCorrectWallet()
        }

        // A confirmed change of method reopens the benefit sheet through onChangeMethodConfirm,
        // which subclasses may override.
        supportFragmentManager.setFragmentResultListener("change_method_confirm", this) { _, _ ->
            onChangeMethodConfirm()
        }

        // Business users with an availability override are limited by the overload exposure
        val maxExposure =
            if (currentProfile != null &&
                currentProfile.isBusinessUpEnabledForUser() &&
                paymentInfoFromIntent.options.availabilityOverride == true
            ) {
                currentProfile.availability?.overload?.maxExposure
            } else {
                currentProfile?.availability?.maxAvailability
            }
        // A negative exposure is shown as nothing left to spend: for example, -500 becomes 0,
        // while null stays null and hides the overpayment label.
        maxSpentAmount = maxExposure?.coerceAtLeast(0)
    }

    open fun onChangeMethodConfirm() {
        // The cast throws ClassCastException if the state is not a BnplPaymentState. Index 1 tells
        // the sheet it was opened from the instalment tab.
        val hasBnplTab = (bnplViewModel.state.value as BnplPaymentState).selectedTabIndex == 1
        BenefitInfoBottomSheetFragment.show(
            supportFragmentManager,
            basePaymentViewModel.hasMealVoucher,
            basePaymentViewModel.hasWelfareBenefit,
            fromBnpl = hasBnplTab,
        )
    }

    /**
     * Called once from onCreate. It sets static texts, icons and click listeners, then gives each
     * Compose host the DisposeOnDetachedFromWindow strategy, so each composition is disposed when
     * its view leaves the window.
     */
    private fun setup(binding: ActivityPaymentBinding): ActivityPaymentBinding {
        binding.loadingDialogSubtitle.text =
            getString(com.ralvivel.consumer.resources.R.string.gift_cards_pending_processing_order)
                .fromHtml()
        // The icons depend on showBtnRequestIcon and showBtnSendIcon, so a subclass controls them
        // only through those overrides.
        binding.paymentButtonRequest.button.icon =
            if (showBtnRequestIcon) {
                ContextCompat.getDrawable(this, com.ralvivel.consumer.resources.R.drawable.ic_arrow_down_16)
            } else {
                null
            }
        binding.paymentButtonSend.button.icon =
            if (showBtnSendIcon) {
                ContextCompat.getDrawable(this, com.ralvivel.consumer.resources.R.drawable.ic_arrow_up_16)
            } else {
                null
            }
        // Strike-through on the view that onRedeemLoyaltyChanged fills with the pre-discount
        // amount.
        binding.discountedAmountText.paintFlags =
            binding.discountedAmountText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.paymentButtonRequest.setOnClickListener { onRequestClick() }
        binding.paymentButtonCommentOrGif.setOnClickListenerThrottle { onCommentGifClick() }
        binding.giphy.setOnClickListenerThrottle { onCommentGifClick() }
        binding.giphyView.setOnClickListenerThrottle { onCommentGifClick() }
        binding.gift.setOnClickListenerThrottle { onGiftsClick() }
        binding.recurring.setOnClickListenerThrottle { onRecurringClick() }
        // Only fund-lock screens, which override isFundLock, get the shield icon and the different
        // send label. emitInfoBottomSheet suspends, so the tap launches it in lifecycleScope.
        if (isFundLock) {
            binding.imageAlert.setVisible()
            binding.imageAlert.setImageResource(com.ralvivel.consumer.resources.R.drawable.fund_lock_icon)
            binding.imageAlert.setOnClickListener {
                analytics.trackShieldTapped()
                lifecycleScope.launch { emitInfoBottomSheet() }
            }
            binding.paymentButtonSend.text =
                getString(
                    com.ralvivel.consumer.resources.R.string.button_fund_lock_title,
                )
        }
        binding.loyaltyComposeContainer.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                SatisTheme {
                    loyaltyContent()
                }
            }
        }
        // The instalment host gets content only when the profile has instalment data and the
        // service is active; otherwise the container stays empty.
        sessionVariables
            .profile
            .current
            ?.bnpl
            ?.takeIf { sessionVariables.profile.hasBnplServiceActive() }
            ?.let {
                binding.bnplComposeContainer.apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
                    setContent {
                        SatisTheme {
                            bnplContent()
                        }
                    }
                }
            }
        binding.confettiOverlayContainer.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                ConfettiComposeContentContainer()
            }
        }
        // The keypad, amount and button hosts take their content from wrapper objects that hold
        // this activity.
        binding.keypadComposeContainer.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                SatisTheme {
                    BasePaymentActivityKeypadContent(this@BasePaymentActivity)()
                }
            }
        }
        binding.amountView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                SatisTheme {
                    BasePaymentActivityAmountContent(this@BasePaymentActivity)()
                }
            }
        }
        binding.bnplDualButtonsLayout.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                SatisTheme {
                    BasePaymentActivityButtonsContent(this@BasePaymentActivity)()
                }
            }
        }
        return binding
    }

    /**
     * Formats maxSpentAmount through Money with zero decimals and truncation, and shows the row
     * only when a value exists. A showMaxSpendLabel of null or false leaves the label text as it
     * was while still showing the row.
     */
    protected open fun setupOverpayment(
        showMaxSpendLabel: Boolean? = true,
        isStorePayment: Boolean = false
    ) {
        val formattedSpentAmount = maxSpentAmount?.let { Money(it, currency) }
            ?.toStringWithDecimals(minDecimals = 0, maxDecimals = 0, truncate = true)
        if (formattedSpentAmount != null) {
            binding.overpaymentLayout.setVisible()

            if (showMaxSpendLabel == true) {
                binding.txtOverpayment.text =
                    getString(R.string.business_up_max_spend_v2, formattedSpentAmount)
            }
        } else {
            binding.overpaymentLayout.setGone()
        }

        // The click listener is attached whether the row is visible or gone, so it is ready if a
        // later call shows the row.
        binding.overpaymentLayout.setOnClickListenerThrottle {
            analytics.trackMaxSpendInfoClicked(ComponentLabel.MAX_SPEND.value)
            showBusinessUpHowItWorksBottomSheet(isStorePayment)
        }
    }

    /**
     * Like setupOverpayment, but it shows the plain maxAvailability clamped to zero or more rather
     * than maxSpentAmount, always writes the label, and opens the info sheet as a non-store
     * payment.
     */
    protected open fun setupOverpaymentWithBalance() {
        val availableBalance =
            sessionVariables
                .profile
                .current
                ?.availability
                ?.maxAvailability
                ?.coerceAtLeast(0)
        val formattedSpentAmount = availableBalance?.let { Money(it, currency) }
            ?.toStringWithDecimals(minDecimals = 0, maxDecimals = 0, truncate = true)

        if (formattedSpentAmount != null) {
            binding.overpaymentLayout.setVisible()

            binding.txtOverpayment.text =
                getString(R.string.business_up_max_spend_v2, formattedSpentAmount)
        } else {
            binding.overpaymentLayout.setGone()
        }

        binding.overpaymentLayout.setOnClickListenerThrottle {
            analytics.trackMaxSpendInfoClicked(ComponentLabel.MAX_SPEND.value)
            showBusinessUpHowItWorksBottomSheet()
        }
    }

    /**
     * Does nothing when the profile has no fee. The row is hidden when the fee is not positive, or
     * when the label is empty because no setupOverpayment call filled it.
     */
    protected open fun showMaxOverpayment() {
        sessionVariables.profile.fee?.let {
            val maxSpendText = binding.txtOverpayment.text
            if (!it.isMoreThanZero() || maxSpendText.isEmpty()) {
                binding.overpaymentLayout.setGone()
                return
            }

            binding.overpaymentLayout.setVisible()

            // Show tooltip if needed
            if (basePaymentViewModel.needToShowOverpaymentTooltip()) {
                showMaxOverpaymentTooltip()
            }
        }
    }

    /**
     * Copies the state's amount into amount on every recomposition. The first effect is keyed on
     * the cents, so onBaseAmount runs again only when the cents change. The second effect is keyed
     * on Unit and collects maxAmountReachedEvent for as long as the composition lives.
     */
    @Composable
    internal fun AmountComposeContainer() {
        val state = basePaymentViewModel.paymentUiState.collectAsStateWithLifecycle()
        amount = state.value.amount.toCents()
        LaunchedEffect(key1 = state.value.amount.toCents()) {
            val value = state.value.amount.amount

            onBaseAmount(value)
        }

        LaunchedEffect(key1 = Unit) {
            basePaymentViewModel.maxAmountReachedEvent.collect(BasePaymentActivityAmountCollector<Unit>(this@BasePaymentActivity))
        }

        SatisTheme {
            BasePaymentActivityAmountComposeContainer(state)()
        }
    }

    @Composable
    internal fun KeypadComposeContentContainer() {
        // The effect is keyed on the expression, so the calculation line is rewritten only when
        // the expression changes. Operators are enabled once the amount is positive or a
        // calculation is under way.
        val state = basePaymentViewModel.paymentUiState.collectAsStateWithLifecycle()

        LaunchedEffect(
            key1 = state.value.calculationExpression
        ) {
            binding.calculationView.show(
                state.value.calculationExpression.isNotEmpty()
            )
            binding.calculationView.text =
                state.value.calculationExpression
        }

        val keypadEnabled = !state.value.isKeypadLocked
        val keypadOperatorsVisible = state.value.isOperatorsVisible
        val optionsEnabled =
            state.value.amount.isMoreThanZero() ||
            state.value.isInCalculationMode
        val keypadDecimalSeparatorEnabled =
            state.value.isDecimalSeparatorEnabled
        val keypadCancelEnabled = state.value.isCancelEnabled

        // Key presses launch in lifecycleScope rather than in a composition scope, so a press
        // being handled keeps running across recompositions.
        PaymentKeypad(
            enabled = keypadEnabled,
            decimalEnabled = keypadDecimalSeparatorEnabled,
            cancelEnabled = keypadCancelEnabled,
            showOperators = keypadOperatorsVisible,
            operatorsEnabled = optionsEnabled,
            onButtonPressed = { lifecycleScope.launch { BasePaymentActivityKeypadButtonPressed(this@BasePaymentActivity, it)() } },
            onLongButtonPressed = { lifecycleScope.launch { BasePaymentActivityKeypadButtonLongPressed(this@BasePaymentActivity, it)() } }
        )
    }

    /**
     * Skips the tooltip when the label is empty. The view model is told the tooltip was shown, so
     * needToShowOverpaymentTooltip can stop offering it.
     */
    protected open fun showMaxOverpaymentTooltip() {
        if (binding.txtOverpayment.text.isNotEmpty()) {
            binding.txtOverpayment.showTextTooltip(
                this,
                getString(RString.overpayment_info_tooltip),
            ) {
                scheduleTooltipAutoDismiss(it)
            }
            basePaymentViewModel.updateShowOverpaymentTooltip()
        }
    }

    /**
     * Cancels any earlier timer first, so only the newest popup is timed. After 5000 ms the popup
     * is dismissed only if it is still showing. lifecycleScope drops the job when the activity is
     * destroyed.
     */
    protected fun scheduleTooltipAutoDismiss(popupWindow: PopupWindow) {
        autoDismissTooltipJob?.cancel()
        autoDismissTooltipJob = lifecycleScope.launch {
            delay(5000)
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }
    }

    /**
     * On the instalment tab with instalments enabled, the minimum and maximum tags decide whether
     * send is enabled. For example, with a minimum of 1000 and an amount of 500, the minimum tag
     * shows and send is disabled. Outside that case this method leaves send enabled as it was.
     */
    protected fun checkOverpaymentFeeTag(amount: Long, availabilityOverrideForBusinessUp: Boolean) {
        when {
            bnplViewModel.state.value.isBnplPaymentEnabled && bnplViewModel.state.value.selectedTabIndex == 1 -> {
                val isMinAmountVisible = bnplViewModel.state.value.minAmountForStore?.let {
                    showMinAmountTag(amount, it)
                } ?: false
                val isMaxAmountVisible = bnplViewModel.state.value.maxAmountForStore?.let {
                    showMaxAmountTag(amount, it)
                } ?: false
                binding.paymentButtonSend.isEnabled =
                    !(amount <= 0 || isMinAmountVisible || isMaxAmountVisible)
            }
        }

        val current = sessionVariables.profile.current
        // A missing overload fee counts as 0 cents, which keeps this tag hidden.
        val businessUpAvailabilityOverloadFee = current?.availability?.overload?.fee?.amount ?: 0L

        val showInsufficientFundsBottomSheet =
            sessionVariables.showInsufficientFundsBottomSheet(this)
        val allowInsufficientFundsPayments = basePaymentViewModel.allowInsufficientFundsPayments

        // With the dual-button layout, the tag also needs the insufficient-funds sheet preference
        // and the view model's permission. With tabs, it only needs the pay-now tab. In every case
        // the fee must be above zero.
        val isFeeOverpaymentVisible = if (bnplViewModel.state.value.isDualButtonsLayoutVisible) {
            shouldShowBusinessUpFlow(amount, availabilityOverrideForBusinessUp) &&
                businessUpAvailabilityOverloadFee > 0 &&
                showInsufficientFundsBottomSheet &&
                allowInsufficientFundsPayments
        } else {
            shouldShowBusinessUpFlow(amount, availabilityOverrideForBusinessUp) &&
                bnplViewModel.state.value.selectedTabIndex == 0 && businessUpAvailabilityOverloadFee > 0
        }

        if (isFeeOverpaymentVisible) {
            val currency = current?.account?.currency ?: "EUR"
            getOrAddExtraButton(ExtraButtonType.FeeOverpayment).apply {
                text = getString(
                    RString.business_up_fee,
                    Money(businessUpAvailabilityOverloadFee, currency).toStringWithDecimals(),
                )
                setVisible()
            }
        } else {
            binding.buttonContainer.removeView(extraButtons[ExtraButtonType.FeeOverpayment])
            removeExtraButton(ExtraButtonType.FeeOverpayment)
        }
    }

    /**
     * Shows the free-top-up tag. It needs a zero overload fee where the fee tag needs a positive
     * one, so the two tags never show together.
     */
    protected fun checkFreeTopUpTag(
        amount: Long,
        availabilityOverrideForBusinessUp: Boolean,
        isPlus: Boolean,
    ) {
        // freeAmount uses integer division: 3000 cents becomes 1000, and 1000 becomes 333.
        val isBnplActivated = bnplViewModel.state.value.selectedTabIndex == 1

        // With BNPL the amount is split in three instalments
        val freeAmount = if (isBnplActivated) {
            amount.div(3)
        } else {
            amount
        }

        val showInsufficientFundsBottomSheet =
            sessionVariables.showInsufficientFundsBottomSheet(this)
        val allowInsufficientFundsPayments = basePaymentViewModel.allowInsufficientFundsPayments
        val current = sessionVariables.profile.current
        val businessUpAvailabilityOverloadFee = current?.availability?.overload?.fee?.amount ?: 0L

        // With the dual-button layout, either the insufficient-funds permission pair or isPlus is
        // enough. With tabs, it must be isPlus on the pay-now tab.
        val isFreeTopUpVisible = if (bnplViewModel.state.value.isDualButtonsLayoutVisible) {
            shouldShowBusinessUpFlow(freeAmount, availabilityOverrideForBusinessUp) &&
                businessUpAvailabilityOverloadFee == 0L &&
                (showInsufficientFundsBottomSheet && allowInsufficientFundsPayments || isPlus)
        } else {
            shouldShowBusinessUpFlow(
                freeAmount,
                availabilityOverrideForBusinessUp,
            ) && isPlus && !isBnplActivated
        }

        if (isFreeTopUpVisible) {
            getOrAddExtraButton(ExtraButtonType.FreeTopUp).apply {
                text = getString(RString.business_up_free_top_up)
                setVisible()
            }
        } else {
            binding.buttonContainer.removeView(extraButtons[ExtraButtonType.FreeTopUp])
            removeExtraButton(ExtraButtonType.FreeTopUp)
        }
    }

    /**
     * The range 1..<minAmount excludes 0, so an empty amount shows no tag. With a minimum of 1000:
     * 0 gives false, 999 gives true and 1000 gives false.
     */
    private fun showMinAmountTag(cents: Long, minAmount: Long): Boolean {
        val minAmountTagVisible = cents in 1..<minAmount
        if (minAmountTagVisible) {
            getOrAddExtraButton(ExtraButtonType.MinAmount)
                .apply {
                    text = getString(
                        RString.min_amount_v2,
                        Money(minAmount, currency).toStringWithDecimalsIfAny(),
                    )
                }
            return minAmountTagVisible
        } else {
            removeExtraButton(ExtraButtonType.MinAmount)
        }
        return minAmountTagVisible
    }

    /**
     * Strictly greater than the maximum, so an amount equal to maxAmount still passes without a
     * tag.
     */
    private fun showMaxAmountTag(cents: Long, maxAmount: Long): Boolean {
        val maxAmountTagVisible = cents > maxAmount
        if (maxAmountTagVisible) {
            getOrAddExtraButton(ExtraButtonType.MaxAmount).apply {
                text = getString(
                    RString.max_amount_v2,
                    Money(maxAmount, currency).toStringWithDecimalsIfAny(),
                ).fromHtml()
            }
            return maxAmountTagVisible
        } else {
            removeExtraButton(ExtraButtonType.MaxAmount)
        }
        return maxAmountTagVisible
    }

    /**
     * The threshold gives a margin before overdraft counts. With a balance of 1000 and a threshold
     * of 200: 1300 gives 1000 - 1300 = -300, which is below -200, so the result is true. 1150
     * gives -150, so false. A null threshold counts as 0. A missing profile or balance returns
     * false. The return inside apply and let leaves the whole function.
     */
    private fun shouldShowBusinessUpFlow(cents: Long, availabilityOverrideForBusinessUp: Boolean): Boolean {
        sessionVariables.profile.current?.apply {
            account?.balanceWallet?.let { balance ->
                val falsePositive = sessionVariables.config.businessUpFeeThreshold

                if (balance - cents < -(falsePositive ?: 0L) &&
                    cents > balance &&
                    cents > 0 &&
                    isBusinessUpEnabledForUser() &&
                    availabilityOverrideForBusinessUp
                ) {
                    return true
                }
            }
        }
        return false
    }

    @Composable
    private fun ConfettiComposeContentContainer() {
        // Reads both flows as Compose state, so an emission recomposes the overlay. The config
        // duration in seconds becomes milliseconds here: 3 becomes 3000.
        val isVisible by showConfettiAnimation.collectAsState()
        val type by confettiType.collectAsState()
        val interval = animationDuration * 1000

        // Remembered per activity, so recompositions reuse the same callback. The compare-and-set
        // loop forces the flag to false whatever its current value, and then the subclass hook
        // runs.
        val onComplete = remember(this) {
            {
                var confettiVisible: Boolean
                do {
                    confettiVisible = showConfettiAnimation.value
                } while (!showConfettiAnimation.compareAndSet(confettiVisible, false))
                onLoyaltyConfettiAnimationComplete()
            }
        }
        ConfettiOverlay(
            showAnimation = isVisible,
            durationMillis = interval,
            type = type,
            onAnimationComplete = onComplete,
        )
    }

    /**
     * The toast appears only when an amount was typed. Money is built from loyaltyDiscountAmount
     * without a currency argument.
     */
    open fun onLoyaltyRedeemToggleChanged() {
        if (amount > 0L) {
            showToast(
                title = getString(RString.loyalty_toggle_enabled_notification_title),
                description = getString(
                    RString.loyalty_toggle_enabled_notification_message,
                    Money(loyaltyDiscountAmount).toStringWithDecimalsIfAny(),
                ),
            )
        }
    }

    open fun onLoyaltyProgressBarClicked(levelEnum: LoyaltyLevelType, points: String) {
        loyaltyAnalytics.progressBarClicked(OriginPage.PAYMENT)
        junction.loyalty.showYourProgressBottomSheet(
            supportFragmentManager,
            levelEnum.sequenceNumber,
            points,
        )
    }

    /**
     * Clears the preference flag once the tooltip has been seen.
     */
    open fun onLoyaltyTooltipShown() {
        preferences.showTooltipForLoyalty = false
    }

    /**
     * Used to show the "Not enough points" or the "Not redeemable"
     * based on the multiplier
     *
     * if the BNPL tab is selected show "Not redeemable"
     * if multiplier is null or blank show "Not redeemable"
     * otherwise show "Not enough points"
     *
     * @param multiplier
     * @param totalPoints
     */
    open fun onLoyaltyInfoButtonClicked(multiplier: String? = null, totalPoints: String) {
        // Analytics are recorded only in the pay-now branch with a blank multiplier. The
        // instalment tab opens the same sheet without tracking.
        if (bnplViewModel.state.value.selectedTabIndex == 1) {
            junction.loyalty.showRedeemNotAllowedBottomSheet(supportFragmentManager)
        } else {
            if (multiplier.isNullOrBlank()) {
                loyaltyAnalytics.pointsNotRedeemableInfoClicked()
                junction.loyalty.showRedeemNotAllowedBottomSheet(supportFragmentManager)
            } else {
                junction.loyalty.showNotEnoughPointsBottomSheet(supportFragmentManager, totalPoints)
            }
        }
    }

    /**
     * On sign-up success, a non-zero amount is pushed through onBaseAmount again so discounts are
     * looked up for the new member; 0 skips the refresh. The second callback opens the info sheet,
     * which can also lead to sign-up.
     */
    open fun showDiscoverLoyaltyBottomSheet(onSignUpSucceededCallback: () -> Unit) {
        loyaltyAnalytics.discoverLoyaltyClicked(Origin.PAYMENT)
        junction.loyalty.showDiscoverBottomSheet(supportFragmentManager, {
            if (amount != 0L) {
                // The cents are kept as two decimal places. For example, 1250 gives
                // 12.50.
                BigDecimal.valueOf(amount, 2).let {
                    onBaseAmount(it)
                }
            }
            onLoyaltySignUpSucceeded(onSignUpSucceededCallback)
        }, {
            showLoyaltyInfoBottomSheet(onSignUpSucceededCallback)
        })
    }

    private fun showLoyaltyInfoBottomSheet(onSignUpSucceededCallback: () -> Unit) {
        junction.loyalty.showInfoBottomSheetFragment(supportFragmentManager, {
            onLoyaltySignUpSucceeded(onSignUpSucceededCallback)
        })
    }

    /**
     * Shows the welcome toast before running the caller's callback.
     */
    private fun onLoyaltySignUpSucceeded(onSignUpSucceededCallback: () -> Unit) {
        showToast(
            title = getString(RString.loyalty_welcome_notification_title),
            description = getString(RString.loyalty_welcome_notification_message),
        )
        onSignUpSucceededCallback()
    }

    /**
     * Null and unknown names fall back to the balance label, the same text as "E_MONEY".
     */
    fun getWalletString(wallet: String?) = when (wallet) {
        "WELFARE_FRINGE" -> getString(RString.primary_wallet_welfare_fringe)
        "E_MONEY" -> getString(RString.primary_wallet_balance)
        "MEAL_VOUCHER" -> getString(RString.primary_wallet_meal_vouchers)
        else -> getString(RString.primary_wallet_balance)
    }

    /**
     * The row opens the benefit sheet only when a meal voucher or fringe service is active.
     * Without one, this call sets no listener.
     */
    open fun setWalletInfo() {
        binding.walletInUseContainer.setVisible()
        binding.walletInUse.text = chooseCorrectWallet()
        binding.walletIcon.setImageDrawable(chooseCorrectDrawable())
        if (hasUserFringeServiceActive() || hasUserMealVoucherServiceActive()) {
            binding.walletInUseContainer.setOnClickListenerThrottle {
                BenefitInfoBottomSheetFragment.show(
                    supportFragmentManager,
                    acceptsMv = basePaymentViewModel.hasMealVoucher,
                    acceptsFringe = basePaymentViewModel.hasWelfareBenefit,
                    fromBnpl = bnplViewModel.state.value.selectedTabIndex == 1,
                )
            }
        }
    }

    private fun updateDropDownVisibility() {
        val isAnyServiceActive = hasUserMealVoucherServiceActive() || hasUserFringeServiceActive()
        // INVISIBLE rather than GONE, so the arrow keeps its space and the row's layout stays the
        // same.
        binding.dropDown.visibility = if (isAnyServiceActive) View.VISIBLE else View.INVISIBLE
    }

    private fun hasUserMealVoucherServiceActive() = sessionVariables.profile.hasMealVoucherServiceActive()

    private fun hasUserFringeServiceActive() = sessionVariables.profile.hasWelfareFringeServiceActive()

    /**
     * Shows the total balance in place of the wallet name and hides the dropdown. No click
     * listener is set here.
     */
    open fun setSimplifyWalletInfo(@DrawableRes iconDrawableRes: Int = R.drawable.ic_balance_feature_16) {
        binding.walletInUseContainer.setVisible()
        binding.dropDown.setInvisible()
        val amount = sessionVariables.profile.current?.account?.balanceWallet ?: 0L
        val currency =
            sessionVariables.profile.current
                ?.account
                ?.currency ?: "EUR"
        val displayAmount =
            getString(
                R.string.payment_total_balance,
                Money(amount, currency).toStringWithDecimals(),
            )
        binding.walletInUse.text = displayAmount
        binding.walletIcon.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                iconDrawableRes,
            ),
        )
    }

    /**
     * Sets the view model wallet to E_MONEY and rewrites the label and icon, without touching the
     * profile's currentPaymentWallet.
     */
    fun forceBalanceForBnpl() {
        basePaymentViewModel.wallet = PrimaryWalletType.E_MONEY
        binding.walletIcon.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.ic_balance_feature_16,
            ),
        )
        binding.walletInUse.text =
            getString(
                R.string.primary_wallet_in_use_button_title,
                getWalletString(PrimaryWalletType.E_MONEY.name),
            )
    }

    /**
     * Passes the current cents through Money and back into onBaseAmount, which re-derives amount
     * and emits a new discount check before the wallet is forced to balance.
     */
    fun updatePaymentForBnpl() {
        onBaseAmount(Money(amount).amount)
        forceBalanceForBnpl()
        binding.paymentButtonSend.text = getString(R.string.bnpl_review_instalments)
    }

    /**
     * The minimum and maximum tags belong to the instalment tab, so leaving it removes them. The
     * wallet row is then rebuilt for the normal wallet choice.
     */
    fun updatePaymentForPayNow() {
        onBaseAmount(Money(amount).amount)
        removeExtraButton(ExtraButtonType.MinAmount)
        removeExtraButton(ExtraButtonType.MaxAmount)
        setWalletInfo()
        binding.paymentButtonSend.text = getString(R.string.generic_send_title)
    }

    /**
     * The wallet is picked in this order: the view model's, then the profile's primary, then
     * E_MONEY. A benefit wallet survives only if it is eligible; for example, MEAL_VOUCHER with
     * zero voucher balance becomes E_MONEY. The result is written to both the profile and the view
     * model.
     */
    private fun chooseCorrectWallet(): String {
        updateDropDownVisibility()
        val paymentWallet = basePaymentViewModel.wallet ?: sessionVariables.profile.current?.primaryWallet ?: PrimaryWalletType.E_MONEY
        val selectedPaymentWallet =
            when {
                (paymentWallet == PrimaryWalletType.MEAL_VOUCHER) && isMealVoucherEligible() -> PrimaryWalletType.MEAL_VOUCHER
                (paymentWallet == PrimaryWalletType.WELFARE_FRINGE) && isWelfareFringeEligible() -> PrimaryWalletType.WELFARE_FRINGE
                else -> PrimaryWalletType.E_MONEY
            }
        sessionVariables.profile.current?.currentPaymentWallet = selectedPaymentWallet
        basePaymentViewModel.wallet = selectedPaymentWallet
        val walletString = getWalletString(selectedPaymentWallet.name)
        return getString(R.string.primary_wallet_in_use_button_title, walletString)
    }

    /**
     * All three must hold: an active service, a positive voucher balance (null counts as 0), and
     * the view model's hasMealVoucher flag.
     */
    private fun isMealVoucherEligible(): Boolean {
        val hasMealVoucherService = hasUserMealVoucherServiceActive()
        val hasAvailableMealBalance =
            (sessionVariables.profile.current?.mealVoucher?.voucherTotalAvailableAmountUnit ?: 0L)
                .let { it > 0 }
        val amountIsMultipleOfMealValue = basePaymentViewModel.hasMealVoucher
        return hasMealVoucherService && hasAvailableMealBalance && amountIsMultipleOfMealValue
    }

    private fun isWelfareFringeEligible(): Boolean {
        val hasWelfareFringeService = hasUserFringeServiceActive()
        val hasAvailableFringeBalance =
            (sessionVariables.profile.current?.welfareFringe?.creditTotalAvailableAmountUnit ?: 0L)
                .let { it > 0 }
        val amountIsMultipleOfFringeValue = basePaymentViewModel.hasWelfareBenefit

        return hasWelfareFringeService && hasAvailableFringeBalance && amountIsMultipleOfFringeValue
    }

    /**
     * Runs after onCreate, so a saved PaymentInfo replaces the one read from the intent, and the
     * saved cents replace amount. The underage flag is read from the intent again, not from the
     * bundle.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState.getSerializableSafe("PAYMENT_INFO", PaymentInfo::class.java) != null) {
            paymentInfoFromIntent =
                savedInstanceState.getSerializableSafe("PAYMENT_INFO", PaymentInfo::class.java)!!
            isGuardianForUnderage = intent.getBooleanExtra("IS_FOR_UNDERAGE", false)
            amount = savedInstanceState.getLong("amount")
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        viewModelAndBindingInitialization()
    }

    /**
     * The amount text is formatted with the class-level currency property, because the local
     * currency below is declared after it. The local currency goes to the sheet for the fee. When
     * the timer expires, the sheet closes and pay runs.
     */
    private fun showUndoBottomSheet(feeAmount: Long?) {
        val amount = Money(amount, currency).toStringWithDecimalsIfAny()
        val undoDuration = sessionVariables.config.paymentUndo.undoDurationMilliseconds
        val currency =
            sessionVariables.profile.current
                ?.account
                ?.currency ?: "EUR"

        val paymentStarterBottomSheet =
            UndoBottomSheetFragment
                .newInstance(
                    supportFragmentManager,
                    amount,
                    undoDuration,
                    feeAmount,
                    currency,
                )

        paymentStarterBottomSheet.setOnTimerExpiredListener {
            paymentStarterBottomSheet.dismiss()
            pay()
        }

        paymentStarterBottomSheet.show(supportFragmentManager, "PAYMENT_IN_PROGRESS_BUSINESS_UP_WITH_FEES")
    }

    /**
     * Sets isRequest to false so that a later PIN result resumes a send. The local amount divides
     * the field by 3 for an instalment payment: 3000 becomes 1000, and that is what gets checked
     * against maxSpentAmount and the overload flow.
     */
    fun btnSendOnClickListener() {
        basePaymentViewModel.isRequest = false

        val bnplPaymentSelection =
            when {
                bnplViewModel.state.value.isDualButtonsLayoutVisible -> {
                    (
                        bnplViewModel.state.value.dualButtonPaymentMode == BnplPaymentState.PaymentMode.PAY_IN_3
                    )
                }

                else -> {
                    (bnplViewModel.state.value.selectedTabIndex == 1)
                }
            }

        val amount = if (bnplPaymentSelection) amount / 3 else amount
        // A null maxSpentAmount counts as 0, so any positive amount fails this check.
        val isAmountMinorThanLeftSpent = amount <= (maxSpentAmount ?: 0L)
        // Outside the dual-button layout, choosing instalments counts as true for both of the next
        // two flags.
        val sessionVariableDecideInsufficientFunds =
            if (bnplViewModel.state.value.isDualButtonsLayoutVisible) {
                sessionVariables.showInsufficientFundsBottomSheet(this)
            } else {
                sessionVariables.showInsufficientFundsBottomSheet(this) || bnplPaymentSelection
            }
        val notAllowInsufficientFundsPayments =
            if (bnplViewModel.state.value.isDualButtonsLayoutVisible) {
                !basePaymentViewModel.allowInsufficientFundsPayments
            } else {
                !basePaymentViewModel.allowInsufficientFundsPayments || bnplPaymentSelection
            }
        val isAvailableForBusinessUp =
            isAmountMinorThanLeftSpent &&
                sessionVariableDecideInsufficientFunds &&
                notAllowInsufficientFundsPayments &&
                shouldShowBusinessUpFlow(
                    amount,
                    paymentInfoFromIntent.options.availabilityOverride == true,
                )

        // A payment that qualifies stops here and goes through the insufficient-funds sheet, whose
        // confirmation continues in handleConfirmPayment.
        if (isAvailableForBusinessUp) {
            analytics.trackBusinessUpConfirmationBottomSheetAppears(bnplPaymentSelection)
            showInsufficientFundsBottomSheet()
            return
        } else {
            // The undo sheet is used only for non-instalment payments. In that branch the local
            // amount equals this.amount, so the fee is computed on the full value.
            val showUndoBottomSheet = basePaymentViewModel.showUndo(this.amount, maxSpentAmount)
            if (showUndoBottomSheet && !bnplPaymentSelection) {
                val appFee = basePaymentViewModel.getFeeForBottomSheet(amount)
                showUndoBottomSheet(appFee)
                return
            }
        }

        pay()
    }

    /**
     * Instalments are detected by either the tab or the dual-button mode. A missing fee counts as
     * 0 cents, which selects the free-top-up texts. Any text missing from the chosen config
     * becomes an empty string.
     */
    private fun showInsufficientFundsBottomSheet() {
        val isBnpl =
            (bnplViewModel.state.value.selectedTabIndex == 1) ||
                (bnplViewModel.state.value.dualButtonPaymentMode == BnplPaymentState.PaymentMode.PAY_IN_3)

        val feeAmount =
            sessionVariables.profile.current
                ?.availability
                ?.overload
                ?.fee
                ?.amount ?: 0L
        val feeCurrency =
            sessionVariables.profile.current
                ?.account
                ?.currency ?: "EUR"
        val feeMoney = Money(feeAmount, feeCurrency)

        val businessUpConfig = getBusinessUpConfig(isBnpl, feeMoney.toCents())
        val title = businessUpConfig?.title?.forCurrentLocale ?: ""
        // Each text is picked for the current locale. The subheadline is a format pattern that
        // receives the formatted fee. The free-top-up config has no subheadline, so it ends up
        // empty.
        val subtitle =
            businessUpConfig?.subheadline?.forCurrentLocale?.format(feeMoney.toStringWithDecimals())
                ?: ""
        val body = businessUpConfig?.body?.forCurrentLocale ?: ""
        val footer = businessUpConfig?.footer?.forCurrentLocale ?: ""
        val confirmButtonText = businessUpConfig?.confirmButton?.forCurrentLocale ?: ""
        val checkboxText = businessUpConfig?.askAgainToggle?.forCurrentLocale ?: ""
        val checkboxState = basePaymentViewModel.allowInsufficientFundsPayments
        val cancelButtonText = businessUpConfig?.cancelButton?.forCurrentLocale ?: ""

        val undoSheet =
            InsufficientFundsBottomSheetFragment
                .newInstance(title, subtitle, body, footer, checkboxText, checkboxState, confirmButtonText, cancelButtonText)

        undoSheet.onConfirmPayment = { isChecked ->
            handleConfirmPayment(isChecked, isBnpl)
        }

        undoSheet.onCancelAction = {
            analytics.trackCancelPaymentBusinessUpBottomSheet(isBnpl)
        }

        undoSheet.onToggleClick = { isChecked ->
            analytics.trackBusinessUpToggle(isChecked)
        }

        undoSheet.show(supportFragmentManager)
    }

    /**
     * A zero fee is checked first, so it wins over the instalment flag. A null fee skips the free
     * case and picks the instalment or pay-now remote config.
     */
    private fun getBusinessUpConfig(isBnpl: Boolean, fee: Long?): ConfirmAfterPaymentBottomSheet? {
        return when {
            fee == FEE_FREE -> createConfigWithFreeTopUp(isBnpl)
            isBnpl -> sessionVariables.config.businessUpConfig?.confirmAfterPaymentBnplBottomSheet
            else -> sessionVariables.config.businessUpConfig?.confirmAfterPaymentBottomSheet
        }
    }

    /**
     * The sheet's toggle is stored as the automatic-payments choice before the undo sheet or pay
     * runs.
     */
    private fun handleConfirmPayment(allowAutoPayments: Boolean, isBnpl: Boolean) {
        analytics.trackConfirmPaymentBusinessUpBottomSheet(isBnpl)
        basePaymentViewModel.setAutomaticPayments(allowAutoPayments)
        // BNPL payments never offer the undo sheet
        if (basePaymentViewModel.showUndo(amount, maxSpentAmount) && !isBnpl) {
            showUndoBottomSheet(basePaymentViewModel.getFeeForBottomSheet(amount))
            return
        }
        pay()
    }

    /**
     * Instalment payments get no toggle text, so the sheet receives an empty label.
     */
    private fun createConfigWithFreeTopUp(isBnpl: Boolean): ConfirmAfterPaymentBottomSheet {
        return ConfirmAfterPaymentBottomSheet(
            title = createLocalizedText(if (isBnpl) R.string.free_top_up_bottom_sheet_confirmation_title_bnpl else R.string.free_top_up_bottom_sheet_confirmation_title_pay_now),
            subheadline = null,
            body = createLocalizedText(if (isBnpl) R.string.free_top_up_bottom_sheet_confirmation_description_bnpl else R.string.free_top_up_bottom_sheet_confirmation_description_pay_now),
            footer = createLocalizedText(R.string.free_top_up_bottom_sheet_confirmation_footer),
            confirmButton = createLocalizedText(R.string.free_top_up_bottom_sheet_confirmation_confirm),
            cancelButton = createLocalizedText(R.string.free_top_up_bottom_sheet_confirmation_cancel),
            askAgainToggle = if(!isBnpl) createLocalizedText(R.string.free_top_up_bottom_sheet_confirmation_toggle_label) else null,
        )
    }

    /**
     * The same device-language string fills all four locales, so forCurrentLocale returns it
     * whichever locale applies.
     */
    private fun createLocalizedText(stringRes: Int): LocalizedText {
        val text = getString(stringRes)
        return LocalizedText(
            it = text,
            en = text,
            de = text,
            fr = text
        )
    }

    /**
     * Send goes through btnSendOnClickListener. The request button sets isRequest to true so that
     * a PIN result resumes performRequest. The PIN is asked for only when needCheckPin is true and
     * the counter needs authentication for this amount. Otherwise the request runs at once.
     */
    open fun setupBehaviourForThisPaymentType() {
        with(binding) {
            paymentButtonSend.setOnClickListenerThrottle {
                btnSendOnClickListener()
            }
            paymentButtonRequest.setOnClickListenerThrottle {
                basePaymentViewModel.isRequest = true
                try {
                    // A null profile, account or canPay counts as not allowed and shows the
                    // disabled dialog.
                    if (sessionVariables.profile.current?.account?.canPay == true) {
                        if (needCheckPin()) {
                            // show check pin
                            if (scaCounter.isPaymentAuthenticationNeeded(amount)) {
                                showCheckPin(
                                    pinType = PinType.ScaPaymentLocked,
                                    paymentAction = PaymentAction.CheckPaymentPin
                                )
                                return@setOnClickListenerThrottle
                            }
                            performRequest()
                            return@setOnClickListenerThrottle
                        } else {
                            performRequest()
                            return@setOnClickListenerThrottle
                        }
                    } else {
                        ErrorDialogFragment.newInstance(
                            getString(R.string.pay_disabled),
                            "profile",
                            getString(R.string.pay_disabled_title)
                        ).show(supportFragmentManager, "ERROR")
                        return@setOnClickListenerThrottle
                    }
                } catch (e: IllegalStateException) {
                    Toast.makeText(this@BasePaymentActivity, e.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Uses the same gate as the request button: canPay must be true. The PIN decision is left to
     * checkForPin and the final step to performAction.
     */
    private fun pay() {
        try {
            if (sessionVariables.profile.current?.account?.canPay == true) {
                if (needCheckPin()) {
                    checkForPin()
                } else {
                    performAction()
                }
            } else {
                ErrorDialogFragment.newInstance(
                    getString(R.string.pay_disabled), "profile",
                    getString(R.string.pay_disabled_title)
                ).show(supportFragmentManager, "ERROR")
            }
        } catch (e: IllegalStateException) {
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * When the counter needs authentication, the PIN screen opens with CheckPaymentPin, and
     * onCheckPinResult later calls performAction. In every other case performAction runs at once.
     */
    private fun checkForPin() {
        when {
            needCheckPin() -> when {
                scaCounter.isPaymentAuthenticationNeeded(amount) -> showCheckPin(
                    pinType = PinType.ScaPaymentLocked,
                    paymentAction = PaymentAction.CheckPaymentPin
                )

                else -> performAction()
            }

            else -> performAction()
        }
    }

    /**
     * Puts send into its loading state, disables request, locks the keypad through the view model,
     * and shows the overlay that takes all touches until dismissPayProgress.
     */
    open fun showPayProgress() {
        binding.paymentButtonSend.isLoading = true
        binding.paymentButtonRequest.isEnabled = false
        lockCalculator(true)
        binding.touchBlockerOverlay.visibility = View.VISIBLE //blocks touch to the activity
    }

    /**
     * Undoes showPayProgress and also hides the animated loading dialog. The error paths call this
     * together with dismissRequestProgress.
     */
    open fun dismissPayProgress() {
        binding.paymentButtonSend.isLoading = false
        binding.paymentButtonRequest.isEnabled = true
        binding.animatedLoadingDialog.setGone()
        lockCalculator(false)
        binding.touchBlockerOverlay.visibility = View.GONE //unlocks touch to the activity
    }

    /**
     * Mirrors showPayProgress with the roles of the two buttons swapped.
     */
    open fun showRequestProgress() {
        binding.paymentButtonRequest.isLoading = true
        binding.paymentButtonSend.isEnabled = false
        lockCalculator(true)
        binding.touchBlockerOverlay.visibility = View.VISIBLE //blocks touch to the activity
    }

    open fun dismissRequestProgress() {
        binding.paymentButtonRequest.isLoading = false
        binding.paymentButtonSend.isEnabled = true
        binding.animatedLoadingDialog.setGone()
        lockCalculator(false)
        binding.touchBlockerOverlay.visibility = View.GONE //unlocks touch to the activity
    }

    /**
     * Collection lives in lifecycleScope, so it runs until the activity is destroyed, including
     * while it is stopped. Subclasses call this themselves; nothing here does.
     */
    protected open fun subscribeToViewModelEvents() {
        lifecycleScope.launch {
            basePaymentViewModel.uiData
                .collect(PaymentStateCollector(this@BasePaymentActivity))
        }
    }

    /**
     * The flag picks the generic error texts or the meal-voucher texts. Analytics are recorded
     * only for the meal-voucher variant. The positive button opens the IBAN settings screen.
     */
    fun showIbanWarning(isGeneralErrorForIban: Boolean) {

        MaterialAlertDialogBuilder(this)
            .setTitle(if (isGeneralErrorForIban) R.string.error_generic_title else R.string.insufficent_funds_meal_vouchers_title)
            .setMessage(getString(if (isGeneralErrorForIban) R.string.insufficent_funds_missing_iban_message else R.string.insufficent_funds_meal_vouchers_message))
            .setPositiveButton(R.string.alert_button_add_iban) { dialog, _ ->
                if (!isGeneralErrorForIban) analytics.trackOnAddIbanInDialogForNoIban()
                startActivity(junction.settings.iban)
                dialog.dismiss()
            }
            .setNegativeButton(if (isGeneralErrorForIban) R.string.generic_cancel else R.string.generic_close) { dialog, _ ->
                if (!isGeneralErrorForIban) analytics.trackOnCloseInDialogForNoIban()
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * The keypad lock lives in the view model state, which the keypad composable turns into its
     * enabled flag.
     */
    private fun lockCalculator(value: Boolean) {
        basePaymentViewModel.setKeypadLocked(value)
    }

    open fun showNoIbanWarning() = showNoIbanWarning(binding.errorLine, binding.imageAlert)

    /**
     * Shows the warning on [errorLine] and [imageAlert]: a screen that sets a layout of its own in
     * place of the base one passes that layout's views.
     */
    protected fun showNoIbanWarning(errorLine: View, imageAlert: ImageView) {
        errorLine.show(true)
        imageAlert.setImageResource(R.drawable.ic_alert_payment)
        imageAlert.show(true)
        imageAlert.setOnClickListenerThrottle {
            showInfoSheetForNoIbanUser()
        }
    }

    /**
     * isFirst is ignored by default; the list simply replaces the adapter's contents.
     */
    open fun onDenominationsDownloaded(genericListResponse: List<DenominationItem>, isFirst: Boolean) {
        denominationAdapter.submitList(genericListResponse)
    }

    /**
     * By default a pending payment is handled the same way as a completed one.
     */
    protected open fun handlePaymentPending(paymentResponse: PaymentResponseUiModel) {
        handlePerformedPayment(paymentResponse)
    }

    /**
     * Registers the "error_dismissed" listener again on each error. A new listener for the same
     * key replaces the old one, and a dismissal then ends the pay progress.
     */
    open fun handleApiException(it: BaseViewModel.ExceptionData) {
        supportFragmentManager.setFragmentResultListener("error_dismissed", this) { _, _ -> onErrorDialogDismissed() }
    }

    /**
     * Builds a fresh sheet on each call. Its add-IBAN button records analytics, opens the IBAN
     * settings screen and closes the sheet.
     */
    private fun showInfoSheetForNoIbanUser() {
        val inflater = LayoutInflater.from(this)
        val infoVB = FragmentPaymentNotEnoughBalanceBinding.inflate(inflater)
        val notEnoughtBalanceSheet = BottomSheetDialog(this)
        notEnoughtBalanceSheet.setContentView(infoVB.root)

        infoVB.paymentBottomsheetNotEnoughtWalletTitle.text = getString(R.string.meal_vouchers_payment_information).fromHtml()
        infoVB.subtitle.text = getString(R.string.negative_balance_info_meal_vouchers_message)

        infoVB.alertButtonAddIban.setVisible()
        infoVB.alertButtonAddIban.setOnClickListenerThrottle {
            analytics.trackOnAddIbanInBSForNoIban()
            startActivity(junction.settings.iban)
            notEnoughtBalanceSheet.dismiss()
        }

        notEnoughtBalanceSheet.show()
    }

    open fun paymentBlocked() {
        ErrorDialogFragment.newInstance(
            getString(R.string.payment_account_takeover_restrictions_enabled_alert_message),
            null,
            getString(R.string.error_generic_title)
        ).show(supportFragmentManager, "ERROR")
    }

    /**
     * The title is set twice, and the second value wins. That value is the HTML title with "?"
     * appended, and the first "?" in the rendered text is swapped for the fund-lock icon, which is
     * the appended one unless the title already contains a "?".
     */
    internal fun showInfoSheet() {
        val view = FragmentPaymentNotEnoughBalanceBinding.inflate(LayoutInflater.from(this))
        val bottomSheet = BottomSheetDialog(this)
        bottomSheet.setContentView(view.root)
        view.paymentBottomsheetNotEnoughtWalletTitle.text = getString(R.string.payment_fund_lock_info_title).fromHtml()
        view.subtitle.text = getString(R.string.payment_fund_lock_info_message)
        // The trailing "?" is replaced by the fund lock icon
        view.paymentBottomsheetNotEnoughtWalletTitle.text = SpannableString(
            HtmlCompat.fromHtml(
                getString(R.string.payment_fund_lock_info_title) + "?",
                0
            )
        ).apply {
            val position = this.indexOf("?")
            val icon = ContextCompat.getDrawable(
                this@BasePaymentActivity,
                R.drawable.fund_lock_icon
            )?.apply {
                // The bounds run from 5 to 20 after px conversion, which gives a 15 by 15 icon
                // offset from the text origin.
                setBounds(5.px, 5.px, 20.px, 20.px)
            }
            setSpan(
                ImageSpan(icon!!, ImageSpan.ALIGN_BASELINE),
                position,
                position + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        bottomSheet.show()
    }

    /**
     * Error codes are checked in order. The pre-authorized error shows its dialog but does not
     * return, so the generic handling at the end also runs. The other matched codes show their own
     * dialog, clear both progress states and return before super. A missing "ibanToWalletStatus"
     * reads as false.
     */
    override fun archExceptionHandler(exceptionData: BaseViewModel.ExceptionData) {
        val canSendIBANToWallet = exceptionData.extra.getBoolean("ibanToWalletStatus")
        if (exceptionData.exception is ApiError) {
            if ((exceptionData.exception as ApiError).wallyError == WallyError.PRE_AUTHORIZED_INTERNAL_SERVER_ERROR) {
                AutomaticPaymentNotSupportedDialogFragment().apply {
                    isCancelable = false
                    show(this@BasePaymentActivity.supportFragmentManager, "FINISH")
                }
            }
        }

        if (exceptionData.exception is ApiError) {
            if ((exceptionData.exception as ApiError).wallyError == WallyError.INSUFFICIENT_WELFARE_FRINGE) {
                val creditTotalAvailableAmountStr =
                    sessionVariables.profile.current?.welfareFringe?.creditTotalAvailableAmountUnit?.let {
                        Money(
                            it,
                            currency
                        ).toStringWithDecimalsIfAny()
                    }
                val errorMessage = getString(
                    R.string.payments_insufficient_benefits_description,
                    creditTotalAvailableAmountStr
                )
                ErrorDialogFragment.newInstance(
                    errorMessage,
                    "action_change_payment_method"
                ).safeShow(supportFragmentManager, "ERROR")
                dismissPayProgress()
                dismissRequestProgress()
                return
            }
        }

        if (exceptionData.exception is ApiError) {
            if ((exceptionData.exception as ApiError).wallyError == WallyError.BNPL_INSUFFICIENT_AVAILABILITY) {
                val errorPopUpTitle = getString(R.string.pay_unavailable_budget_title)
                val errorMessage = getString(R.string.insufficient_funds_instant_top_up_message)
                ErrorDialogFragment.newInstance(
                    errorMessage,
                    "instant",
                    errorPopUpTitle
                ).safeShow(supportFragmentManager, "ERROR")
                dismissPayProgress()
                dismissRequestProgress()
                return
            }
        }

        // Amount and availability errors get their own dialog only when the extra flag is true.
        // Its texts and recovery action come from paymentType through the properties below.
        if (exceptionData.exception is ApiError) {
            if (canSendIBANToWallet) {
                if ((exceptionData.exception as ApiError).wallyError == WallyError.INVALID_AMOUNT ||
                    (exceptionData.exception as ApiError).wallyError == WallyError.REQUEST_INSUFFICIENT_AVAILABILITY ||
                    (exceptionData.exception as ApiError).wallyError == WallyError.SAVING_OPERATION_DENIED_INSUFFICIENT_AVAILABILITY
                ) {
                    ErrorDialogFragment.newInstance(
                        message,
                        recoverAction,
                        errorPopUpTitle,
                        closeTextStringRes = closeButtonText
                    ).safeShow(supportFragmentManager, "ERROR")
                    dismissPayProgress()
                    dismissRequestProgress()
                    return
                }
            }
        }
        // Unmatched errors go to the base handler, and both progress states are cleared
        // afterwards.
        super.archExceptionHandler(exceptionData)
        dismissPayProgress()
        dismissRequestProgress()
    }

    /**
     * Each property is recomputed on every access. For GroupCollection the choice depends on
     * whether the payment's dataObject is "DEPOSIT".
     */
    private val message: String
        get() = when (paymentType) {
            PaymentType.Contact,
            PaymentType.Store,
            PaymentType.Gifts,
            PaymentType.Amazon,
            PaymentType.MobileTopUp -> resources.getString(R.string.insufficient_funds_instant_top_up_message)

            PaymentType.GroupCollection -> {
                if (paymentInfoFromIntent.data.dataObject == "DEPOSIT") {
                    resources.getString(R.string.insufficient_funds_instant_top_up_message)
                } else {
                    resources.getString(R.string.wall100_saving_operation_denied_insufficient_availability)
                }
            }

            else -> resources.getString(R.string.wall100_saving_operation_denied_insufficient_availability)
        }

    /**
     * The action string is passed to ErrorDialogFragment. Direct payment types, and deposits into
     * a group collection, get "instant"; everything else gets "none".
     */
    private val recoverAction: String
        get() = when (paymentType) {
            PaymentType.Contact,
            PaymentType.Store,
            PaymentType.Gifts,
            PaymentType.Amazon,
            PaymentType.MobileTopUp -> "instant"
            PaymentType.GroupCollection -> {
                if (paymentInfoFromIntent.data.dataObject == "DEPOSIT") {
                    "instant"
                } else {
                    "none"
                }
            }

            else -> "none"
        }

    private val errorPopUpTitle: String
        get() = when (paymentType) {
            PaymentType.Contact,
            PaymentType.Store -> resources.getString(R.string.pay_unavailable_budget_title)

            else -> resources.getString(R.string.error_generic_title)
        }

    /**
     * Only Contact and Store get a cancel label; other types pass -1.
     */
    private val closeButtonText: Int
        get() = when (paymentType) {
            PaymentType.Contact,
            PaymentType.Store -> R.string.generic_cancel
            else -> -1
        }

    /**
     * For the store-like types, a discount computed for an older amount is dropped. For example, a
     * result for 1200 that arrives after the user typed 12.50 (1250 cents) is ignored. Enrolled
     * users get the loyalty handler, non-eligible users get cashback, and eligible but not
     * enrolled users get nothing. The gift types skip the amount check.
     */
    internal fun manageStoreDiscount(discountData: PaymentState.StoreDiscount) {
        when (paymentType) {
            PaymentType.Store,
            PaymentType.MobileTopUp,
            PaymentType.PayPending,
            PaymentType.Charge,
            PaymentType.Donation,
            PaymentType.PostalSlip,
            PaymentType.Fundlock,
            PaymentType.PagoPa -> {
                if (amount != discountData.amount) return
                when {
                    sessionVariables.profile.userEnabledForLoyaltyProgram -> {
                        handleLoyaltyDiscount(discountData, paymentType == PaymentType.Fundlock)
                    }

                    !sessionVariables.profile.userEligibleForLoyaltyProgram -> {
                        handleCashbackDiscount(discountData)
                    }

                    else -> Unit
                }
            }

            PaymentType.Gifts,
            PaymentType.Amazon -> {
                when {
                    sessionVariables.profile.userEligibleForLoyaltyProgram -> {
                        onUserEligible()
                    }

                    sessionVariables.profile.userEnabledForLoyaltyProgram -> {
                        handleLoyaltyGiftCardDiscount(discountData)
                    }

                    else -> {
                        handleAmazonStoreDiscount(discountData)
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * The redeem amounts are stored before onRedeemLoyaltyChanged runs, so a redemption switched
     * on uses the new discounted amount. Confetti is only ever started here; the composable turns
     * it off.
     */
    open fun onLoyaltyPaymentState(state: LoyaltyPaymentState) {
        binding.loyaltyMultiplier.run {
            text = state.multiplier.value
            isEnabled = state.multiplier.enabled
            isVisible = state.multiplier.visible
        }

        // With Ralvivel Plus, points appear on the Plus tag. Otherwise they appear on the generic
        // loyalty extra button.
        if (state.ralvivelPlus.enabled) {
            getLoyaltyPlusTag().run {
                isVisible = state.visibility.showPointsPreview
                if (isVisible) {
                    setLoyaltyData(
                        state.visibility.pointsPreview,
                        state.ralvivelPlus.multiplier
                    )
                }
            }
        } else {
            getOrAddExtraButton(ExtraButtonType.Loyalty).run {
                text = state.visibility.pointsPreview
                isVisible = state.visibility.showPointsPreview
            }
        }

        loyaltyDiscountAmount = state.redeem.discountAmount
        loyaltyDiscountedAmount = state.redeem.discountedAmount

        // handle redeemLoyalty changed
        onRedeemLoyaltyChanged(state.redeem.checked)

        if (state.animation.showConfetti) {
            confettiType.update { state.animation.confettiType }
            showConfettiAnimation.update { true }
        }
    }

    /**
     * Returns early when nothing changed, so repeated states do not overwrite previousAmount. For
     * example, with amount 2000 and discounted amount 1500, switching on makes amount 1500 and
     * shows the 2000 struck through; switching off restores 2000.
     */
    open fun onRedeemLoyaltyChanged(redeem: Boolean) {
        if (redeemLoyalty == redeem) return
        redeemLoyalty = redeem
        if (redeem) {
            previousAmount = amount
            amount = loyaltyDiscountedAmount
            basePaymentViewModel.setDiscountAmount(amount)

            binding.discountedAmountText.run {
                text = Money(previousAmount, currency).toStringWithDecimals()
                setVisible()
            }
        } else {
            amount = previousAmount // restore previous amount
            basePaymentViewModel.setDiscountAmount(null)
            binding.discountedAmountText.run {
                text = ""
                setGone()
            }
        }
    }

    /**
     * Both tag views are created even when they end up hidden. The cashback tag needs a positive
     * discount and a positive amount. When a wallet row is shown, or for the GiftCard and similar
     * gift types, the wallet must also be E_MONEY. showCashback is stored without the amount check
     * for later use by checkForCashBackVisibility.
     */
    private fun handleCashbackDiscount(discountData: PaymentState.StoreDiscount) {
        val view = getOrAddExtraButton(ExtraButtonType.Cashback)
        val viewMinAmount = getOrAddExtraButton(ExtraButtonType.MinAmountCashback)
        val cashbackLabelColor = ContextCompat.getColor(this, R.color.txt_copy_title)
        val cashbackValueColor = ContextCompat.getColor(this, R.color.txt_action_secondary)
        val spannable = buildSpannedString {
            color(cashbackLabelColor) {
                append(getString(R.string.generic_cashback))
                append(": ")
            }
            color(cashbackValueColor) {
                append(discountData.discount)
            }
        }
        view.text = spannable
        view.setTextAppearance(R.style.TextAppearance_App_Label_SemiBold_LG)
        showCashback = discountData.discountLong > 0

        val showCashbackSelectedWallet: Boolean =
            discountData.discountLong > 0 && discountData.amount > 0

        val isExecutedRedemption =
            binding.walletInUseContainer.isVisible || paymentType == PaymentType.GiftCard || paymentType == PaymentType.Amazon

        showCashback = if (isExecutedRedemption) {
            showCashback && hasEMoneyAsPrimaryWallet()
        } else {
            showCashback
        }

        val finalShowCashbackSelectedWallet = if (isExecutedRedemption) {
            showCashbackSelectedWallet && hasEMoneyAsPrimaryWallet()
        } else {
            showCashbackSelectedWallet
        }

        view.show(finalShowCashbackSelectedWallet)

        // The minimum-amount hint shows only when there is no cashback yet and the amount is
        // between 0 and the campaign minimum: with a minimum of 500, an amount of 300 shows it and
        // 0 does not. Its currency comes from the payment options, not from the profile.
        val isMinAmountCashbackVisible = discountData.discountLong == 0L &&
                discountData.minAmount > 0L && discountData.amount < discountData.minAmount && discountData.amount > 0

        val minCashbackAmount = Money(discountData.minAmount, paymentInfoFromIntent.options.currency)
        viewMinAmount.show(isMinAmountCashbackVisible)
        viewMinAmount.text = getString(
            R.string.cashback_campaign_min_amount_pay_info, minCashbackAmount.toStringWithDecimalsIfAny()
        ).fromHtml()
    }

    // returns whether the primary wallet is e-money
    private fun hasEMoneyAsPrimaryWallet(): Boolean =
        (
            basePaymentViewModel.wallet
                ?: (sessionVariables.profile.current?.primaryWallet)
        ) == PrimaryWalletType.E_MONEY

    /**
     * Save the payment info and the amount, needed in case the activity is destroyed/recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // The cents are saved under "amount", the key onRestoreInstanceState reads back.
        outState.putSerializable("PAYMENT_INFO", paymentInfoFromIntent)

        outState.getBoolean("IS_FOR_UNDERAGE", false)
        outState.putLong("amount", amount)
        super.onSaveInstanceState(outState)
    }

    /**
     * This is the default behaviour if a notification about a Send Payment is required
     *
     * You can always override this to fit your needs
     */
    open fun notifySentPayment(
        transactionId: String?,
        loyaltyPoints: String? = null,
    ) {
        // Maps paymentType to the notification's type and source, so the notification text follows
        // the screen's payment type.
        applicationContext.notificationPaymentSent(
            transactionId,
            paymentType = paymentType.mapToNotificationPaymentType(),
            paymentFrom = paymentType.mapToNotificationPaymentFrom(),
            loyaltyPoints = loyaltyPoints,
        )
    }

    /**
     * Shows the calculation line only for non-empty text, which is parsed as HTML.
     */
    override fun onSubText(text: String) {
        binding.calculationView.show(text.isNotEmpty())
        binding.calculationView.text = text.fromHtml()
    }
    /**
     * Turns the typed value into cents, dropping any fraction of a cent: 12.505 becomes 1250. The
     * discount check reads amount after onAmount returns, so a subclass that changes amount in
     * onAmount changes what gets checked.
     */
    override fun onBaseAmount(amount: BigDecimal) {
        this.amount = amount.multiply(100.toBigDecimal()).toLong()
        lifecycleScope.launch {
            onAmount(amount, this@BasePaymentActivity.amount)
            basePaymentViewModel.uiAction.emit(
                PaymentAction.CheckForStoreDiscounts(
                    this@BasePaymentActivity.amount,
                    paymentInfoFromIntent.data.merchantIdForDiscount,
                    lastRealLocation,
                    checkForBalance(),
                    checkForSavings(),
                    checkForNoIban(),
                ),
            )
        }
    }

    /**
     * Called with the typed amount; does nothing by default.
     */
    open suspend fun onAmount(
        amountBigDecimal: BigDecimal,
        amount: Long,
    ) {
    }

    /**
     * Moves the view 10 pixels sideways, with CycleInterpolator(5) making five back-and-forth
     * swings within 500 ms.
     */
    fun shakeError(): TranslateAnimation {
        return TranslateAnimation(0f, 10f, 0f, 0f).apply {
            duration = 500L
            interpolator = CycleInterpolator(5f)
        }
    }

    /**
     * True only with no IBAN on the profile, a meal-voucher-capable payment and meal vouchers as
     * the primary wallet; onBaseAmount passes the result into the discount check.
     */
    open fun checkForNoIban(): Boolean =
        sessionVariables.profile.current?.iban?.iban.isNullOrEmpty() &&
            basePaymentViewModel.hasMealVoucher &&
            sessionVariables.profile.current?.primaryWallet == PrimaryWalletType.MEAL_VOUCHER

    /**
     * The refused amount and the limit are not used; the card shakes with the given animation and
     * the device vibrates.
     */
    override fun onMaxSupportedReached(
        amountRefused: BigDecimal,
        shakeError: TranslateAnimation,
        maxAmountSupported: BigDecimal,
    ) {
        binding.amountCard.startAnimation(shakeError)
        vibrateForError()
    }

    /**
     * Enables the recurring control and records analytics before the repeat-tap check, so a repeat
     * tap still records it.
     */
    open fun onDenominationClick(
        position: Int,
        denomination: DenominationItem,
    ) {
        binding.mobileTopupsRecurringTopupPaymentControlTitle.isEnabled = true
        analytics.trackAmazonDenominationSelected()

        /* If user clicks on same element, do nothing */
        if (currentDenominationSelection == position && !denomination.isExtraButton) return

        // The view model is cast to PaymentViewModel, and any other type throws
        // ClassCastException. The old selection is cleared. A regular item other than position 0
        // also clears item 0, while an extra item disables send.
        amount = denomination.amount
        (basePaymentViewModel as PaymentViewModel).setInitialAmount(Money(amount, denomination.currency))
        binding.paymentButtonSend.isEnabled = true
        if (currentDenominationSelection > -1) {
            denominationAdapter.deselectItem(currentDenominationSelection)
        }

        when (!denomination.isExtraButton) {
            true ->
                if (position != 0) {
                    denominationAdapter.deselectItem(0)
                }

            else -> binding.paymentButtonSend.isEnabled = false
        }

        currentDenominationSelection = position
        denominationAdapter.setCurrentSelection(position)
        // This discount check omits the savings and no-IBAN flags that onBaseAmount passes.
        lifecycleScope.launch {
            basePaymentViewModel.uiAction.emit(
                PaymentAction.CheckForStoreDiscounts(
                    amount,
                    paymentInfoFromIntent.data.merchantIdForDiscount,
                    lastRealLocation,
                    checkForBalance(),
                ),
            )
        }
        if (denomination.isExtraButton) {
            // The second consecutive click on the extra button performs the action
            if (++maximumBlockClickedCounter == 2) {
                performAction()
                maximumBlockClickedCounter = 0
                return
            }
            basePaymentViewModel.clearAmount()
        } else {
            maximumBlockClickedCounter = 0
        }
    }

    /**
     * Buttons Functions
     */
    open fun getOrAddExtraButton(type: ExtraButtonType): TextView {
        // The insertion index is worked out before the new type enters the map, so it reflects
        // only the buttons already present.
        return extraButtons[type] ?: run {
            val button = createExtraButton(type)
            val buttonIndex = calculateExtraButtonPositionIndex(type)
            binding.buttonContainer.addView(button, buttonIndex)
            extraButtons[type] = button
            button
        }
    }

    /**
     * Returns null instead of creating the button, for callers that must not add a tag as a side
     * effect.
     */
    open fun getExtraButtonOrNull(type: ExtraButtonType): TextView? {
        return extraButtons[type]
    }

    /**
     * Removes every child of the container, including the plus tag, and drops its reference so
     * getLoyaltyPlusTag builds a new one.
     */
    open fun clearExtraButtons() {
        extraButtons.clear()
        ralvivelPlusButton = null
        binding.buttonContainer.removeAllViews()
    }

    /**
     * Only the overload-fee and free-top-up tags react to taps; every other type gets a click
     * handler that does nothing.
     */
    fun createExtraButton(type: ExtraButtonType): TextView {
        val button = PaymentTagView(this)
        button.initStyle(type)
        button.setOnClickListenerThrottle {
            when (type) {
                ExtraButtonType.FeeOverpayment -> {
                    analytics.trackMaxSpendInfoClicked(ComponentLabel.FEE.value)
                    showBusinessUpFeeBottomSheet()
                }
                ExtraButtonType.FreeTopUp -> {
                    showFreeTopUpBottomSheet()
                }
                else -> {}
            }
        }
        return button
    }

    /**
     * Created once, placed at index 0 and kept outside extraButtons, so removeExtraButton never
     * removes it; only clearExtraButtons does.
     */
    open fun getLoyaltyPlusTag(): LoyaltyPlusTagView {
        ralvivelPlusButton?.let { return it }

        val loyaltyPlusTagView = LoyaltyPlusTagView(this)
        ralvivelPlusButton = loyaltyPlusTagView
        binding.buttonContainer.addView(loyaltyPlusTagView, 0)

        return loyaltyPlusTagView
    }

    /**
     * Clears both the view and the map entry, so a later getOrAddExtraButton creates a fresh view.
     */
    open fun removeExtraButton(type: ExtraButtonType) {
        binding.buttonContainer.removeView(extraButtons[type])
        extraButtons.remove(type)
    }

    /**
     * Set the text directly (if up to 10 chars) or ellipsize
     */
    protected fun setTextWithEllipsize(comment: String?): String {
        // For example, "abcdefghijkl" (12 characters) becomes "abcde..hijkl", exactly 10
        // characters stay as they are, and null gives "".
        comment?.let {
            return when (it.length > 10) {
                true -> "${it.take(5)}..${it.takeLast(5)}"
                else -> comment
            }
        }
        return ""
    }

    /**
     * Calculate the correct index for the [type] button, -1 to append it at the end
     */
    protected fun calculateExtraButtonPositionIndex(type: ExtraButtonType): Int {
        // Worked example: with an order of [A, B, C], existing keys A and C, and new type B, the
        // sorted keys are [A, C]. The first key ranked after B is C at position 1, so B goes in at
        // index 1. A type missing from the order list ranks -1 and goes in front.
        return extraButtons.keys
            .sortedBy { ExtraButtonType.buttonPositionOrder.indexOf(it) }
            .indexOfFirst { buttonType ->
                ExtraButtonType.buttonPositionOrder.indexOf(type) <
                    ExtraButtonType.buttonPositionOrder.indexOf(buttonType)
            }.takeIf { it != -1 } ?: -1
    }

    /**
     * Does nothing when no cashback tag exists; a null argument hides it.
     */
    fun setCashbackButtonVisibility(shouldShow: Boolean? = true) {
        extraButtons[ExtraButtonType.Cashback]?.visibility =
            if (shouldShow == true) View.VISIBLE else View.GONE
    }

    /**
     * The view model's wallet wins when set; otherwise the profile's primary wallet decides
     * whether cashback may show.
     */
    fun checkForCashBackVisibility() {
        setCashbackButtonVisibility(
            showCashback &&
                (
                    basePaymentViewModel.wallet?.name?.let { it == "E_MONEY" }
                        ?: (
                            sessionVariables.profile.current?.primaryWallet ==
                                PrimaryWalletType.E_MONEY
                        )
                ),
        )
    }

    /**
     * These let subclasses that override the menu or back handling still reach the base
     * implementations.
     */
    fun onFallbackOptionsItemSelected(menuItem: MenuItem): Boolean {
        return super.onOptionsItemSelected(menuItem)
    }

    fun onFallbackBackPressed() {
        super.onBackPressed()
    }

    /**
     * The dismissal listener registered in handleApiException ends the send progress here.
     */
    override fun onErrorDialogDismissed() {
        dismissPayProgress()
    }

    open suspend fun loadChargeData(chargeUiModel: ChargeUiModel) {
    }

    /**
     * operationType must be set before launching, because parseResult reads it when the result
     * comes back. The intent carries the fingerprint, forgot-PIN and PIN-type extras.
     */
    fun showCheckPin(
        showForgotPin: Boolean = true,
        unlockWithFingerprint: Boolean = true,
        pinType: PinType,
        paymentAction: PaymentAction,
    ) {
        operationType = paymentAction
        val checkPin = junction.auth.checkPin.apply {
            putExtra("UNLOCK_WITH_FINGERPRINT", unlockWithFingerprint)
            putExtra("SHOW_FORGOT_PIN", showForgotPin)
            putExtra("ARG_PIN_TYPE", pinType)
        }
        contractForCheckPinResult.launch(checkPin)
    }

    /**
     * The fee text is empty when the profile has no fee. The tab flag tells the sheet whether pay
     * now is selected, and its link opens a fixed FAQ entry.
     */
    protected fun showBusinessUpFeeBottomSheet() {
        val fee = sessionVariables.profile.fee?.toStringWithDecimals() ?: ""
        val isFirstTabSelected = bnplViewModel.state.value.selectedTabIndex == 0
        BusinessUpFeeBottomSheetFragment().newInstance(fee, isFirstTabSelected) {
            val detail = junction.faqRouter.detail
            detail.putExtra("UID", 18396096511645L)
            startActivity(detail)
        }.show(supportFragmentManager, "BUSINESS_UP_FEE_BOTTOM_SHEET_FRAGMENT")
    }

    /**
     * Every payment checks the PIN unless a subclass overrides this.
     */
    open fun needCheckPin() = true
    open fun updateFeeData(postalSlipFeePreviewsResponse: FeePreviewsResponse) {}

    open val isFundLock: Boolean = false

    /**
     * The FAQ entry depends on whether the profile has a positive fee, and the sheet shows
     * instalment options only while that service is active.
     */
    protected fun showBusinessUpHowItWorksBottomSheet(isStorePayment: Boolean = false) {
        val hasBnplServiceActive = sessionVariables.profile.hasBnplServiceActive()
        val isBusinessUpAvailable = sessionVariables.profile.current?.isBusinessUpEnabledForUser() == true &&
                paymentInfoFromIntent.options.availabilityOverride == true

        PaymentOptionsInfoBottomSheet.show(
            fragmentManager = supportFragmentManager,
            showBnpl = hasBnplServiceActive,
            isStorePayment = isStorePayment,
            isBnplHome = false,
            onFaqCallback = {
                val hasBusinessUpSubscriptionService = sessionVariables.profile.fee?.takeIf { it.amount.toDouble() > 0.0 } != null
                val businessUpFaqId = if (hasBusinessUpSubscriptionService) 18396096511645L else 29750749950749L

                startActivity(junction.faqRouter.detail.putExtra("UID", businessUpFaqId))
            },
            isBuActive = isBusinessUpAvailable,
            fee = sessionVariables.profile.fee?.toStringWithDecimals() ?: ""
        )
    }

    // Benefit wallets fall back to the balance icon when their available credit is zero
    private fun chooseCorrectDrawable(): Drawable? {
        // A null wallet falls to the balance icon. A benefit credit that is null is not equal to
        // 0L, so it keeps the benefit icon; only an exact zero switches back.
        val wallet = basePaymentViewModel.wallet ?: sessionVariables.profile.current?.primaryWallet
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

    /**
     * The sheet's link opens a fixed FAQ entry.
     */
    protected fun showFreeTopUpBottomSheet() {
        FreeTopUpBottomSheetFragment()
            .newInstance {
                startActivity(junction.faqRouter.detail.putExtra("UID", 29750749950749L))
            }
            .show(supportFragmentManager, "FREE_TOP_UP_BOTTOM_SHEET")
    }

    /**
     * If the payment info has the option amountLocked to true the user cannot change the amount of the payment
     */
    fun applyFundLockRestrictions() {
        // Charges and pending payments always lock the keypad, whatever the amountLocked option
        // says.
        if (paymentType == PaymentType.Charge || paymentType == PaymentType.PayPending || paymentInfoFromIntent.options.amountLocked) {
            basePaymentViewModel.setKeypadLocked()
        }
    }

    /**
     * Shows the extra-button row with only the single comment layout, hiding the comment-or-GIF,
     * gift and recurring buttons.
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

    /**
     * These defaults go into every discount check from onBaseAmount: the balance is checked and
     * savings are not.
     */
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
     * Hands each state of the payment view model to the screen's handler for it; subclasses change
     * the outcome by overriding those handlers.
     */
    class PaymentStateCollector(private val activity: BasePaymentActivity) : FlowCollector<PaymentState> {
        /**
         * The when is the lambda's result, so it must cover every PaymentState; a new subtype will
         * not compile until it gets a branch. An ApiException first re-registers the dismissal
         * listener and then shows the error.
         */
        override suspend fun emit(value: PaymentState) = with(activity) {
            when (value) {
                is PaymentState.ApiException -> {
                    handleApiException(value.apiError)
                    archExceptionHandler(value.apiError)
                }
                is PaymentState.SetPaymentComment -> setPaymentComment(value.comment)
                is PaymentState.RequestPerformed -> {
                    // The performed request goes to insertRequestPayment before the request
                    // progress clears.
                    insertRequestPayment(value)
                    dismissRequestProgress()
                }
                is PaymentState.StoreDownloaded -> storeDownloaded(value.store)
                is PaymentState.TopUpDetails -> handleTopUpData(
                    value.topUpDetails,
                    sessionVariables.config,
                    sessionVariables.profile.current?.account?.currency,
                    value.ibanList
                )
                is PaymentState.StoreDiscount -> manageStoreDiscount(value)
                is PaymentState.PaymentDone -> handlePerformedPayment(value.paymentResponse)
                is PaymentState.PaymentError -> handleError(value.paymentResponse)
                is PaymentState.PaymentPending -> handlePaymentPending(value.paymentResponse)
                is PaymentState.PaymentCanceled -> handlePaymentCancellation(value.paymentResponse)
                // These branches only forward to the handlers above, which subclasses may
                // override.
                PaymentState.PaymentBlocked -> paymentBlocked()
                is PaymentState.ChargeDownloaded -> loadChargeData(value.chargeData)
                PaymentState.ShowLoader -> showPayProgress()
                PaymentState.HideLoader -> dismissPayProgress()
                PaymentState.ShowRequestLoader -> showRequestProgress()
                PaymentState.HideRequestLoader -> dismissRequestProgress()
                is PaymentState.AmountLocked -> lockCalculator(value.value)
                is PaymentState.UpdateRecurringCheckbox -> onUpdateRecurringCheckedChange(value.isChecked)
                is PaymentState.UpdatedPostalSlipFee -> updateFeeData(value.postalSlipFee)
                is PaymentState.UpdatedRetryFlag -> handleUpdatedRetryFlag(value.retryState)
                PaymentState.RecurringScheduled -> recurringScheduled()
                is PaymentState.RequiredPinCheck -> showCheckPin(
                    pinType = PinType.PaymentLocked,
                    paymentAction = value.operationType
                )
                PaymentState.ShowInfoFundLockSheet -> showInfoSheet()
                is PaymentState.PaymentRedirect -> redirectTo(value.redirectUrl)
                is PaymentState.IbanBottomSheet -> IbanListBottomSheetDialogFragment(
                    ibanList = value.ibanList,
                    onIbanSelected = { lifecycleScope.launch { selectIban(it) } },
                    verify = { _, _ -> startActivity(junction.settings.iban) },
                    preselectedItem = value.ibanList.find { it.active },
                    isFromBudgetActivity = false,
                ).show(supportFragmentManager, "IBAN_LIST")
                is PaymentState.IbanUpdated -> {
                    binding.tvIban.text = value.iban.iban
                    binding.tvBank.text = value.iban.bank
                }
                PaymentState.ShowBankInfo -> binding.llIban.setVisible()
                PaymentState.HideBankInfo -> binding.llIban.setGone()
                is PaymentState.DenominationsDownloaded -> onDenominationsDownloaded(value.denominations, value.isFirst)
                // Rebinds every denomination item, since the state does not say which items
                // changed.
                PaymentState.DenominationUpdated -> denominationAdapter.notifyDataSetChanged()
                is PaymentState.DiscountLoading ->
                    if (value.isLoading) binding.discountLoader.setVisible() else binding.discountLoader.setGone()
                is PaymentState.ShowAutoTopUpWithBalance ->
                    showAutoTopUpWithBalance(value.currentUserBalance, value.currency)
                PaymentState.ShowWarningAmountForNoIban -> {
                    // A payment refused for the balance ends here, its error handled: its progress
                    // goes as it does in the error handler, and the keypad takes a new amount.
                    dismissPayProgress()
                    // The no-IBAN warning comes after the progress is cleared, so its icon is
                    // tappable straight away.
                    showNoIbanWarning()
                }
                is PaymentState.ShowIbanError -> showIbanWarning(value.isGeneralIbanError)
                PaymentState.ShowMaxSpendError -> showMaxOverpayment()
                is PaymentState.GiftCardPurchased -> handleGiftCardPurchased(value.giftCardPurchase, value.paymentResponse)
                // The base screen shows nothing for these: the proximity check, the first state, the
                // recurring frequency labels, the insufficient-funds choice (read from the view model
                // when sending) and the gift card marker.
                is PaymentState.EnableProximitySensor,
                PaymentState.InitialState,
                is PaymentState.UpdateFrequencyText,
                is PaymentState.UpdateFrequencyTextFromRule,
                is PaymentState.InsufficientPaymentsAvailability,
                is PaymentState.GiftCardPurchasedState -> Unit
            }
        }
    }
}
