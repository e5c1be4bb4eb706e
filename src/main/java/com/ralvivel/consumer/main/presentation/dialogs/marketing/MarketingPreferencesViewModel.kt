/*
 * Handles a marketing-consent dialog. Its dependencies are injected at construction through a
 * component built from applicationComponent. On confirm, it stores today's date in preferences,
 * hands the push and email choices to WorkManager for tracking, and then emits PreferencesTracked
 * on a flow that replays the last event.
 */
package com.ralvivel.consumer.main.presentation.dialogs.marketing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.ralvivel.commons.trackMarketingPermission
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.main.di.DaggerMainComponent
import com.ralvivel.consumer.main.presentation.dialogs.marketing.models.MarketingAction
import com.ralvivel.consumer.main.presentation.dialogs.marketing.models.MarketingState
import com.ralvivel.consumer.models.marketing.MarketingPreferencesParams
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.utils.toFormattedString
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class MarketingPreferencesViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {
    init {
        // Fills the lateinit preferences and workManager fields, so onUser must not run before
        // construction has finished.
        DaggerMainComponent.factory().create(applicationComponent).inject(this)
    }
    @Inject
    lateinit var preferences: PreferencesDataSource
    @Inject
    lateinit var workManager: WorkManager

    /**
     * With replay = 1, a collector that subscribes after the emit still receives
     * PreferencesTracked, so the dialog can react even if it starts collecting late.
     */
    private val _state = MutableSharedFlow<MarketingState>(replay = 1)
    val state: SharedFlow<MarketingState> =_state.asSharedFlow()

    fun onUser(action: MarketingAction) {
        when(action){
            is MarketingAction.ConfirmPressed -> run(viewModelScope) {
                val date = LocalDate.now()
                // The request date is written before the tracking work is handed to WorkManager.
                preferences.marketingPreferencesRequestedDate = date.toFormattedString()
                workManager.trackMarketingPermission(
                    MarketingPreferencesParams(action.push, action.email, true, true, true)
                )
                // The state is emitted only after both the preference write and the WorkManager
                // call have returned.
                _state.emit(MarketingState.PreferencesTracked)
            }
        }
    }
}
