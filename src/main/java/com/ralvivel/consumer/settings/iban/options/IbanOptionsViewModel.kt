/*
 * Turns user actions on an IBAN into states on a replaying shared flow. Copy writes the IBAN text
 * to the clipboard through the application context and emits Copied or Error depending on the
 * helper's Boolean result. TopUp fetches inbound bank-transfer details by IBAN id from the
 * injected repository and emits them wrapped in Inbound. Dagger injection runs in init, so the
 * repository is set before any action arrives.
 */
package com.ralvivel.consumer.settings.iban.options

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.clipboard
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.iban.options.IbanOptionsAction.Copy
import com.ralvivel.consumer.settings.iban.options.IbanOptionsAction.Delete
import com.ralvivel.consumer.settings.iban.options.IbanOptionsAction.Sepa
import com.ralvivel.consumer.settings.iban.options.IbanOptionsAction.TopUp
import com.ralvivel.consumer.settings.iban.options.IbanOptionsState.Copied
import com.ralvivel.consumer.settings.iban.options.IbanOptionsState.Error
import com.ralvivel.consumer.settings.iban.options.IbanOptionsState.Inbound
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class IbanOptionsViewModel(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: ((BaseViewModel.ExceptionData) -> Unit),
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var repository: ActiveRepository

    /**
     * Replay of 1 lets a collector that subscribes late, such as a recreated screen, still receive
     * the latest state; older states are dropped.
     */
    private val _state = MutableSharedFlow<IbanOptionsState>(replay = 1)
    val state: SharedFlow<IbanOptionsState> = _state

    init {
        // Fills the lateinit repository; reading it before this runs would throw
        // UninitializedPropertyAccessException.
        DaggerSettingsComponent.factory()
            .create(applicationComponent)
            .inject(this)
    }

    internal fun onUser(action: IbanOptionsAction) {
        when (action) {
            is Copy -> {
                action.iban.iban?.run {
                    applicationComponent.applicationContext().clipboard(
                        "IBAN",
                        this
                    ).run {
                        // The clipboard helper's Boolean result picks the state: true emits
                        // Copied, false emits Error with a null throwable.
                        if (this) {
                            viewModelScope.launch {
                                _state.emit(Copied)
                            }
                        } else {
                            viewModelScope.launch {
                                _state.emit(Error())
                            }
                        }
                    }
                } ?: viewModelScope.launch {
                    // Reached when the IBAN text is null, so a missing value is reported the same
                    // way as a failed copy.
                    _state.emit(Error())
                }
            }
            is Sepa -> TODO()
            is Delete -> TODO()
            is TopUp -> run(viewModelScope) {
                // A null id emits nothing, leaving the previously replayed state in place.
                action.iban.id?.let {
                    _state.emit(Inbound(repository.getInboundBankTransferDetails(it)))
                }
            }
        }
    }
}
