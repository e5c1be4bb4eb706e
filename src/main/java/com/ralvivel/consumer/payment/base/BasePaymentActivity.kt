package com.ralvivel.consumer.payment.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvivel.base.BaseActivity
import com.ralvivel.bnpl.api.BnplAnalytics
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.db.RalvivelDatabase
import com.ralvivel.commons.db.dao.RequestPaymentDao
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.payment.ExtraButtonType
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.bnpl.BnplPaymentViewModel
import com.ralvivel.consumer.payment.databinding.ActivityPaymentBinding
import com.ralvivel.consumer.payment.satispayplus.PlusViewModel
import com.ralvivel.consumer.views.calculator.CalculatorEventListener
import com.ralvivel.consumer.views.tag.LoyaltyPlusTagView
import com.ralvivel.customer.appbase.CustomExceptionsHandler
import com.ralvivel.customer.newpayment.base.PaymentDenominationAdapter
import com.ralvivel.customer.newpayment.base.PaymentTracker
import com.ralvivel.shared.device.ScreenLockLifecycleObserver
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics
import com.ralvivel.shared.loyalty.ui.composables.ConfettiType
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

open class BasePaymentActivity : BaseActivity(), CalculatorEventListener, CustomExceptionsHandler {
    @Inject
    lateinit var analytics: PaymentTracker

    @Inject
    lateinit var loyaltyAnalytics: LoyaltyAnalytics

    @Inject
    lateinit var bnplAnalytics: BnplAnalytics

    /**
     * Must be assigned through setPaymentViewModel before first read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var basePaymentViewModel: BasePaymentViewModel
    /**
     * The factory lambda runs only on first access to the delegate, not at construction.
     */
    val bnplViewModel: BnplPaymentViewModel by viewModels {
        DefaultViewModelFactory(bnplViewModelInit(this), BnplPaymentViewModel::class.java)
    }

    val plusViewModel: PlusViewModel by viewModels {
        DefaultViewModelFactory(plusViewModelInit(this), PlusViewModel::class.java)
    }

    lateinit var paymentType: PaymentType
        protected set
    lateinit var paymentInfoFromIntent: PaymentInfo
        protected set
    /**
     * Read once on first access, so later profile changes are not picked up. Falls back to "EUR"
     * when there is no current profile or account.
     */
    protected val currency: String by lazy {
        sessionVariables.profile.current?.account?.currency ?: "EUR"
    }

    var maxSpentAmount: Long? = null

    protected var showIbanWarning = true

    @Inject
    lateinit var screenLockObserver: ScreenLockLifecycleObserver

    /**
     * NONE skips synchronization, so the binding must be first touched on the main thread only.
     */
    val binding: ActivityPaymentBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPaymentBinding.inflate(layoutInflater)
    }

    private var operationType: PaymentAction = PaymentAction.CheckPaymentPin

    protected var isGuardianForUnderage = true

    protected var currentUnderageIdWithRecurring: String? = null

    open val showBtnRequestIcon: Boolean = false

    open val showBtnSendIcon: Boolean = false
    private var showCashback = false

    companion object {
        fun newIntent(
            context: Context,
            paymentInfo: PaymentInfo
        ): Intent {
            // The reader must use the same "PAYMENT_INFO" key. PaymentInfo travels as a
            // Serializable.
            return Intent(context, BasePaymentActivity::class.java).apply {
                val b = Bundle().apply {
                    putSerializable("PAYMENT_INFO", paymentInfo)
                }
                putExtras(b)
            }
        }

        const val DEFAULT_ANIMATION_DURATION = 3000L
        const val MULTIPLIER_FOR_MILLISEC = 1000
        val MAX_PAYMENT_LIMIT: BigDecimal = BigDecimal.valueOf(100_000L)
        private const val AUTO_DISMISS_TOOLTIP_TIME = 3000L
    }

    internal var preselectedIban: MultiIbanResponse? = null

    protected val denominationAdapter: PaymentDenominationAdapter by lazy {
        PaymentDenominationAdapter(denominationListener(this))
    }

    /**
     * Starts at -1, which is never a valid adapter position.
     */
    protected var currentDenominationSelection = -1
    var maximumBlockClickedCounter = 1

    var amount = 0L
        protected set

    protected var isIbanUpdated = false

    protected val extraButtons: MutableMap<ExtraButtonType, TextView> = mutableMapOf()

    internal val requestsDB: RequestPaymentDao by lazy { RalvivelDatabase.getInstance(this).requestPaymentDao() }

    private var autoDismissTooltipJob: Job? = null

    protected val showConfettiAnimation = MutableStateFlow(false)

    protected val confettiType = MutableStateFlow(ConfettiType.THUNDER)

    var redeemLoyalty: Boolean = false
    protected var ralvivelPlusButton: LoyaltyPlusTagView? = null

    /**
     * Captured once on first access. Without a stored location, this is a bare network-provider
     * Location whose latitude and longitude are 0.0.
     */
    val lastRealLocation: Location by lazy {
        sessionVariables.lastLocation ?: Location(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Registered in a field initializer because registerForActivityResult must run before the
     * activity reaches STARTED. Only RESULT_OK results reach onCheckPinResult; cancelled or failed
     * PIN checks are dropped silently.
     */
    private val contractForCheckPinResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(CheckPinContract()) { resultOperationType ->
            if (resultOperationType.first == RESULT_OK) {
                lifecycleScope.launch {
                    onCheckPinResult(resultOperationType)
                }
            }
        }

    // The pending operation is only reported back when the PIN check succeeded.
    inner class CheckPinContract : ActivityResultContract<Intent, Pair<Int, PaymentAction?>>() {
        /**
         * The caller builds the complete Intent; it is passed through unchanged.
         */
        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }

        /**
         * The action comes from getOperationType() when the result arrives, not from the launching
         * Intent, so it reflects the operation type current at that moment.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, PaymentAction?> {
            val paymentAction = if (resultCode == Activity.RESULT_OK) {
                getOperationType()
            } else {
                null
            }
            return Pair(resultCode, paymentAction)
        }
    }
    var previousAmount: Long = 0

    var loyaltyDiscountAmount: Long = 0
    private var loyaltyDiscountedAmount: Long = 0

    /**
     * Re-read from config on every access. Falls back to 3000 ms when no loyalty program value is
     * set.
     */
    private val animationDuration: Long
        get() {
            return sessionVariables.config.loyaltyProgram?.waterfallAnimationDuration
                ?: DEFAULT_ANIMATION_DURATION
        }

    fun setPaymentViewModel(viewModel: BasePaymentViewModel) {
        this.basePaymentViewModel = viewModel
    }
}
