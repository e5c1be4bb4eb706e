/*
 * Drives the loyalty-points block of a payment screen: it loads the profile's loyalty data, shop
 * multiplier and level list, and turns them into one observable LoyaltyPaymentState. The UI sends
 * LoyaltyPaymentAction values to onUser. Init runs init, which fetches data concurrently and fills
 * the progress bar, multiplier and redeem availability. LoyaltyDiscountFetched runs
 * handleLoyaltyDiscount, which then calls updateProjectionValue. Three small flows are combined
 * into _state alongside direct updates, and levels is shared through levelsJob, which every reader
 * joins before touching it. Most actions only act when the profile loyalty status is "ENABLED".
 */
package com.ralvivel.consumer.payment.loyalty

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.discount.LoyaltyDiscountDto
import com.ralvivel.consumer.models.dto.loyalty.LoyaltyDto
import com.ralvivel.consumer.payment.di.DaggerPaymentComponent
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.config.api.models.LoyaltyUsePointsMode
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics
import com.ralvivel.shared.loyalty.api.LoyaltyRepository
import com.ralvivel.shared.loyalty.api.LoyaltyUserInformation
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevel
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType
import com.ralvivel.shared.loyalty.ui.composables.ConfettiType
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyButtonEvent
import com.ralvivel.shared.loyalty.ui.models.LoyaltyDisplayMode
import com.ralvivel.shared.loyalty.ui.models.LoyaltyPaymentState
import com.ralvivel.shared.loyalty.ui.utils.longToFormattedString
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusEnabledUseCase
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusPaymentEnabledUseCase
import java.text.NumberFormat
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update

class LoyaltyPaymentViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var isRalvivelPlusPaymentEnabledUseCase: IsRalvivelPlusPaymentEnabledUseCase
    /**
     * Written asynchronously from init and false until the use case returns, or if it throws.
     * updateProjectionValue copies it into the state, so a projection computed before that
     * coroutine finishes reports false.
     */
    var isRalvivelPlusEnabled: Boolean = false

    @Inject
    lateinit var isRalvivelPlusEnabledUseCase: IsRalvivelPlusEnabledUseCase

    @Inject
    lateinit var preferences: PreferencesDataSource

    /**
     * The single state the UI observes. It is written by the combine collector, by onUser
     * branches, init, handleLoyaltyDiscount and updateProjectionValue, always through update with
     * copy, so each writer changes only its own fields of the latest value.
     */
    private val _state: MutableStateFlow<LoyaltyPaymentState> = MutableStateFlow(LoyaltyPaymentState())
    val state: StateFlow<LoyaltyPaymentState> = _state.asStateFlow()
    /**
     * Null until the levelsJob fetch finishes, and an empty list if that fetch threw. Readers call
     * levelsJob?.join() first so they do not see the null from before the fetch.
     */
    private var levels: List<LoyaltyLevel>? = null
    private val appContext: Context by lazy { applicationComponent.applicationContext() }

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var loyaltyRepository: LoyaltyRepository

    @Inject
    lateinit var loyaltyUserInformation: LoyaltyUserInformation

    var loyaltyNextLevelEnum: LoyaltyLevelType? = null
        private set

    @Inject
    lateinit var firebaseConfigRepository: ConfigRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var analytics: LoyaltyAnalytics

    // Individual state entries - these are combined to produce the final LoyaltyPaymentState
    private val loyaltyPointsPreview = MutableStateFlow("")
    /**
     * The combine collector mirrors this and the next flow into redeem.checked and
     * redeem.toggleEnabled on every emission. Any direct write to those state fields must also set
     * these flows, or a later emission restores the old values.
     */
    private val redeemLoyaltyChecked = MutableStateFlow(false)
    private val redeemLoyaltyToggleEnabled = MutableStateFlow(false)
    /**
     * Stays null until init's "ENABLED" branch computes it. UpdateLoyaltyForBnpl enables points
     * only when it is exactly true.
     */
    private var canRedeemPoints: Boolean? = null
    /**
     * Set by UpdateLoyaltyForBnpl. When true, handleLoyaltyDiscount never marks the full amount as
     * covered.
     */
    private var isBnplActive: Boolean = false

    /**
     * Filled in by init and read through nextUpperValue(). It stays empty until init has run.
     */
    private var nextUpperValue = ""
    private var levelsJob: Job? = null
    /**
     * When this is null, updateProjectionValue writes a multiplier of 0 into the state.
     */
    var ralvivelPlusMultiplier : Long? = null

    init {
        // Must run before anything else here, because the lines below read injected fields.
        DaggerPaymentComponent.factory().create(applicationComponent).inject(this)
        viewModelScope.launch {
            // Any exception from the use case leaves the flag false instead of failing the view
            // model.
            isRalvivelPlusEnabled = try {
                isRalvivelPlusPaymentEnabledUseCase()
            } catch (e: Exception) {
                false
            }
        }
        // This is null when the config has no Ralvivel Plus bonus, and then becomes 0 in the
        // state.
        ralvivelPlusMultiplier = this@LoyaltyPaymentViewModel.sessionVariables.config.ralvivelPlus?.loyaltyPercentageBonus?.toLong()

        // Combine updates _state when any of the three flows change
        combine(
            loyaltyPointsPreview,
            redeemLoyaltyChecked,
            redeemLoyaltyToggleEnabled,
        ) { pointsPreview, redeemFullAmountChecked, redeemFullAmountToggleEnabled ->
            // Auto-update isLoyaltyInfoShow: show when points preview exists and redeem is not checked
            val isLoyaltyInfoShow = pointsPreview.isNotEmpty() && !redeemFullAmountChecked
            // Because the flows are StateFlows, this runs once at start with "", false, false,
            // which hides the preview. It also reruns whenever one of them changes. displayMode is
            // rebuilt from the current redeem.canUsePoints and isFullAmountCovered, which other
            // code writes. Example: preview "1,200" with redeem unchecked gives showPointsPreview
            // true.
            _state.update { current ->
                current.copy(
                    redeem = current.redeem.copy(
                        checked = redeemFullAmountChecked,
                        toggleEnabled = redeemFullAmountToggleEnabled
                    ),
                    visibility = current.visibility.copy(
                        displayMode = calculateDisplayMode(
                            canUsePoints = current.redeem.canUsePoints,
                            redeemChecked = redeemFullAmountChecked,
                            isFullAmountCovered = current.redeem.isFullAmountCovered
                        ),
                        showPointsPreview = isLoyaltyInfoShow,
                        pointsPreview = pointsPreview
                    )
                )
            }
        }.launchIn(viewModelScope)

        // Started during construction so that levelsJob already exists when an Init action later
        // joins it.
        getLoyaltyLevels()
    }

    fun onUser(action: LoyaltyPaymentAction) {
        when (action) {
            is LoyaltyPaymentAction.Init -> {
                // initLevel launches its own coroutine and returns at once, so
                // loyaltyNextLevelEnum may be set after init finishes. shopId is stored only after
                // init completes.
                run(viewModelScope) {
                    initLevel()
                    init(action.id, action.discount, action.canUsePoints)
                    _state.update { it.copy(shopId = action.id) }
                }
            }

            is LoyaltyPaymentAction.AmountUpdated -> {
                val profileMe = sessionVariables.profile.current
                val profileLoyaltyStatus = profileMe?.loyalty?.status
                // A missing profile or loyalty object gives a null status, which fails this check,
                // so the amount change is ignored.
                if (profileLoyaltyStatus == "ENABLED") {
                    // Any amount change disables the toggle and unchecks it. Analytics fires only
                    // if it was checked, with true as the last argument; the user-driven call
                    // below passes false.
                    redeemLoyaltyToggleEnabled.update { false }
                    if (redeemLoyaltyChecked.value) {
                        redeemLoyaltyChecked.update { false }
                        analytics.paymentToggleClicked(redeemLoyaltyChecked.value, action.shopId, true)
                    }
                }
            }
            is LoyaltyPaymentAction.RedeemLoyaltyCheckedChange -> {
                val profileMe = sessionVariables.profile.current
                val profileLoyaltyStatus = profileMe?.loyalty?.status
                if (profileLoyaltyStatus == "ENABLED") {
                    analytics.paymentToggleClicked(action.checked, action.shopId, false)
                    redeemLoyaltyChecked.update { action.checked }
                    // Confetti is requested only when checking and when the config animation flag
                    // is on. In button mode it needs isFullAmountCovered and uses CLASSIC.
                    // Otherwise it always fires with THUNDER.
                    if(action.checked && firebaseConfigRepository.isLoyaltyAnimationEnabled()) {
                        val useButton = useLoyaltyPointsWithButton()
                        val isFundLock = _state.value.redeem.isFullAmountCovered

                        if (!useButton || isFundLock) {
                            _state.update {
                                it.copy(
                                    animation = it.animation.copy(
                                        showConfetti = true,
                                        confettiType = if (useButton) {
                                            ConfettiType.CLASSIC
                                        } else {
                                            ConfettiType.THUNDER
                                        }
                                    )
                                )
                            }
                        }
                    }
                }
            }
            is LoyaltyPaymentAction.LoyaltyDiscountFetched -> {
                run(viewModelScope) {
                    val profileMe = sessionVariables.profile.current
                    val profileLoyaltyStatus = profileMe?.loyalty?.status
                    if (profileLoyaltyStatus == "ENABLED") {
                        // The toggle is enabled for a null or positive amount; zero or negative
                        // disables it.
                        redeemLoyaltyToggleEnabled.update { action.amount == null || action.amount > 0 }
                        handleLoyaltyDiscount(
                            action.discount,
                            action.discountAmount,
                            action.isFundLock
                        )
                    }
                }
            }
            // The only place showConfetti is cleared. It must run after each shown animation, or
            // the flag stays true.
            LoyaltyPaymentAction.ThunderAnimationShown -> {
                _state.update {
                    it.copy(
                        animation = it.animation.copy(showConfetti = false)
                    )
                }
            }

            LoyaltyPaymentAction.TooltipShown -> {
                // Persisted, so init computes showTooltip as false on every later screen.
                preferences.showTooltipForLoyalty = false
            }

            is LoyaltyPaymentAction.TrackButtonClicked -> {
                when (action.loyaltyButtonEvent) {
                    LoyaltyButtonEvent.ButtonClicked -> {
                        // shopId comes from the state and is set only after Init's work completes.
                        // Before that the default value is sent.
                        analytics.trackUsePintsButtonClicked(state.value.shopId)
                    }
                    LoyaltyButtonEvent.CancelClicked -> {
                        analytics.trackUsePintsButtonCancelClicked(state.value.shopId)
                    }
                }
            }
            is LoyaltyPaymentAction.UpdateLoyaltyForBnpl -> {
                val profileMe = sessionVariables.profile.current
                val profileLoyaltyStatus = profileMe?.loyalty?.status
                if (profileLoyaltyStatus == "ENABLED") {
                    isBnplActive = action.isBnplSelected
                    // Points need a non-BNPL selection and canRedeemPoints exactly true, so a null
                    // from before init disables them. The toggle also needs amount > 0. Example:
                    // BNPL off, canRedeemPoints true, amount 0 gives points enabled but the toggle
                    // disabled.
                    val shouldEnablePoints = !action.isBnplSelected && canRedeemPoints == true
                    val shouldEnableToggle = shouldEnablePoints && action.amount > 0

                    // Resets the redeem selection, coverage and pulse, and recomputes displayMode
                    // with the new values instead of the stale ones in current.redeem.
                    _state.update { current ->
                        current.copy(
                            multiplier = current.multiplier.copy(
                                visible = true
                            ),
                            redeem = current.redeem.copy(
                                checked = false,
                                canUsePoints = shouldEnablePoints,
                                toggleEnabled = shouldEnableToggle,
                                isFullAmountCovered = false
                            ),
                            animation = current.animation.copy(showPulse = false),
                            visibility = current.visibility.copy(
                                displayMode = calculateDisplayMode(
                                    canUsePoints = shouldEnablePoints,
                                    redeemChecked = false,
                                    isFullAmountCovered = false
                                ),
                                showPointsPreview = action.amount > 0,
                                showInfoIconWithNoRedeem = action.isBnplSelected
                            )
                        )
                    }

                    // These flows are set after the direct state write so that the combine
                    // collector's next emission writes the same checked and toggle values.
                    redeemLoyaltyChecked.update { false }
                    redeemLoyaltyToggleEnabled.update { shouldEnableToggle }
                }
            }
        }
    }

    /**
     * Turns a fetched discount into the formatted points preview, redeem figures, coverage flag
     * and pulse animation. It then refreshes the progress projection with the computed savings.
     */
    private suspend fun handleLoyaltyDiscount(
        discount: LoyaltyDiscountDto?,
        discountAmount: Long,
        isFundLock: Boolean
    ) {
        // The prefix is added only for fund-lock discounts and is placed in front of the formatted
        // savings.
        val upTo = if (isFundLock) appContext.getString(R.string.up_to_generic) + " " else ""

        var loyaltySatispointsSavings = 0L
        discount?.let {
            // Both factors are integer-divided before multiplying, so remainders are dropped.
            // Example: discountAmount 1250 and multiplier 250 give 12 * 2 = 24. A null discount
            // leaves the savings at 0.
            val amountToDiscount = discountAmount / 100L
            val multiplier = it.multiplier / 100L
            loyaltySatispointsSavings = amountToDiscount * multiplier
        }

        // Format discount amount before update
        var loyaltyPointsDiscount = ""
        // Zero savings leaves the preview empty, which makes the combine collector hide it.
        if (loyaltySatispointsSavings > 0) {
            loyaltyPointsDiscount = upTo + this.toFormattedAmount(loyaltySatispointsSavings)
        }

        // Animate only when the points balance covers the whole discount amount
        val shouldAnimate = discountAmount > 0 && firebaseConfigRepository.isLoyaltyAnimationEnabled() &&
            sessionVariables.config.loyaltyProgram?.pointsToEuroConversion?.let { pointsToEuro ->
                val loyaltyBalanceInEurCents = (discount?.balance ?: 0L) * pointsToEuro

                // A missing conversion config yields false. A null discount counts as a balance of
                // 0. Example: balance 500, conversion 2 and discountAmount 900 give 1000 >= 900,
                // so true.
                loyaltyBalanceInEurCents >= discountAmount
            } ?: false

        // This emission triggers the combine collector with the old isFullAmountCovered. The
        // update below then recomputes displayMode with the new value.
        loyaltyPointsPreview.update { loyaltyPointsDiscount }

        _state.update { current ->
            val loyaltyRedeem = discount?.satispoints ?: 0L
            // Coverage needs a non-BNPL payment, a non-zero satispoints value and the animation
            // condition. The pulse needs only the animation condition and a positive satispoints
            // value.
            val shouldShowLoyaltyInfo = !isBnplActive && loyaltyRedeem != 0L && shouldAnimate
            current.copy(
                redeem = current.redeem.copy(
                    points = this.toFormattedAmount(loyaltyRedeem),
                    discountedAmount = discount?.discountedAmountUnit ?: 0L,
                    discountAmount = discount?.discountAmountUnit ?: 0L,
                    isFullAmountCovered = shouldShowLoyaltyInfo
                ),
                visibility = current.visibility.copy(
                    displayMode = calculateDisplayMode(
                        canUsePoints = current.redeem.canUsePoints,
                        redeemChecked = current.redeem.checked,
                        isFullAmountCovered = shouldShowLoyaltyInfo
                    ),
                ),
                animation = current.animation.copy(
                    showPulse = shouldAnimate && loyaltyRedeem > 0
                )
            )
        }

        // Update projection value for loyalty program progression
        val loyaltyDiff = loyaltySatispointsSavings
        // The projection adds the computed savings, not the raw discountAmount, to the balance.
        updateProjectionValue(loyaltyDiff)
    }

    /**
     * Calculates and updates the loyalty program projection value based on the loyalty points impact.
     *
     * This value represents the percentage of progress toward completing the current level or achieving
     * the next prize/reward in the loyalty program. It is displayed in the loyalty widget to show
     * users their current standing relative to the next milestone.
     *
     * The calculation:
     * - Gets the user's current loyalty points balance
     * - Finds the current or upcoming loyalty level based on next prize ID
     * - Calculates the percentage of progress toward that level's threshold
     *
     * @param loyaltyPointsImpact The loyalty points amount from the discount (or 0 for unused/default)
     */
    private suspend fun updateProjectionValue(loyaltyPointsImpact: Long) {
        // Fetches the profile again on every call instead of reusing init's result.
        val response = activeRepository.getProfileMe()
        val loyalty = response.loyalty

        // Wait for levels to be ready
        levelsJob?.join()

        // Find next level from levels list based on nextPrizeId
        val nextLevel = levels?.find { it.prize?.id == loyalty?.nextPrizeId }

        // Flag to jump to 100% if there is no upper bound (last level)
        val jumpToMax = nextLevel?.upperBound == null
        // Extract the lowerBound of the imminent level
        val lowerBound = nextLevel?.lowerBound ?: 0L
        // The progress is measured against the lowerBound of the level whose prize matches
        // nextPrizeId, with abs applied to that bound.
        val absLowerBound = abs(lowerBound)

        // Classic progression calculation
        val projectedPoints = loyalty?.balance?.let { it + loyaltyPointsImpact }?.toFloat() ?: 0f
        // Example: balance 800, impact 24 and lowerBound 1000 give 0.824, capped at 1. With a zero
        // bound the result is 1 when no matching level exists or it has no upperBound, and 0
        // otherwise.
        val projectionValue = if (absLowerBound != 0L) {
            min(projectedPoints / absLowerBound.toFloat(), 1f)
        } else if (jumpToMax) {
            1f
        } else {
            0f
        }

        // Also refreshes the multiplier and enabled flag of the ralvivelPlus section from the
        // fields set in init.
        _state.update { current ->
            current.copy(
                progressBar = current.progressBar.copy(
                    projectionProgress = projectionValue
                ),
                ralvivelPlus = current.ralvivelPlus.copy(
                    multiplier = ralvivelPlusMultiplier?.toLong() ?: 0L,
                    enabled = isRalvivelPlusEnabled
                )
            )
        }
    }

    /**
     * Return value as formatted amount according to locale.
     */
    private fun toFormattedAmount(value: Long): String =
        NumberFormat.getInstance().format(value)

    /**
     * Loads the profile loyalty data and the multiplier, waits for levels, then fills the
     * multiplier, progress bar, visibility and tooltip according to the loyalty status. For
     * "ENABLED" it also decides canRedeemPoints.
     */
    private suspend fun init(
        id: String,
        discount: LoyaltyDiscountDto?,
        canUsePoints: Boolean
    ) {
        supervisorScope {
            // Both fetches run concurrently under supervisorScope, so a failing profile fetch
            // surfaces at its await without cancelling the sibling. getMultiplier catches its own
            // exceptions and returns "".
            val loyaltyResponse = async { activeRepository.getProfileMe().loyalty }

            val multiplier = async {
                getMultiplier(
                    discount,
                    id
                )
            }

            val multiplierString = multiplier.await()
            val loyalty = loyaltyResponse.await()
            val balance = loyalty?.balance
            // The level lookups below read levels, so wait for the fetch to finish first.
            levelsJob?.join()
            val loyaltyLevel = async {
                loyalty?.let {
                    // Picks the last level whose lowerBound the balance reaches, with null bounds
                    // counted as 0. Example: bounds 0, 1000, 5000 and balance 1200 give the 1000
                    // level. It is null when loyalty is null.
                    levels?.lastOrNull { level -> (balance ?: 0) >= (level.lowerBound ?: 0L) }
                }
            }
            val pointsTotal = async {
                // Formats the lowerBound of the level matching nextPrizeId, and orEmpty turns a
                // null result into "".
                levels?.find { it.prize?.id == loyalty?.nextPrizeId }?.lowerBound.longToFormattedString().orEmpty()
            }
            // Null when no level matches or its lowerBound is 0, and the state then falls back to
            // 0f. Example: balance 300 and lowerBound 1200 give 0.25.
            val progress = async {
                levels?.find { it.prize?.id == loyalty?.nextPrizeId }?.lowerBound
                    ?.takeIf { it != 0L }
                    ?.let { lowerBound -> min((balance ?: 0) / lowerBound.toFloat(), 1f) }
            }

            val points = pointsTotal.await()
            val level = loyaltyLevel.await()

            // Set the value based on whether the user has reached the maximum level
            nextUpperValue = if (level?.sequenceNumber == LoyaltyLevelType.DIAMOND.sequenceNumber) {
                // At DIAMOND this is the balance minus the lowerBound of sequence 1, plus 1, then
                // formatted. Example: 20000 and 1000 give 19001. A null balance gives "".
                balance?.toLong()?.minus(levels?.find { it.sequenceNumber == 1 }?.lowerBound ?: 0L)?.plus(1)?.longToFormattedString() ?: ""
            } else {
                points
            }

            // The current level type is resolved from the balance, nextPrizeId and
            // levelsShaVersion.
            val type = loyaltyUserInformation.getLoyaltyLevelType(balance, loyalty?.nextPrizeId, levelsShaVersion)
            levelsJob?.join()

            when (loyalty?.status) {
                "ENABLED" -> {
                    // All three must hold: the caller's canUsePoints, a balance reaching the
                    // level-0 upperBound, and a multiplier that formats to a non-empty string.
                    canRedeemPoints =
                        canUsePoints && canRedeem(levels, loyalty) && multiplierString.isNotEmpty()

                    // pointsTotal is shown only when nextUpperValue equals points, which is the
                    // non-DIAMOND case. The tooltip needs level PEARL or higher, the stored
                    // preference and canRedeemPoints true.
                    _state.update {
                        it.copy(
                            multiplier = it.multiplier.copy(
                                value = multiplierString,
                                enabled = true,
                                visible = multiplierString.isNotEmpty()
                            ),
                            progressBar = it.progressBar.copy(
                                points = balance?.toLong()?.longToFormattedString() ?: "0",
                                pointsTotal = if (nextUpperValue == points) points else "",
                                progress = progress.await() ?: 0f,
                                levelType = type!!,
                                nextLevelType = this@LoyaltyPaymentViewModel.getNextLevelType()
                            ),
                            visibility = it.visibility.copy(
                                showDiscoverButton = false,
                                showLoyaltyBox = true
                            ),
                            animation = it.animation.copy(
                                showTooltip = type.sequenceNumber >= LoyaltyLevelType.PEARL.sequenceNumber
                                        && preferences.showTooltipForLoyalty
                                        && canRedeemPoints == true
                            ),
                        )
                    }

                    // canUsePoints is written separately. The combine collector and
                    // UpdateLoyaltyForBnpl read it later.
                    _state.update { current ->
                        current.copy(
                            redeem = current.redeem.copy(
                                canUsePoints = canRedeemPoints == true
                            )
                        )
                    }
                }

                "ELIGIBLE" -> {
                    // An empty fetched multiplier keeps the previous value, and the discover
                    // button replaces the loyalty box.
                    _state.update {
                        it.copy(
                            multiplier = it.multiplier.copy(
                                value = multiplierString.ifEmpty {
                                    it.multiplier.value.orEmpty()
                                },
                                enabled = false,
                                visible = multiplierString.isNotEmpty()
                            ),
                            visibility = it.visibility.copy(
                                showDiscoverButton = true,
                                showLoyaltyBox = false
                            )
                        )
                    }
                }

                else -> {
                    // loyalty is DISABLED or status not sent
                    _state.update { current: LoyaltyPaymentState ->
                        current.copy(
                            visibility = current.visibility.copy(
                                showDiscoverButton = false,
                                showLoyaltyBox = false
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Return the next loyalty level type, or [LoyaltyLevelType.BLOCKED] when the current level is the initial one.
     */
    private suspend fun getNextLevelType(): LoyaltyLevelType {
        // Fetches the profile again to resolve the current level before resolving the next one.
        val response = activeRepository.getProfileMe()
        val loyalty = response.loyalty
        val levelType: LoyaltyLevelType? = loyaltyUserInformation.getLoyaltyLevelType(
            loyalty?.balance,
            loyalty?.nextPrizeId,
            levelsShaVersion
        )
        return if (levelType == LoyaltyLevelType.INITIAL) {
            LoyaltyLevelType.BLOCKED
        } else {
            loyaltyUserInformation.getLoyaltyNextLevelType(
                loyalty?.nextPrizeId,
                levelsShaVersion
            )
        }
    }

    /**
     * Redeeming needs a balance at least equal to the upperBound of the level with sequenceNumber
     * 0. Example: bound 500 and balance 500 give true. A missing level or a null bound gives
     * false.
     */
    private fun canRedeem(levels: List<LoyaltyLevel>?, loyalty: LoyaltyDto?): Boolean {
        val loyaltyUpperBoundLevelZero: Long? = levels?.find { it.sequenceNumber == 0 }?.upperBound
        val points: Int = loyalty?.balance ?: 0
        return loyaltyUpperBoundLevelZero != null && points >= loyaltyUpperBoundLevelZero
    }

    /**
     * Retrieves the loyalty multiplier value for a shop.
     *
     * If a [discount] is provided, its multiplier is used directly without making an
     * additional API call. Otherwise, fetches from the discount preview endpoint for
     * the specified shop.
     *
     * @param discount Optional discount data containing the multiplier. If null, fetches
     *                 from the API using [id].
     * @param id The shop ID to fetch the multiplier for (only used if [discount] is null).
     * @return Formatted multiplier string (e.g., "2.5x"), or empty string if unavailable.
     */
    suspend fun getMultiplier(
        discount: LoyaltyDiscountDto?,
        id: String
    ): String {
        // A multiplier on the discount is used first. Otherwise the store preview is requested
        // with amount 0. Any exception yields "", which hides the multiplier.
        val result = try {
            val multiplierValue = discount?.multiplier
                ?: activeRepository.getDiscountPreviewForStore(id, 0L).loyalty?.multiplier

            multiplierValue?.let { multiplierToString(it) }
                .orEmpty()

        } catch (e: Exception) {
            ""
        }
        return result
    }

    /**
     * Values of 100 or less give "". Example: 100 yields "", while 250 yields Money's text
     * followed by "x".
     */
    private fun multiplierToString(multiplier: Long): String =
        if (multiplier > 100L) {
            Money(multiplier).toStringWithoutCurrency() + "x"
        } else {
            null
        }.orEmpty()

    /**
     * Initialize the next loyalty level type based on the loyalty information.
     */
    private fun initLevel() {
        // Runs as its own coroutine, so the caller does not wait for loyaltyNextLevelEnum to be
        // set.
        run(viewModelScope) {
            val response = activeRepository.getProfileMe()
            val loyalty = response.loyalty
            val nextPrizeId = loyalty?.nextPrizeId
            loyaltyNextLevelEnum = loyaltyUserInformation.getLoyaltyNextLevelType(nextPrizeId, levelsShaVersion)
        }
    }

    /**
     * Falls back to "" when the config has no loyalty program. Every level lookup passes this
     * value.
     */
    val levelsShaVersion: String
        get() = sessionVariables.config.loyaltyProgram?.levelsShaVersion ?: ""

    /**
     * Returns "" until init has computed the value.
     */
    fun nextUpperValue(): String {
        return nextUpperValue
    }

    fun useLoyaltyPointsWithButton(): Boolean {
        return firebaseConfigRepository.loyaltyUsePointsMode == LoyaltyUsePointsMode.BUTTON
    }

    private fun getLoyaltyLevels() {
        // Skips starting a fetch while one is still running; a completed job allows a new one.
        if (levelsJob?.isActive == true) return

        levelsJob = run(this.viewModelScope) {
            // Errors become an empty list, so levels is non-null once the job ends and lookups
            // simply find nothing.
            levels = try {
                loyaltyRepository.getLoyaltyLevels(levelsShaVersion = levelsShaVersion)
            } catch (e: Exception) {
                emptyList()
            }
        }
    }

    /**
     * The checks apply in order. Example: canUsePoints false gives ProgressBar(canRedeem = false)
     * even when redeem is checked. Checked or covered gives RedeemString carrying the coverage
     * flag.
     */
    private fun calculateDisplayMode(
        canUsePoints: Boolean,
        redeemChecked: Boolean,
        isFullAmountCovered: Boolean
    ): LoyaltyDisplayMode {
        return when {
            !canUsePoints -> LoyaltyDisplayMode.ProgressBar(canRedeem = false)
            redeemChecked || isFullAmountCovered -> LoyaltyDisplayMode.RedeemString(isFullAmountCovered)
            else -> LoyaltyDisplayMode.ProgressBar(canRedeem = true)
        }
    }
}
