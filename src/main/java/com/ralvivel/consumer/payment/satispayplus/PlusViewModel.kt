/*
 * Decides whether the plus plan counts as activated. The view model first injects its dependencies
 * through a payment component built from the application component. It then asynchronously
 * combines a feature check with the fee from the session profile. The result is exposed as a
 * read-only StateFlow that starts false and is set once by the init coroutine.
 */
package com.ralvivel.consumer.payment.satispayplus

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.payment.di.DaggerPaymentComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusPaymentEnabledUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PlusViewModel @Inject constructor(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var firebaseConfigRepository: ConfigRepository

    @Inject
    lateinit var isRalvivelPlusPaymentEnabledUseCase: IsRalvivelPlusPaymentEnabledUseCase

    private var isRalvivelPlusEnabled = false

    private val _isPlusPlanActivated = MutableStateFlow(false)
    val isPlusPlanActivated: StateFlow<Boolean> = _isPlusPlanActivated.asStateFlow()

    init {
        // Injection must finish before the launch below, because the coroutine reads the lateinit
        // fields.
        DaggerPaymentComponent.factory()
            .create(applicationComponent)
            .inject(this)
        viewModelScope.launch {
            // A null anywhere in the profile chain is never equal to 0L, so a missing fee counts
            // as not free. For example, a fee amount of 0 gives true, while 150 or null gives
            // false.
            val isPlusPlanFree = sessionVariables.profile.current?.availability?.overload?.fee?.amount == 0L
            // Any exception from the use case is treated as disabled instead of being passed to
            // the activity error handler.
            isRalvivelPlusEnabled = try {
                isRalvivelPlusPaymentEnabledUseCase.invoke()
            } catch (e: Exception) {
                false
            }
            // This is true only when the feature is enabled and the fee is zero; in every other
            // case the flow stays false.
            _isPlusPlanActivated.value = isRalvivelPlusEnabled && isPlusPlanFree
        }
    }
}
