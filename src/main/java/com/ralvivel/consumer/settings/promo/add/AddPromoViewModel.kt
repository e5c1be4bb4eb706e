/*
 * Runs an add-promo screen: the view sends AddPromoAction values to onUser, which stores the typed
 * code and, on Save, submits it through ActiveRepository. Every outcome is emitted as an
 * AddPromoState on one replaying shared flow that the view collects.
 */
package com.ralvivel.consumer.settings.promo.add

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.customer.appbase.toErrorUi
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class AddPromoViewModel @Inject constructor(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    init {
        // Injection runs in init, so activeRepository is set before onUser can reach it.
        DaggerSettingsComponent.factory().create(applicationComponent).inject(this)
    }

    @Inject
    lateinit var activeRepository: ActiveRepository

    /**
     * replay = 1 keeps the latest state, so a collector that subscribes later, such as a recreated
     * screen, still receives it. A Success state is not kept for later collectors.
     */
    private val _sharedFlow =
        MutableSharedFlow<AddPromoState>(replay = 1)
    val state: SharedFlow<AddPromoState>
        get() = _sharedFlow

    private var promoCode = ""

    internal fun onUser(action: AddPromoAction) {
        when (action) {
            AddPromoAction.Save -> run(viewModelScope, {
                // Save submits whatever promoCode holds, which is empty until a NewPromoCode
                // action arrives.
                val response = activeRepository.addPromoSignup(promoCode)
                _sharedFlow.emit(AddPromoState.Success(response))
                _sharedFlow.resetReplayCache()
            }, { throwable, _ ->
                throwable.toErrorUi(applicationComponent.applicationContext())
                // Error is emitted from a new coroutine in viewModelScope, so it reaches the flow
                // after this handler has returned.
                viewModelScope.launch {
                    _sharedFlow.emit(AddPromoState.Error(throwable))
                }
                false
            })

            is AddPromoAction.NewPromoCode -> {
                viewModelScope.launch {
                    promoCode = action.promo
                    // The flag is true for any non-empty code, so "A" gives true and "" gives
                    // false.
                    _sharedFlow.emit(AddPromoState.Fab(promoCode.isNotEmpty()))
                }
            }
        }
    }
}
