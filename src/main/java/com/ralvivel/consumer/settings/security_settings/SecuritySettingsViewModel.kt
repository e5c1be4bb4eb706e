/*
 * Holds the security settings screen state. onUser sends each action to a private handler, which
 * reads or writes PreferencesDataSource and copies the result into the SecuritySettingsUiState
 * StateFlow. The auto-lock text is the label of the AutoLockDialogType entry whose seconds equal
 * the stored value. The init block fills the injected lateinit fields that every handler depends
 * on.
 */
package com.ralvivel.consumer.settings.security_settings

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.settings.app_settings.composables.AutoLockDialogType
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.auth.OldAuthRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SecuritySettingsViewModel @Inject constructor(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Lazy, so the context is looked up only when a description is first built.
     */
    private val appContext: Context by lazy { applicationComponent.applicationContext() }
    private val _uiState = MutableStateFlow(SecuritySettingsUiState())
    val uiState: StateFlow<SecuritySettingsUiState> = _uiState.asStateFlow()

    @Inject
    lateinit var preferences: PreferencesDataSource
    @Inject
    lateinit var authRepository: OldAuthRepository

    init {
        // Fills preferences and authRepository; reading preferences before this runs would throw
        // UninitializedPropertyAccessException.
        DaggerSettingsComponent.factory().create(applicationComponent).inject(this)
    }

    fun onUser(action: SecuritySettingsAction) {
        when (action) {
            SecuritySettingsAction.Init -> initSecuritySettingsData()
            SecuritySettingsAction.UpdateAutoLockDescription -> updateAutoLockDescription()
            is SecuritySettingsAction.Fingerprint -> updateFingerprint(action.isEnabled)
        }
    }

    /**
     * Replaces both defaults with stored values: the auto-lock label and the fingerprint flag.
     */
    private fun initSecuritySettingsData() {
        _uiState.update { state ->
            state.copy(
                autoLockDescription = retrieveAutoLockDescription(),
                fingerprintEnabled = preferences.fingerprintUnlock
            )
        }
    }

    /**
     * Refreshes only the label and leaves fingerprintEnabled untouched.
     */
    private fun updateAutoLockDescription() {
        _uiState.update { state ->
            state.copy(autoLockDescription = retrieveAutoLockDescription())
        }
    }

    private fun updateFingerprint(isEnabled: Boolean) {
        if (isEnabled) {
            preferences.fingerprintUnlock = true
        } else {
            preferences.fingerprintUnlock = false
            // Turning fingerprint unlock off also clears fpEncoded, so no stored value outlives
            // the setting.
            preferences.fpEncoded = null
        }
        // Preferences are written first, then the UI state takes the requested flag.
        _uiState.update { state ->
            state.copy(fingerprintEnabled = isEnabled)
        }
    }

    private fun retrieveAutoLockDescription(): String {
        val autoLockValue = preferences.autoLockSeconds
        // If no entry's seconds matches the stored value, firstOrNull returns null and the
        // description is an empty string.
        val autoLockType = AutoLockDialogType.entries.firstOrNull { it.seconds == autoLockValue }
        return if (autoLockType != null) {
            appContext.getString(autoLockType.labelResId)
        } else {
            ""
        }
    }

}
