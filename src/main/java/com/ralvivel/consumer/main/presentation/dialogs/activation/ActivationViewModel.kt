/*
 * A view model with no UI state of its own. Its dependencies are injected in init from the
 * application component. Its single action, Init, records that the current IBAN's failed
 * verification has been shown.
 */
package com.ralvivel.consumer.main.presentation.dialogs.activation

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.main.di.DaggerMainComponent
import com.ralvivel.consumer.main.presentation.dialogs.activation.models.ActivationAction
import com.ralvivel.consumer.models.profile.ProfileActivationState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject

/**
 * Backs ActivationStateFragment. Built by DefaultViewModelFactory through the three-parameter
 * constructor.
 */
class ActivationViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var preferences: PreferencesDataSource

    /**
     * Injecting in init means the lateinit fields are ready before onUser can be called.
     */
    init {
        DaggerMainComponent.factory().create(applicationComponent).inject(this)
    }

    fun onUser(action: ActivationAction) {
        when (action) {
            ActivationAction.Init -> {
                // A failed IBAN verification is shown once per IBAN: MainViewModel skips the
                // sheet for an IBAN recorded here.
                if (sessionVariables.profile.currentProfileActivationState == ProfileActivationState.IBAN_VERIFICATION_FAILED) {
                    // Nothing is recorded when there is no current profile, no IBAN or no id. The
                    // state check above limits this step to IBAN_VERIFICATION_FAILED.
                    sessionVariables.profile.current?.iban?.id?.let { preferences.addIbanVerificationFailed(it) }
                }
            }
        }
    }
}
