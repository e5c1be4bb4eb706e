/*
 * A view model for editing a tax code. Each Updating action stores the typed text and shows the
 * confirm button only at exactly the maximum length. Update sends the stored code, then requests
 * the profile, and reports Loading, then Success or Error. All states go through one shared flow
 * that replays the latest value to new collectors.
 */
package com.ralvivel.consumer.settings.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.ProfileTaxCodeRequest
import com.ralvivel.consumer.settings.actions.TaxCodeAction
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.states.TaxCodeState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class TaxCodeViewModel @Inject constructor(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) :
    BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    init {
        // The repository and session fields are lateinit, so injection must run here before any
        // onUser call reaches them.
        DaggerSettingsComponent.factory().create(applicationComponent).inject(this)
    }

    internal val _sharedFlow = MutableSharedFlow<TaxCodeState>(1)

    val sharedFlow: SharedFlow<TaxCodeState>
        get() = _sharedFlow

    private val taxCodeMaxLen = 16

    private var newTaxCode = ""

    internal fun onUser(action: TaxCodeAction) {
        when (action) {
            is TaxCodeAction.Updating -> {
                viewModelScope.launch {
                    newTaxCode = action.taxCode
                    // A length of 15 or 17 gives HideFab and only 16 gives ShowFab.
                    if (action.taxCode.length == taxCodeMaxLen) {
                        _sharedFlow.emit(TaxCodeState.ShowFab)
                    } else {
                        _sharedFlow.emit(TaxCodeState.HideFab)
                    }
                }
            }
            TaxCodeAction.Update -> {
                // A throw from either repository call skips Success, and the error lambda emits
                // Error with that exception from a new coroutine.
                run(viewModelScope, {
                    _sharedFlow.emit(TaxCodeState.Loading)

                    repository.setProfileTaxCodeCoroutines(ProfileTaxCodeRequest(newTaxCode))
                    repository.getProfileMe()
                    _sharedFlow.emit(TaxCodeState.Success)
                }, { exception, _ ->
                    viewModelScope.launch { _sharedFlow.emit(TaxCodeState.Error(exception)) }
                    true
                })
            }
        }
    }
}
