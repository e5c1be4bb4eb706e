/*
 * Turns the promo and new-promo flag stored in the saved state into UI states for a promo screen.
 * The settings Dagger component is built from the application component and injects this instance
 * at construction. Each onUser call launches a coroutine that emits to a replaying shared flow.
 * Init derives the body resource and format arguments through getPromoConditionText, and Finish
 * emits the closing state.
 */
package com.ralvivel.consumer.settings.promo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.dto.promo.PromoSignupResponse
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PromoViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    /**
     * Both values are read once, at construction. A missing promo makes Init emit nothing, and a
     * missing flag is treated as false in both states.
     */
    private val promo = savedStateHandle.get<PromoSignupResponse>("PROMO")
    private val isNewPromo = savedStateHandle.get<Boolean>("IS_PROMO_NEW")

    /**
     * With replay = 1, a collector that subscribes after an emission still receives the latest
     * state.
     */
    private val _state = MutableSharedFlow<PromoState>(replay = 1)
    val state: SharedFlow<PromoState> = _state.asSharedFlow()

    init {
        DaggerSettingsComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
    }

    internal fun onUser(action: PromoAction) {
        when (action) {
            PromoAction.Init -> viewModelScope.launch {
                promo?.let {
                    it.getPromoConditionText().let { (bodyResId, titleFields, bodyFields) ->
                        PromoState.SetupUi(
                            bodyResId,
                            titleFields,
                            bodyFields,
                            isNewPromo ?: false,
                        )
                    }.also { state -> _state.emit(state) }
                }
            }

            PromoAction.Finish ->
                viewModelScope.launch {
                    _state.emit(PromoState.Finish(isNewPromo ?: false))
                }
        }
    }
}
