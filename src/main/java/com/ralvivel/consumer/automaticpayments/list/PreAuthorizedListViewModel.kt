/*
 * Builds the screen state for pre-authorized payments: a RefreshList action fetches ACCEPTED and
 * PENDING payments from the repository and maps them into recycler rows. The repository is
 * injected in init, before any refresh can use it. The redirect URL, notification flag and token
 * id come from the SavedStateHandle. A loader-only list is emitted first, then the full lists with
 * a selected payment, through the shared flow exposed as state.
 */
package com.ralvivel.consumer.automaticpayments.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.automaticpayments.di.DaggerAutomaticPaymentsComponents
import com.ralvivel.consumer.automaticpayments.list.PreAuthListItem.PreAuthEmptyItem
import com.ralvivel.consumer.automaticpayments.list.PreAuthListItem.PreAuthFooterItem
import com.ralvivel.consumer.automaticpayments.list.PreAuthListItem.PreAuthLoaderItem
import com.ralvivel.consumer.automaticpayments.list.PreAuthListItem.PreAuthPaymentItem
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class PreAuthorizedListViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var repository: ActiveRepository

    /**
     * With no replay, a state emitted while nothing collects is not kept for a later collector.
     */
    private val _state = MutableSharedFlow<PreAuthState>()

    private val redirectUrl: String? = savedStateHandle.get("REDIRECT_URL")
    /**
     * Defaults to true when the key is absent, and is passed only in the token branch below.
     */
    private val showNotification: Boolean = savedStateHandle.get("NOTIFICATION") ?: true

    init {
        // Must run before any refresh, since repository is lateinit and reading it uninjected
        // throws.
        DaggerAutomaticPaymentsComponents.factory().create(applicationComponent).inject(this)
    }

    val state: SharedFlow<PreAuthState>
        get() = _state

    fun onUser(action: PreAuthAction) {
        when (action) {
            // The token is read at each refresh, so once it is removed below, later refreshes take
            // the tokenless branch.
            PreAuthAction.RefreshList -> downloadAcceptedAndPendingList(savedStateHandle.get("TOKEN_ID"))
        }
    }

    private fun downloadAcceptedAndPendingList(tokenId: String?) {
        // Step 1: Show loader
        run(viewModelScope) {
            val acceptedPayments = arrayListOf<RecyclerViewItem>()
            acceptedPayments.add(PreAuthLoaderItem())
            _state.emit(PreAuthState.PreAuthPaymentLists(acceptedPayments, emptyList(), null, redirectUrl))
        }

        run(viewModelScope) {
            val acceptedPayments = arrayListOf<RecyclerViewItem>()
            // A null data result counts as an empty list.
            val acceptedListItems =
                repository.preAuthorizedPaymentsListGetCoroutines("ACCEPTED").data
                    ?.map { PreAuthPaymentItem(it) }
                    ?: emptyList()
            // No accepted rows gives a single empty item; three rows give three payment items plus
            // a footer, four entries in all.
            if (acceptedListItems.isEmpty()) {
                acceptedPayments.add(PreAuthEmptyItem())
            } else {
                acceptedPayments.addAll(acceptedListItems)
                acceptedPayments.add(PreAuthFooterItem())
            }

            val pendingPayments = arrayListOf<RecyclerViewItem>()
            val pendingListItems =
                repository.preAuthorizedPaymentsListGetCoroutines("PENDING").data
                    ?.map { PreAuthPaymentItem(it) }
                    ?: emptyList()
            // Pending rows get neither an empty item nor a footer.
            pendingPayments.addAll(pendingListItems)
            // Without a token, only the first pending payment is handed on as the detail and no
            // redirect URL is sent. The pending list holds the fetched rows in both branches.
            if (tokenId == null) {
                _state.emit(
                    PreAuthState.PreAuthPaymentLists(
                        acceptedPayments,
                        pendingPayments,
                        pendingListItems.firstOrNull()?.preAuthorizedPaymentsResponse,
                        null
                    )
                )
            } else {
                // A token id was passed in: load that payment and consume the token
                val acceptedPreAuth = repository.preAuthorizedPaymentsGetCoroutines(tokenId)
                savedStateHandle.remove<String>("TOKEN_ID")

                _state.emit(
                    PreAuthState.PreAuthPaymentLists(acceptedPayments, pendingPayments, acceptedPreAuth, redirectUrl, showNotification)
                )
            }
        }
    }
}
