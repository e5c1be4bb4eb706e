/*
 * Root-screen ViewModel that turns RootAction inputs into background work and publishes results
 * two ways: a replayed state flow for loading and error, and a channel of one-shot navigation or
 * dialog events. Construction injects every dependency through a Dagger component built on the
 * application component, then starts a version check. Resume refreshes profiles and prefetches
 * services. The service prefetch stores the payment shop id that a later GetQrCodeInfo reads when
 * it builds a payment, so a scan is only linked to a shop after a prefetch has succeeded.
 */
package com.ralvivel.consumer.main.presentation.root

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.ralvivel.commons.getCgmCampaign
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.retry
import com.ralvivel.consumer.extensions.toMap
import com.ralvivel.consumer.main.di.DaggerMainComponent
import com.ralvivel.consumer.main.presentation.root.models.RootAction
import com.ralvivel.consumer.main.presentation.root.models.RootEvent
import com.ralvivel.consumer.main.presentation.root.models.RootState
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.customer.analytics.usecases.UpdateRalvivelEmployeePropertyUseCase
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.auth.OldAuthRepository
import com.ralvivel.customer.profile.ProfileFlow
import com.ralvivel.customer.usecase.GetCountrySelectedUseCase
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.main.api.MainEventBus
import com.ralvivel.shared.main.api.models.MainUiEvent
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.services.api.ServicesRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

