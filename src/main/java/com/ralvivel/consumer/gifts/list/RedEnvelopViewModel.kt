/*
 * Holds the red-envelope screen's state stream. On construction it fills its injected fields,
 * reads an optional direction string and an optional envelope from saved state under "DIRECTION"
 * and "ITEM", and emits one ShowDetail state built from both. The activity collects this flow to
 * choose a tab and open the item.
 */
package com.ralvivel.consumer.gifts.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.gifts.di.DaggerRedEnvelopComponents
import com.ralvivel.consumer.gifts.list.state.RedEnvelopState
import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class RedEnvelopViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (exceptionData: ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * A replay of 3 keeps recent states, so a collector that subscribes after init still receives
     * ShowDetail, and so does one that subscribes again after the activity is recreated.
     */
    private val _state: MutableSharedFlow<RedEnvelopState> = MutableSharedFlow(replay = 3)
    val state: SharedFlow<RedEnvelopState>
        get() = _state
    /**
     * Either value is null when its key is absent, and is passed on unchanged.
     */
    private val redEnvelopDirection: String? = savedStateHandle.get<String>("DIRECTION")
    private val redEnvelop: RedEnvelopeResponse? = savedStateHandle.get<RedEnvelopeResponse>("ITEM")

    @Inject
    lateinit var activeRepository: ActiveRepository

    init {
        // Must run before activeRepository is read, because that lateinit field is set only here.
        DaggerRedEnvelopComponents.factory().create(applicationComponent).inject(this)

        // Runs once per ViewModel instance.
        showRedEnvelopDetail(redEnvelop, redEnvelopDirection)
    }

    private fun showRedEnvelopDetail(redEnvelopeResponse: RedEnvelopeResponse?, redEnvelopDirection: String?) {
        viewModelScope.launch {
            _state.emit(RedEnvelopState.ShowDetail(redEnvelopeResponse, redEnvelopDirection))
        }
    }
}
