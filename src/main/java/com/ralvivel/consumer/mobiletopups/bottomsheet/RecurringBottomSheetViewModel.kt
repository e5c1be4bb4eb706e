/*
 * Backs a recurring top-up bottom sheet. Construction injects ActiveRepository through a Dagger
 * component built from the application component. It exposes sheet states as a read-only
 * SharedFlow over a private mutable flow.
 */
package com.ralvivel.consumer.mobiletopups.bottomsheet

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.mobiletopups.di.DaggerMobileTopUpComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class RecurringBottomSheetViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var repository: ActiveRepository

    init {
        DaggerMobileTopUpComponent.factory().create(appComponent = applicationComponent).inject(this)
    }

    /**
     * Created with no replay, so states emitted while nothing is collecting are not kept for later
     * collectors.
     */
    private val _state =
        MutableSharedFlow<BottomSheetState>()
    val state: SharedFlow<BottomSheetState>
        get() = _state
}