internal class RootViewModel(applicationComponent: ApplicationComponent,
                             activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
                             savedStateHandle: SavedStateHandle) : BaseViewModel(activityErrorHandler) {

    /**
     * All lateinit fields below are filled by inject(this) in init, so reading any of them before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var authRepository: OldAuthRepository

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var investRepository: InvestRepository

    @Inject
    lateinit var servicesRepository: ServicesRepository

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var getCountrySelectedUseCase: GetCountrySelectedUseCase

    @Inject
    lateinit var updateRalvivelEmployeePropertyUseCase: UpdateRalvivelEmployeePropertyUseCase

    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    @Inject
    lateinit var mainEventBus: MainEventBus

    @Inject
    lateinit var profileFlow: ProfileFlow

    /**
     * replay = 1 hands the latest state to a collector that subscribes late. There is no initial
     * value, so nothing is replayed until the first emit. After a failure the replayed state is
     * Error, because it is emitted after Loading(false).
     */
    private val _state = MutableSharedFlow<RootState>(replay = 1)
    val state = _state.asSharedFlow()

    /**
     * The default rendezvous channel suspends send until a collector takes the event, and
     * receiveAsFlow gives each event to one collector only, so a navigation is not replayed when
     * collection restarts.
     */
    private val _events = Channel<RootEvent>()
    val events = _events.receiveAsFlow()

    init {
        // Injection must come before checkAppUpdate, which reads authRepository and
        // sessionVariables.
        DaggerMainComponent.factory()
            .create(applicationComponent)
            .inject(this)

        checkAppUpdate()
    }

    fun onUser(action: RootAction){
        when (action){
            RootAction.Resume -> refreshData()
            is RootAction.NewIntentReceived -> {
                run(viewModelScope, {
                    // Missing extras are encoded from an empty bundle, so the bus still receives a
                    // JSON payload instead of nothing.
                    mainEventBus.emit(
                        MainUiEvent.NewIntentReceived(Json.encodeToString((action.intent.extras ?: bundleOf()).toMap()))
                    )
                })
            }
            is RootAction.GetQrCodeInfo -> {
                run(
                    viewModelScope,
                    {
                        _state.emit(RootState.Loading(true))
                        val response =
                                activeRepository.pagopaNewRequestBarcodeCoroutines(action.sessionUUID, action.code, action.type)
                            // Only a state of exactly "PENDING" builds a payment. Every other
                            // value sends the user back to the scanner with the same session, code
                            // and type.
                            if (response.state != "PENDING") {
                                // Loading is cleared before send, because send can suspend until
                                // the UI collects the event, and the spinner would otherwise stay
                                // up meanwhile.
                                _state.emit(RootState.Loading(false))
                                _events.send(
                                    RootEvent.NavToPagoPaScanner(
                                        sessionUUID = action.sessionUUID,
                                        code = action.code,
                                        type = action.type,
                                    )
                                )
                            } else {
                                val options = PaymentOptions(
                                    amountCent = response.amount_unit,
                                    currency = response.currency,
                                )
                                // A null identifier becomes an empty title. merchantIdForDiscount
                                // holds whatever the last successful prefetchServices stored,
                                // which may be null.
                                val data = PaymentData(
                                    id = response.id,
                                    title = response.identificativo_univoco_versamento.orEmpty(),
                                    description = "",
                                    dataObject = response,
                                    dataObjectSecondary = action.sessionUUID,
                                    merchantIdForDiscount = preferences.pagoPaShopId,
                                )
                                val payment = PaymentInfo(
                                    PaymentType.PagoPa,
                                    options,
                                    data,
                                )

                                _state.emit(RootState.Loading(false))
                                _events.send(RootEvent.NavToPagoPaPayment(paymentInfo = payment))
                            }
                    },
                    onError = {
                        _state.emit(RootState.Loading(false))
                        _state.emit(RootState.Error(it))
                    }
                )
            }
        }
    }

    private fun checkAppUpdate(){
        run(viewModelScope, {
            // The whole check sits inside retry, so a failed version request is attempted again
            // before run's error handling sees it.
            retry {
                val updateState = authRepository.getVersionUpdate()
                // The mandatory update has no once-per-session guard, so it is sent on every check
                // that finds the version obsolete.
                if (updateState.isObsolete) {
                    _events.send(RootEvent.NavToMandatoryUpdate)
                } else if (!updateState.isUpdated && !sessionVariables.updateShown) {
                    // The flag is set before the suspending send, so a second check running at the
                    // same time cannot queue a second optional-update dialog.
                    sessionVariables.updateShown = true
                    _events.send(RootEvent.ShowUpdateAvailableDialog)
                }
            }
        })
    }

    /**
     * Each refresh is a separate launch whose errors go to an empty handler. A failure is dropped
     * and does not stop the other refreshes.
     */
    private fun refreshData(){
        run(viewModelScope, {
            val profile = activeRepository.getProfileMe(forceRefresh = true)
            profileFlow.updateProfile(profile)
        }, { })
        run(viewModelScope, {
            investRepository.getProfile(forceRefresh = true)
        }, { })
        run(viewModelScope, {
            // A blank employer name becomes null, so the analytics property is only updated with a
            // non-blank name.
            flexbenRepository.getProfile(forceRefresh = true).credit
                ?.employerName?.ifBlank { null }
                ?.let { updateRalvivelEmployeePropertyUseCase(it) }
        }, { })
        workManager.getCgmCampaign()
        prefetchServices()
    }

    private fun prefetchServices() {
        run(viewModelScope, {
            val countryCode = getCountrySelectedUseCase()

            // first() takes only the first emission of the services flow and then stops
            // collecting.
            val services = servicesRepository.getServices(countryCode, forceRefresh = true).first()

            // If no service has this id, pagoPaShopId keeps its previous value.
            services.firstOrNull { it.id == "PAGO_PA__IT" }?.let {
                preferences.pagoPaShopId = it.handler?.id
            }

            // Highlighted services the user has not opened yet
            var newServiceCount = 0
            services.forEach {
                // A missing map entry counts as unopened, just like false. For example, three
                // highlighted services with one marked true give a count of 2.
                if (it.highlight && preferences.servicesOpen[it.id] != true) {
                    newServiceCount++
                }
            }
            servicesRepository.updateNewServiceCount(newServiceCount)
        }, {
            // On failure the shop id and the new-service count keep their earlier values. The
            // error is only logged.
            Timber.e(it, "Failed to prefetch services")
        })
    }
}
