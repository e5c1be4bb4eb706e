/*
 * Drives the charge-payment screen: it loads a charge by id, lets the user approve it (optionally
 * with loyalty redemption or an installment plan) or refuse it, and reports each outcome as a
 * PaymentState emitted on uiData. onViewCreated must run first, since it stores paymentInfo, whose
 * data.id every charge update reads, and then fetches the charge. Approval goes through
 * performPayment, which relies on handlePayment to update the charge and check the mapped state.
 * Refusal and top-up lookups run on viewModelScope with their own error handling. State shared
 * across calls lives in paymentInfo, loadedStore, installmentNumber and the session top-up cache.
 */
package com.ralvivel.consumer.payment.charge

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.ChargeResponse
import com.ralvivel.consumer.models.TopUpDetailsResponse
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.payment.base.BasePaymentViewModel
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.consumer.payment.di.DaggerPaymentComponent
import com.ralvivel.consumer.payment.domain.toStore
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.newpayment.data.PaymentResponseMapper
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.customer.newpayment.data.PaymentUiModelState
import com.ralvivel.shared.core.api.errors.RalvivelLockedException
import com.ralvivel.shared.core.ui.errors.ApiError
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class ChargePaymentViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BasePaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle) {

    init {
        // Injection runs in init so the injected members used by the methods below are set before
        // any of them is called.
        DaggerPaymentComponent.factory().create(applicationComponent).inject(this)
    }

    /**
     * Filled only by onUser for GetStoreById, and stays null until that request finishes.
     */
    var loadedStore: Store? = null
    /**
     * Set on each handlePayment call from the installment request, so it becomes null again when a
     * payment is sent without one.
     */
    var installmentNumber: Int? = null

    override fun onViewCreated(paymentInfo: PaymentInfo) {
        super.onViewCreated(paymentInfo)
        // Stored before the fetch because handlePayment and refuseCharge read paymentInfo.data.id
        // later.
        this.paymentInfo = paymentInfo
        getChargeData(paymentInfo.data.id)
    }

    override suspend fun performPayment(action: PaymentAction.SendPayment) {
        // Only the UI model is used here; the raw ChargeResponse, the pair's second part, is
        // dropped.
        val (paymentResponse) = handlePayment(action)
        // An Approved result refreshes the profile before PaymentDone is emitted, while Created or
        // Pending fall to the else branch and are reported as PaymentError.
        when (paymentResponse.state) {
            PaymentUiModelState.Approved -> {
                refreshProfileMe()
                uiData.emit(PaymentState.PaymentDone(paymentResponse))
            }

            PaymentUiModelState.Error -> {
                uiData.emit(PaymentState.PaymentCanceled(paymentResponse))
            }

            else -> {
                uiData.emit(PaymentState.PaymentError(paymentResponse))
            }
        }
    }

    /**
     * Throws before any network call when amount is zero or negative (amount 0 fails the check),
     * and throws after the update when the mapped state is Error or Canceled.
     */
    suspend fun handlePayment(
        action: PaymentAction.SendPayment,
    ): Pair<PaymentResponseUiModel, ChargeResponse> {
        action.apply {
            check(amount > 0) { "Parameters: amount <= 0" }
            paymentInfo.options.currency
        }
        installmentNumber = action.bnplDetailsRequest?.installmentNumber
        // Marks the charge SUCCESS and pays from the current wallet; no reason is sent for an
        // approval.
        val chargeResponse = activeRepository.updateCharge(
            chargeId = paymentInfo.data.id,
            status = "SUCCESS",
            actionReason = null,
            primaryWallet = wallet,
            loyaltyRedeem = action.loyaltyRedeem,
            bnplRequest = action.bnplDetailsRequest
        )
        val paymentResponse = PaymentResponseMapper.mapToPaymentResponseEntity(chargeResponse)
        // Approved, Created and Pending all pass through unchanged, so callers must still tell
        // them apart.
        when (paymentResponse.state) {
            PaymentUiModelState.Approved -> Unit
            PaymentUiModelState.Error,
            PaymentUiModelState.Canceled,
            -> error("Payment with invalid state ${paymentResponse.state}")

            PaymentUiModelState.Created,
            PaymentUiModelState.Pending,
            -> Unit
        }
        return Pair(paymentResponse, chargeResponse)
    }

    /**
     * Loads the store for the given id and keeps it in loadedStore without emitting any UI state.
     */
    fun onUser(action: ChargePaymentAction): Unit {
        when (action) {
            is ChargePaymentAction.GetStoreById -> run(viewModelScope) {
                val storeEntity = activeRepository.getStore(
                    shopId = action.storeId
                )
                loadedStore = storeEntity.toStore()
            }
        }
    }

    /**
     * Marks the charge FAILURE with the user's reason, and emits PaymentCanceled only when the
     * mapped state is Canceled; every other state is shown as PaymentError.
     */
    override fun refuseCharge(reason: String) {
        run(viewModelScope, {
            uiData.emit(PaymentState.ShowLoader)
            val chargeResponse = activeRepository.updateCharge(
                chargeId = paymentInfo.data.id,
                status = "FAILURE",
                actionReason = reason
            )
            // On success the loader is hidden here; on a thrown error the exception block below
            // hides it instead.
            uiData.emit(PaymentState.HideLoader)
            val paymentResponseUiModel = PaymentResponseMapper.mapToPaymentResponseEntity(chargeResponse)
            when (paymentResponseUiModel.state) {
                PaymentUiModelState.Canceled -> uiData.emit(PaymentState.PaymentCanceled(paymentResponseUiModel))
                PaymentUiModelState.Error,
                PaymentUiModelState.Pending,
                PaymentUiModelState.Created,
                PaymentUiModelState.Approved -> uiData.emit(PaymentState.PaymentError(paymentResponseUiModel))
            }
        }, exceptionBlock = { throwable, _ ->
            viewModelScope.launch { uiData.emit(PaymentState.HideLoader) }
            when {
                (throwable is RalvivelLockedException) -> {
                    // A locked error asks for a PIN check that carries a RefuseCharge with the
                    // same reason, so the refusal can be sent again after the check.
                    viewModelScope.launch {
                        uiData.emit(
                            PaymentState.RequiredPinCheck(
                                PaymentAction.RefuseCharge(reason = reason)
                            )
                        )
                    }
                    true
                }

                // For an ApiError with error code 27, a Canceled result built from fixed values
                // (0L and EUR) is emitted instead of an error.
                throwable is ApiError && throwable.wallyError?.wallyErrorCode == 27 -> {
                    viewModelScope.launch {
                        uiData.emit(
                            PaymentState.PaymentCanceled(
                                PaymentResponseUiModel(
                                    null,
                                    0L,
                                    "EUR",
                                    null,
                                    PaymentUiModelState.Canceled
                                )
                            )
                        )
                    }
                    // The two cases above return true; any other throwable returns false from this
                    // block.
                    true
                }

                else -> false
            }
        })
    }

    /**
     * Runs the fetch through launchWithCheckPin, which is given a GetChargeData action for the
     * same id.
     */
    override fun getChargeData(chargeId: String): Unit {
        viewModelScope.launchWithCheckPin(PaymentAction.GetChargeData(chargeId), {
            try {
                val chargeResponse = activeRepository.getCharge(
                    chargeId = chargeId
                )

                // The response goes through mapToChargeUiModel, not the payment mapper used after
                // charge updates.
                uiData.emit(PaymentState.ChargeDownloaded(PaymentResponseMapper.mapToChargeUiModel(chargeResponse)))
            } catch (apiError: ApiError) {
                // An ApiError is logged and then passed on to launchWithCheckPin, like other
                // exceptions.
                Timber.e(apiError)
                throw apiError
            }
        })
    }

    override fun getTopUpDetails() {
        viewModelScope.launchWithCheckPin(PaymentAction.CheckTopUpDetails, {
            // Top-up details are cached in sessionVariables, so only the first call in a session
            // reaches the repository and shows a loader; later calls emit the cached value at
            // once.
            val cachedTopUpDetails: TopUpDetailsResponse? = sessionVariables.topUpDetails
            if (cachedTopUpDetails != null) {
                uiData.emit(
                    PaymentState.TopUpDetails(
                        cachedTopUpDetails,
                        sessionVariables.ibanList ?: emptyList()
                    )
                )
                return@launchWithCheckPin
            }
            uiData.emit(PaymentState.ShowLoader)
            val topUpDetailsResponse =
                activeRepository.getTopUpDetails()
            sessionVariables.topUpDetails = topUpDetailsResponse
            uiData.emit(
                PaymentState.TopUpDetails(topUpDetailsResponse, sessionVariables.ibanList ?: emptyList())
            )
            // HideLoader is emitted only after the TopUpDetails state.
            uiData.emit(PaymentState.HideLoader)
        })
    }
}
