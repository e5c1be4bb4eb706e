/*
 * Drives a road tax screen that lists the user's vehicles page by page and turns them into
 * recycler rows, starts new payment requests, deletes vehicles and asks the UI to navigate.
 * Creation injects the dependencies and runs clearDataAndReload. Each page load shares lastResult,
 * lastIdResponse, hasMore, isLoading and lastLoadingJob, and the id of the last loaded vehicle is
 * the cursor for the next page. UI actions come in through onUser, and results go out on the
 * shared state flow. Only the walkthrough prompt goes through the events channel. When the
 * FAST_PAY flag is saved, OnCreate starts a payment request at once from the saved vehicle values.
 */
package com.ralvivel.consumer.pagopa.roadtax.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.models.pagopa.PagopaNewResponse
import com.ralvivel.consumer.models.pagopa.VehicleResponse
import com.ralvivel.consumer.models.pagopa.VehicleType
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.consumer.pagopa.roadtax.home.RoadTaxListItems.RoadTaxAddNewViewItem
import com.ralvivel.consumer.pagopa.roadtax.home.RoadTaxListItems.RoadTaxBottomDescriptionViewItem
import com.ralvivel.consumer.pagopa.roadtax.home.RoadTaxListItems.RoadTaxEmptyViewItem
import com.ralvivel.consumer.pagopa.roadtax.home.RoadTaxListItems.RoadTaxHistoryViewItem
import com.ralvivel.consumer.pagopa.roadtax.home.RoadTaxListItems.RoadTaxLoaderViewItem
import com.ralvivel.consumer.pagopa.roadtax.home.RoadTaxListItems.RoadTaxViewItem
import com.ralvivel.consumer.pagopa.roadtax.home.action.RoadTaxHomeAction
import com.ralvivel.consumer.pagopa.roadtax.home.state.RoadTaxEvent
import com.ralvivel.consumer.pagopa.roadtax.home.state.RoadTaxHomeState
import com.ralvivel.consumer.views.list.baseitems.LoadingItem
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class RoadTaxHomeViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * All saved-state values are read once, when the view model is built, so later changes to the
     * handle do not affect these fields.
     */
    private val sessionUid = savedStateHandle.get<String>("SESSION_UID")
    /**
     * The saved type string may be null, and fromTypeOrNull gets that null as well.
     */
    private val vehicleType =
        savedStateHandle.get<String>("VEHICLE_TYPE").let { VehicleType.fromTypeOrNull(it) }
    private val licensePlate = savedStateHandle.get<String>("LICENSE_PLATE")
    private val frameNumber = savedStateHandle.get<String>("FRAME_NUMBER")
    private val taxCodeOwner = savedStateHandle.get<String>("TAX_CODE_OWNER")
    /**
     * A missing flag counts as false, so a normal launch skips the fast-pay path in
     * checkIntentData.
     */
    private val isFromExternalLink = savedStateHandle.get<Boolean>("FAST_PAY") ?: false

    private var isLoading = false
    /**
     * This is the paging cursor: the id of the last vehicle in lastResult, or null to load from
     * the first page.
     */
    private var lastIdResponse: String? = null
    /**
     * This holds the job of the current page fetch, so clearDataAndReload can cancel it before it
     * resets the list.
     */
    private var lastLoadingJob: Job? = null

    /**
     * With no replay, values emitted here before a collector subscribes are dropped, which is why
     * OnCreate reloads again.
     */
    private val _state = MutableSharedFlow<RoadTaxHomeState>()
    val state = _state.asSharedFlow()

    private val _events = Channel<RoadTaxEvent>()
    val events = _events.receiveAsFlow()

    private val lastResult = arrayListOf<VehicleResponse>()
    private var hasMore = true

    init {
        DaggerPagoPAComponent.factory()
            .create(applicationComponent)
            .inject(this)
        // This first load can finish before the screen collects state, and OnCreate repeats it.
        clearDataAndReload()
    }

    fun onUser(action: RoadTaxHomeAction) {
        when (action) {
            RoadTaxHomeAction.OnCreate -> {
                // The fast-pay check runs before the reload, and the two run independently in
                // their own run blocks.
                checkIntentData()
                clearDataAndReload()
            }
            RoadTaxHomeAction.GoToAddNew -> goToAddNew()
            RoadTaxHomeAction.ClearAndReload -> clearDataAndReload()
            is RoadTaxHomeAction.CreateNewRequest -> {
                run(viewModelScope, {
                    createNewRequest(action.vehicleTypeRequest)
                }, { throwable, _ ->
                    viewModelScope.launch {
                        _state.emit(RoadTaxHomeState.Error(throwable))
                    }
                    true
                })
            }
            RoadTaxHomeAction.GoToHistory -> {
                viewModelScope.launch {
                    // With no saved session uid, each tap sends a fresh random id, so two taps
                    // send different ids.
                    val uuid = sessionUid ?: UUID.randomUUID().toString()
                    _state.emit(RoadTaxHomeState.GoToHistory(uuid))
                }
            }
            RoadTaxHomeAction.LoadMore -> loadMoreData()
            is RoadTaxHomeAction.Delete -> deleteVehicle(action.vehicleResponse)
            is RoadTaxHomeAction.WalkthroughResultReceived -> {
                preferences.roadTaxTutorialShown = true
                preferences.isRoadTaxTutorialFromDeepLink = false
            }
        }
    }

    private fun checkForWalkthrough() {
        run(viewModelScope, {
            // The walkthrough shows on first use only when no vehicles are loaded, or always while
            // the deep-link flag is set, until WalkthroughResultReceived clears it.
            if ((!preferences.roadTaxTutorialShown && lastResult.isEmpty())
                || preferences.isRoadTaxTutorialFromDeepLink
            ) {
                _events.send(RoadTaxEvent.ShowWalkthrough)
            }
        })
    }

    private fun deleteVehicle(vehicleResponse: VehicleResponse?) {
        viewModelScope.launch {
            // The loading state is emitted in its own coroutine, separate from the delete call
            // below.
            _state.emit(RoadTaxHomeState.LoadingDelete)
        }
        run(viewModelScope, {
            // Both the vehicle and its id must be non-null here, or the not-null assertions throw
            // inside the run block.
            repository.vehiclesDeleteCoroutines(vehicleResponse!!.id!!)
            _state.emit(RoadTaxHomeState.VehicleDeleted(vehicleResponse))
        })
    }

    private fun checkIntentData() {
        run(viewModelScope, {
            if (isFromExternalLink) {
                // These keys are removed so that a view model rebuilt from this saved state reads
                // FAST_PAY as false and does not pay again. VEHICLE_TYPE is kept.
                savedStateHandle.remove<Boolean>("FAST_PAY")
                savedStateHandle.remove<String>("FRAME_NUMBER")
                savedStateHandle.remove<String>("LICENSE_PLATE")
                savedStateHandle.remove<String>("TAX_CODE_OWNER")
                // The request is built from the values captured at construction, not from the keys
                // just removed.
                val vehicleRequest = VehicleType.from(
                    type = vehicleType?.typeId,
                    license_plate = licensePlate,
                    frame_number = frameNumber,
                    tax_code_owner = taxCodeOwner
                )
                createNewRequest(vehicleRequest)
            }
        }, { throwable, _ ->
            viewModelScope.launch {
                _state.emit(RoadTaxHomeState.Error(throwable))
            }
            true
        })
    }

    private suspend fun createNewRequest(vehicleType: VehicleType?) {
        _state.emit(RoadTaxHomeState.LoadingNewRequest)
        val pagopaNewResponse = repository.roadTaxNewRequestCoroutines(
            sessionUid = UUID.randomUUID().toString(),
            vehicleType = vehicleType!!
        )
        goToPayment(pagopaNewResponse, vehicleType)
    }

    private suspend fun goToPayment(
        pagopaNewResponse: PagopaNewResponse,
        vehicleType: VehicleType
    ) {
        // The amount is passed in cents from amount_unit, with the response's currency.
        val paymentOptions = PaymentOptions(
            amountCent = pagopaNewResponse.amount_unit,
            currency = pagopaNewResponse.currency,
        )
        val navArgsVehicleRequest = vehicleType.toVehicleRequest()
        // The response itself and its session id travel with the payment data. The two middle
        // positional fields are empty strings.
        val paymentData = PaymentData(
            id = pagopaNewResponse.id,
            "",
            "",
            dataObject = pagopaNewResponse,
            dataObjectSecondary = pagopaNewResponse.session_id
        )
        val paymentInfo = PaymentInfo(
            type = PaymentType.PagoPa,
            options = paymentOptions,
            data = paymentData
        )
        _state.emit(RoadTaxHomeState.GoToPayment(paymentInfo, navArgsVehicleRequest))
    }

    private fun goToAddNew() {
        viewModelScope.launch {
            val uuid = sessionUid ?: UUID.randomUUID().toString()
            _state.emit(RoadTaxHomeState.GoToAddNew(uuid))
        }
    }

    private fun clearDataAndReload() {
        run(viewModelScope, {
            // Waiting for the in-flight page to cancel stops a stale page from being appended
            // after the list is cleared.
            lastLoadingJob?.cancelAndJoin()
            lastResult.clear()
            lastIdResponse = null
            isLoading = false
            hasMore = true
            loadData()
        })
    }

    private fun loadMoreData() {
        // This guard stops overlapping fetches and stops calls once the server reports no more
        // pages.
        if (!isLoading && hasMore)
            loadData(lastIdResponse)
    }

    private fun loadData(idResponse: String? = null) {
        run(viewModelScope, {
            isLoading = true
            // The current list is re-emitted with a loader row while the fetch runs.
            _state.emit(RoadTaxHomeState.OnData(prepareResult(lastResult, true)))
        })
        lastLoadingJob = run(viewModelScope, {
            // For example, with 45 vehicles and a page size of 20, the first call uses a null
            // cursor and gets 20. Later calls use the 20th and then the 40th id, until hasMore is
            // false.
            val result =
                repository.vehiclesListGetCoroutines(idResponse, NUMBER_OF_ROAD_TAX_TO_LOAD)
            lastResult.addAll(result.data ?: emptyList())
            // If nothing has loaded yet, the cursor stays null, so the next load starts from the
            // first page again.
            lastIdResponse = lastResult.lastOrNull()?.id
            hasMore = result.hasMore
            isLoading = false
            // This runs after lastResult is filled, so the emptiness test sees the loaded
            // vehicles.
            checkForWalkthrough()
            _state.emit(RoadTaxHomeState.OnData(prepareResult(lastResult, false)))
        }, { _, _ ->
            isLoading = false
            viewModelScope.launch {
                _state.emit(RoadTaxHomeState.OnData(prepareResult(lastResult, false)))
            }
            false
        })
    }

    private fun prepareResult(
        lastResult: ArrayList<VehicleResponse>,
        isLoading: Boolean
    ): ArrayList<RecyclerViewItem> {
        // Rows are built in this order: history, then either the empty row or add-new followed by
        // the vehicles, then the loader, then the description. For example, two vehicles while
        // loading give History, AddNew, V1, V2, Loader, Description. An empty list while loading
        // gives History, Loader, and an empty list after loading gives History, Empty.
        return arrayListOf<RecyclerViewItem>().apply {
            // HISTORY
            add(RoadTaxHistoryViewItem())

            // NO VEHICLE
            if (lastResult.isEmpty()) {
                if (isLoading.not()) {
                    add(RoadTaxEmptyViewItem())
                }
            } else {
                add(RoadTaxAddNewViewItem())
                addAll(lastResult.map {
                    RoadTaxViewItem(it)
                })
            }

            // LOADER
            if (isLoading) {
                add(RoadTaxLoaderViewItem(
                    LoadingItem.getLoaderType(sessionVariables.config.currentLoader)
                ))
            }

            if (lastResult.isNotEmpty()) {
                // DESCRIPTION
                add(RoadTaxBottomDescriptionViewItem())
            }
        }
    }

    companion object {
        /**
         * This is the page size asked of vehiclesListGetCoroutines on each load.
         */
        const val NUMBER_OF_ROAD_TAX_TO_LOAD = 20
    }
}
