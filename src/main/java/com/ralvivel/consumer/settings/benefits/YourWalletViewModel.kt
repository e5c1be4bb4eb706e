/*
 * Runs the wallet-preference screen. onUser takes a YouWalletAction, calls the repository on
 * viewModelScope and emits each result as a YourWalletState on a replaying shared flow. Reads
 * return either the current primary wallet or the wallets the profile is enrolled in. An update
 * saves the choice, refreshes the profile and only then stores it in preference.
 */
package com.ralvivel.consumer.settings.benefits

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.dto.benefit.fringe.WelfareFringeStatus
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletRequest
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.UserMealVoucherStatus
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class YourWalletViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var repository: ActiveRepository

    var requestedPreferenceToSet: PrimaryWalletType? = null
        private set

    init {
        // Injects repository into its lateinit field. Every branch of onUser reads that field, and
        // it throws if read before this call runs.
        DaggerSettingsComponent.factory().create(applicationComponent).inject(this)
    }

    /**
     * replay = 1 keeps the latest state, so a collector that subscribes after an emission still
     * receives it.
     */
    private val _sharedFlow: MutableSharedFlow<YourWalletState> = MutableSharedFlow(replay = 1)
    val state: SharedFlow<YourWalletState>
        get() = _sharedFlow

    /**
     * Keeps its starting value until an update gets through every step of the UpdateWallet branch.
     */
    var preference = "E_MONEY"

    internal fun onUser(action: YouWalletAction) {
        when (action) {
            is YouWalletAction.GetPrimaryWallet -> {
                run(scope = viewModelScope, action = {
                    repository.getPrimaryWallet().apply {
                        _sharedFlow.emit(YourWalletState.SetPrimaryWallet(primaryWallet))
                    }
                }, exceptionBlock = { _, _ ->
                    run(scope = viewModelScope) {
                        _sharedFlow.emit(YourWalletState.GetPrimaryWalletError)
                    }
                    true
                })
            }

            is YouWalletAction.UpdateWallet -> {
                // A null wallet skips everything and emits nothing. The steps run in order: save,
                // forced profile refresh, emit Updated, then store the name. A failure at any step
                // emits UpdatePrimaryWalletError and leaves preference unchanged.
                action.wallet?.let { primaryWalletType ->
                    run(scope = viewModelScope, action = {
                        repository.updatePrimaryWallet(PrimaryWalletRequest(primaryWalletType.name))
                        repository.getProfileMe(forceRefresh = true)
                        _sharedFlow.emit(YourWalletState.Updated(primaryWalletType))
                        preference = primaryWalletType.name
                    }, exceptionBlock = { _, _ ->
                        run(scope = viewModelScope) {
                            _sharedFlow.emit(YourWalletState.UpdatePrimaryWalletError)
                        }
                        false
                    })
                }
            }

            // ============ DATA FETCHING ============
            is YouWalletAction.GetAvailableWallets -> {
                run(scope = viewModelScope) {
                    val availableWallets = getAvailableWallets()

                    _sharedFlow.emit(
                        YourWalletState.WalletAvailable(availableWallets)
                    )
                }
            }
        }
    }

    private suspend fun getAvailableWallets(): List<PrimaryWalletType> {
        val profile = repository.getProfileMe()

        // Builds zero to two entries in a fixed order, meal voucher first and welfare fringe
        // second, each only when its status is ENROLLED. For example, enrolment in the fringe
        // alone gives [WELFARE_FRINGE].
        return listOf(
            // MEAL VOUCHER
            profile.mealVoucher?.takeIf { it.status == UserMealVoucherStatus.ENROLLED }?.let {
                PrimaryWalletType.MEAL_VOUCHER
            },

            // WELFARE FRINGE
            profile.welfareFringe?.takeIf { it.status == WelfareFringeStatus.ENROLLED }?.let {
                PrimaryWalletType.WELFARE_FRINGE
            }
        ).filterNotNull()
    }

    fun setRequestedPreference(preference: String) {
        // The name match is exact and case-sensitive, so an unknown string such as "meal_voucher"
        // yields null.
        requestedPreferenceToSet =
            PrimaryWalletType.entries.firstOrNull { it.name == preference }
    }
}
