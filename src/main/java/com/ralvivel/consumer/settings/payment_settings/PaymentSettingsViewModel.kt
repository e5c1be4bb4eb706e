/*
 * Holds the payment settings screen state and turns user actions into updates of it. The init
 * block injects dependencies through a settings component, so the injected fields are set before
 * any action arrives. onUser dispatches each action: Init builds the full state from the session
 * profile, stored preferences and remote config, RefreshPrimaryWallet rewrites only the wallet
 * fields, and the switch action saves the choice, tracks it and mirrors it into the state. Screens
 * observe the read-only uiState flow, while only this class writes the mutable one.
 */
package com.ralvivel.consumer.settings.payment_settings

import android.content.Context

import androidx.lifecycle.SavedStateHandle

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SettingsAnalytics
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PaymentSettingsViewModel @Inject constructor(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    @Suppress("UnusedPrivateMember") savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Source and sink of the insufficient-funds preference: Init reads it and the switch action
     * writes it.
     */
    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var settingsAnalytics: SettingsAnalytics

    @Inject
    lateinit var firebaseConfigRepository: ConfigRepository

    /**
     * Lazy, so the application component is asked for the context only when a string is first
     * resolved.
     */
    private val appContext: Context by lazy { applicationComponent.applicationContext() }

    private val _uiState = MutableStateFlow(PaymentSettingsUiState())
    val uiState: StateFlow<PaymentSettingsUiState> = _uiState.asStateFlow()

    /**
     * Must finish before onUser is called, because until then the lateinit fields are unset and
     * reading them throws.
     */
    init {
        DaggerSettingsComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun onUser(action: PaymentSettingsAction) {
        when (action) {
            PaymentSettingsAction.Init -> initData()
            PaymentSettingsAction.RefreshPrimaryWallet -> refreshPrimaryWallet()
            is PaymentSettingsAction.InsufficientAvailabilitySwitch -> updateInsufficientAvailability(action.isChecked)
        }
    }

    private fun initData() {
        _uiState.update {
            // showBnpl is true unless the status is exactly "HIDDEN", so a missing profile or bnpl
            // still shows it. A missing fee is formatted as 0 in EUR, yet
            // insufficientPaymentWithNoFee needs both the config flag and a fee that is present
            // and equal to 0, so a null fee yields false.
            it.copy(
                primaryWalletVisible = sessionVariables.profile.hasMealVoucherServiceActive() || sessionVariables.profile.hasWelfareFringeServiceActive(),
                primaryWalletDescription = getPrimaryWalletDescription(sessionVariables.profile.current?.primaryWallet),
                showBnpl = sessionVariables.profile.current?.bnpl?.status != "HIDDEN",
                showInsufficientPayments = sessionVariables.profile.current?.isBusinessUpEnabledForUser() == true,
                insufficientPaymentsDescription = appContext.getString(
                    R.string.settings_payment_insufficient_availability_description,
                    Money(
                        sessionVariables.profile.current?.availability?.overload?.fee?.amount ?: 0L,
                        sessionVariables.profile.current?.account?.currency ?: "EUR"
                    ).toStringWithDecimalsIfAny()
                ),
                insufficientPaymentsSwitchValue = preferences.allowInsufficientFundsPayments,
                insufficientPaymentWithNoFee = firebaseConfigRepository.showBusinessUpFreeTopUpChip() && sessionVariables.profile.current?.availability?.overload?.fee?.amount == 0L
            )
        }
    }

    private fun refreshPrimaryWallet() {
        _uiState.update {
            // copy keeps every other field, so the BNPL and insufficient-payments values set by
            // Init survive this refresh.
            it.copy(
                primaryWalletVisible = sessionVariables.profile.hasMealVoucherServiceActive() || sessionVariables.profile.hasWelfareFringeServiceActive(),
                primaryWalletDescription = getPrimaryWalletDescription(sessionVariables.profile.current?.primaryWallet)
            )
        }
    }

    private fun updateInsufficientAvailability(isChecked: Boolean) {
        // Saved before the state update, so a later Init reads back the same value the switch
        // currently shows.
        preferences.allowInsufficientFundsPayments = isChecked
        settingsAnalytics.trackBusinessUpAutomaticPreferenceToggle(isChecked)

        _uiState.update {
            it.copy(insufficientPaymentsSwitchValue = isChecked)
        }
    }

    private fun getPrimaryWalletDescription(primaryWalletType: PrimaryWalletType?): String {
        // A null or any other wallet type gives an empty description.
        return when (primaryWalletType) {
            PrimaryWalletType.E_MONEY -> appContext.getString(R.string.primary_wallet_balance)
            PrimaryWalletType.MEAL_VOUCHER -> appContext.getString(R.string.primary_wallet_meal_vouchers)
            PrimaryWalletType.WELFARE_FRINGE -> appContext.getString(R.string.primary_wallet_welfare_fringe)
            else -> ""
        }
    }
}
