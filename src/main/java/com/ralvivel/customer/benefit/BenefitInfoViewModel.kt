/*
 * Backs a wallet-selection screen that chooses between e-money, meal vouchers and welfare fringe.
 * On creation it injects its dependencies, loads the profile once, works out which benefit wallets
 * are enabled and which alert each one shows, and publishes all of it in a single state update. If
 * loading fails, it sends an error event instead. Wallet taps go through the same enabled check,
 * and that check reads the enabled flags the load writes, so benefit wallets stay unselectable
 * until the load succeeds.
 */
package com.ralvivel.customer.benefit

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.bnpl.ui.models.BnplPaymentState
import com.ralvivel.shared.bnpl.ui.models.toBnplPaymentSetup
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.profile.api.ProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The four behaviour flags come from the saved state under fixed keys. A missing key or a null
 * value reads as false because of the == true comparison.
 */
class BenefitInfoViewModel @Inject constructor(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject lateinit var repository: ActiveRepository

    @Inject lateinit var sessionVariables: SessionVariables

    @Inject lateinit var profileRepository: ProfileRepository

    @Inject lateinit var configRepository: ConfigRepository

    /**
     * Holds the loading flag and every wallet field the screen renders. Updates replace the whole
     * immutable copy.
     */
    private val _state = MutableStateFlow(BenefitInfoState())
    val state = _state.asStateFlow()

    /**
     * These start false and are set only by the profile load, so any earlier tap on a benefit
     * wallet keeps the current selection.
     */
    private var mealVouchersEnabled = false
    private var fringeEnabled = false

    /**
     * Carries one-off events such as error dialogs. receiveAsFlow hands each event to a single
     * collector, so an event is not replayed to a later collector.
     */
    private val _events = Channel<BenefitInfoEvent>()
    val events = _events.receiveAsFlow()

    private val acceptMealVouchers = savedStateHandle.get<Boolean>("ACCEPTS_MV") == true
    private val acceptFringe = savedStateHandle.get<Boolean>("ACCEPTS_FRINGE") == true
    private val isGiftCard = savedStateHandle.get<Boolean>("IS_GIFT_CARD") == true
    private val isFromBnpl = savedStateHandle.get<Boolean>("FROM_BNPL") == true

    private val appContext: Context by lazy { applicationComponent.applicationContext() }

    /**
     * Returns a pair of the alert text and a flag meaning the wallet is not supported for BNPL.
     * With the dual layout, an amount of exactly 0 gives missing funds and false, and a null
     * amount skips that branch. An accepted wallet then gives the BNPL message and true. Without
     * the dual layout, coming from BNPL always gives the BNPL message and true.
     */
    private fun getWalletAlertInfo(
        isDualButtonsLayout: Boolean,
        isFromBnpl: Boolean,
        walletAmount: Long?,
        acceptWallet: Boolean,
        notAvailableMessage: String,
        missingFundsMessage: String,
        bnplIsNotAvailableMessage: String
    ) = when {
        isDualButtonsLayout ->
            when {
                walletAmount == 0L ->
                    missingFundsMessage to false
                !acceptWallet -> notAvailableMessage to false
                else -> bnplIsNotAvailableMessage to true
            }
        isFromBnpl ->
            bnplIsNotAvailableMessage to true
        else ->
            if (!acceptWallet) notAvailableMessage to false
            else missingFundsMessage to false
    }

    /**
     * Injection must run before the load, because the coroutine reads the lateinit repositories
     * and reading them uninjected throws.
     */
    init {
        applicationComponent.inject(this)
        getPrimaryWallet()
    }

    private fun getPrimaryWallet() {
        viewModelScope.launch {
            try {
                _state.update { it.copy(loading = true) }
                val profile = profileRepository.getProfile()

                // A wallet is enabled only outside the BNPL flow, when the screen accepts it and
                // its amount is not exactly zero. A profile with no meal-voucher data counts as
                // enabled, and an amount of 0 disables it.
                mealVouchersEnabled = !isFromBnpl && acceptMealVouchers &&
                        (
                                profile.mealVoucher == null || profile.mealVoucher?.totalAvailableAmount != 0L
                        )
                fringeEnabled = !isFromBnpl && acceptFringe &&
                        (
                                profile.welfareFringe == null || profile.welfareFringe?.totalAvailableAmount != 0L
                        )

                // The session's current payment wallet takes priority. The profile's primary
                // wallet is used only when the session has none.
                val currentPaymentWallet =
                    sessionVariables.profile.current?.currentPaymentWallet ?: profile.primaryWallet?.mapToOldPrimaryWallet()

                val notAvailableMessage = if (isGiftCard)
                    appContext.getString(R.string.primary_wallet_purchase_not_available_title)
                else appContext.getString(R.string.primary_wallet_store_not_available_title)
                // The missing-funds text embeds a zero amount formatted through Money.
                val missingFundsMessage = appContext.getString(
                    R.string.primary_wallet_selector_missing_funds_message,
                    Money(0L).toStringWithDecimalsIfAny()
                )
                val bnplIsNotAvailableMessage = appContext.getString(
                    R.string.primary_wallet_bnpl_not_supported
                )

                val bnplPaymentSetup = configRepository.bnplPaymentLayout
                val bnplPaymentLayout = bnplPaymentSetup.toBnplPaymentSetup()
                // Dual layout is on only when the configured setup maps exactly to
                // DUAL_BUTTONS_LAYOUT.
                val isBnplDualLayoutEnabled =
                    bnplPaymentLayout == BnplPaymentState.BnplPaymentSetup.DUAL_BUTTONS_LAYOUT

                val (mealVouchersAlert, mealVouchersAlertEnabled) =
                    getWalletAlertInfo(
                        isBnplDualLayoutEnabled,
                        isFromBnpl,
                        profile.mealVoucher?.totalAvailableAmount,
                        acceptMealVouchers,
                        notAvailableMessage,
                        missingFundsMessage,
                        bnplIsNotAvailableMessage
                    )

                val (fringeAlert, fringeAlertEnabled) =
                    getWalletAlertInfo(
                        isBnplDualLayoutEnabled,
                        isFromBnpl,
                        profile.welfareFringe?.totalAvailableAmount,
                        acceptFringe,
                        notAvailableMessage,
                        missingFundsMessage,
                        bnplIsNotAvailableMessage
                    )

                // The selection falls back to E_MONEY when the stored wallet is a disabled benefit
                // wallet, and stays null when there is no stored wallet. Missing balances default
                // to 0.
                _state.update { state ->
                    val selectedWallet = currentPaymentWallet?.let { getIfEnabled(it, PrimaryWalletType.E_MONEY) }
                    state.copy(
                        selectedWallet = selectedWallet,
                        preferredWallet = profile.primaryWallet?.mapToOldPrimaryWallet(),
                        balanceAmount = profile.account?.balanceWallet ?: 0L,
                        mealVouchersEnabled = mealVouchersEnabled,
                        mealVouchersAlertMessage = mealVouchersAlert,
                        mealVoucherAmount = profile.mealVoucher?.totalAvailableAmount ?: 0L,
                        fringeEnabled = fringeEnabled,
                        fringeAlertMessage = fringeAlert,
                        fringeAmount = profile.welfareFringe?.totalAvailableAmount ?: 0L,
                        isFromBnplTab = isFromBnpl,
                        isFromDualLayout = isBnplDualLayoutEnabled,
                        isMealVoucherBnplNotSupported = mealVouchersAlertEnabled,
                        isFringeBnplNotSupported = fringeAlertEnabled
                    )
                }
            } catch (e: Exception) {
                Timber.e(e)
                // With the default rendezvous channel, send suspends until a collector receives
                // the event, so loading stays true until then.
                _events.send(BenefitInfoEvent.ShowErrorDialog(e))
            } finally {
                // Runs on success, on failure and on cancellation, so the spinner is cleared on
                // every path.
                _state.update { it.copy(loading = false) }
            }
        }
    }

    /**
     * Converts the profile module's wallet enum to the older enum the state uses. The when is
     * exhaustive, so a new constant fails compilation until it is mapped.
     */
    private fun com.ralvivel.shared.profile.api.models.Profile.PrimaryWalletType.mapToOldPrimaryWallet() =
        when (this) {
            com.ralvivel.shared.profile.api.models.Profile.PrimaryWalletType.E_MONEY -> PrimaryWalletType.E_MONEY
            com.ralvivel.shared.profile.api.models.Profile.PrimaryWalletType.MEAL_VOUCHER -> PrimaryWalletType.MEAL_VOUCHER
            com.ralvivel.shared.profile.api.models.Profile.PrimaryWalletType.WELFARE_FRINGE -> PrimaryWalletType.WELFARE_FRINGE
        }

    /**
     * E_MONEY is always selectable. A benefit wallet is returned only if its flag is set;
     * otherwise the caller's default is returned.
     */
    private fun getIfEnabled(wallet: PrimaryWalletType, default: PrimaryWalletType? = null): PrimaryWalletType? =
        when (wallet) {
            PrimaryWalletType.E_MONEY -> wallet
            PrimaryWalletType.MEAL_VOUCHER -> if (mealVouchersEnabled) wallet else default
            PrimaryWalletType.WELFARE_FRINGE -> if (fringeEnabled) wallet else default
        }

    /**
     * Passing the current selection as the default makes a tap on a disabled wallet a no-op rather
     * than clearing the selection.
     */
    fun onWalletClick(wallet: PrimaryWalletType) {
        _state.update { state ->
            state.copy(selectedWallet = getIfEnabled(wallet, state.selectedWallet))
        }
    }
}
