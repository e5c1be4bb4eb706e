/*
 * ViewModel for a store detail screen in the invites flow, holding a store id read from saved
 * state and using an injected repository and session. InitData loads match details into state, and
 * GoToDetailStore fetches the store and sends a one-time navigation event. Failures on either path
 * emit Error and pass the exception to the activity error handler.
 */
package com.ralvivel.consumer.invites.main.stores.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.invites.di.DaggerInvitesComponent
import com.ralvivel.consumer.invites.main.stores.details.models.InviteStoreDetailAction
import com.ralvivel.consumer.invites.main.stores.details.models.InviteStoreDetailEvent
import com.ralvivel.consumer.invites.main.stores.details.models.InviteStoreDetailState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow

class InviteStoreDetailsViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject lateinit var activeRepository: ActiveRepository
    @Inject lateinit var sessionVariables: SessionVariables

    /**
     * replay = 1 lets a new collector receive the latest state at once, and no state exists until
     * the first emit.
     */
    private val _state = MutableSharedFlow<InviteStoreDetailState>(replay = 1)
    val state: SharedFlow<InviteStoreDetailState> = _state.asSharedFlow()

    /**
     * The default rendezvous channel delivers each event once to a single collector, and send
     * suspends until that collector receives it.
     */
    private val _events = Channel<InviteStoreDetailEvent>()
    val events: Flow<InviteStoreDetailEvent> = _events.receiveAsFlow()

    private var storeId: String? = null

    init {
        // Without this key, storeId stays null, so InitData ends in Error and GoToDetailStore does
        // nothing.
        storeId = savedStateHandle.get<String>("STORE_ID")

        // Injecting here fills the lateinit fields before any onUser call can reach them.
        DaggerInvitesComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun onUser(action: InviteStoreDetailAction) {
        when (action) {
            InviteStoreDetailAction.InitData -> {
                downloadData()
            }

            InviteStoreDetailAction.GoToDetailStore -> {
                getShopDetail()
            }
        }
    }

    private fun getShopDetail() {
        storeId ?: return
        run(viewModelScope, {
            // storeId is a mutable var, so it cannot be smart-cast and needs the fallback here.
            val storeInfoEntity = activeRepository.getStore(storeId ?: "")
            _events.send(InviteStoreDetailEvent.NavToStoreDetails(storeInfoEntity))
        }, { exception ->
            _state.emit(InviteStoreDetailState.Error)
            activityErrorHandler.invoke(ExceptionData(exception))
        })
    }

    private fun downloadData() = run(viewModelScope, {
        // The local copy allows a smart cast past the null check.
        val tempStoreId = storeId

        if (tempStoreId == null) {
            run(this) {
                _state.emit(InviteStoreDetailState.Error)
            }
        } else {
            _state.emit(InviteStoreDetailState.Loading)
            // The user id falls back to an empty string when no profile is loaded.
            val userId = sessionVariables.profile.current?.id ?: ""
            val respDto = activeRepository.getCgmDetailMatch(
                userId,
                tempStoreId,
            )

            // A later GoToDetailStore uses the shop id returned here, not the one from saved
            // state.
            storeId = respDto.shopId

            _state.emit(InviteStoreDetailState.Success(respDto))
        }
    }, { exception ->
        _state.emit(InviteStoreDetailState.Error)
        activityErrorHandler.invoke(ExceptionData(exception))
    })
}
