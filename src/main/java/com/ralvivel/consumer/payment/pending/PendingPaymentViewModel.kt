/*
 * Approves a pending payment through the active repository, maps the returned transaction to a UI
 * model and emits the matching PaymentState on uiData. handlePayment does the approval and throws
 * for canceled or error results, and performApprovePayment turns the remaining states into screen
 * events. The view model also loads a store by id into loadedStore and serves top-up details,
 * either from the session or from the repository.
 */
package com.ralvivel.consumer.payment.pending

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.payment.BnplDetailsRequestDto
import com.ralvivel.consumer.models.payment.LoyaltyRedeem
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.payment.base.BasePaymentViewModel
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.consumer.payment.di.DaggerPaymentComponent
import com.ralvivel.consumer.payment.domain.toStore
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.newpayment.data.PaymentResponseMapper
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.customer.newpayment.data.PaymentUiModelState
import javax.inject.Inject

class PendingPaymentViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BasePaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle) {

    /**
     * Set by handlePayment from the BNPL request on each approval, so it is null when no BNPL
     * request is given.
     */
    var installmentNumber: Int? = null
    /**
     * Filled inside a coroutine by GetStoreById, so it stays null until that lookup finishes, and
     * each later lookup overwrites it.
     */
    var loadedStore: Store? = null

    init {
        // Builds the payment component from the application component and injects this instance
        // during construction, before any action is handled.
        DaggerPaymentComponent.factory()
            .create(applicationComponent)
            .inject(this)
    }

    override suspend fun performApprovePayment(
        transactionId: String?,
        loyaltyRedeem: LoyaltyRedeem?,
        bnplRequest: BnplDetailsRequestDto?
    ) {
        val (entity, _) = handlePayment(transactionId, loyaltyRedeem, bnplRequest)
        when (entity.state) {
            PaymentUiModelState.Approved -> {
                // The profile refresh runs before PaymentDone is emitted, and only for approved
                // payments.
                refreshProfileMe()
                uiData.emit(PaymentState.PaymentDone(entity))
            }
            PaymentUiModelState.Pending -> {
                uiData.emit(PaymentState.PaymentPending(entity))
            }
            PaymentUiModelState.Canceled -> {
                uiData.emit(PaymentState.PaymentCanceled(entity))
            }
            else -> {
                uiData.emit(PaymentState.PaymentError(entity))
            }
        }
    }

    suspend fun handlePayment(
        transactionId: String?,
        loyaltyRedeem: LoyaltyRedeem?,
        bnplRequest: BnplDetailsRequestDto?
    ): Pair<PaymentResponseUiModel, Transaction> {
        // Recorded before the repository call, so it keeps the new value even if the approval
        // throws.
        installmentNumber = bnplRequest?.installmentNumber
        val transaction = activeRepository
            .approvePaymentCoroutines(
                transactionId,
                wallet,
                loyaltyRedeem,
                bnplRequest
            )
        val entity = PaymentResponseMapper.mapToPaymentResponseEntity(transaction)
        // Canceled or Error ends in an IllegalStateException instead of a return value. The Pair
        // hands callers the raw Transaction along with the mapped model.
        return if (entity.state == PaymentUiModelState.Canceled ||
            entity.state == PaymentUiModelState.Error
        ) {
            throw IllegalStateException("Payment confirmed, but with invalid state ${entity.state}")
        } else {
            Pair(entity, transaction)
        }
    }

    /**
     * Handle the actions from the ui
     *
     * @param action an action from the UI
     */
    fun onUser(action: PendingPaymentAction) {
        when (action) {
            is PendingPaymentAction.GetStoreById -> run(viewModelScope) {
                val storeEntity = activeRepository.getStore(action.storeId)
                loadedStore = storeEntity.toStore()
            }
        }
    }

    override fun getTopUpDetails() {
        run(viewModelScope) {
            // Cached top-up details are emitted at once, without a loader, and a missing IBAN list
            // becomes an empty one.
            sessionVariables.topUpDetails?.let {
                uiData.emit(
                    PaymentState.TopUpDetails(
                        it,
                        sessionVariables.ibanList ?: emptyList()
                    )
                )
            } ?: run {
                // Only the fetch path shows a loader, with the repository call placed between
                // ShowLoader and HideLoader.
                uiData.emit(PaymentState.ShowLoader)
                uiData.emit(
                    PaymentState.TopUpDetails(
                        activeRepository.getTopUpDetails(),
                        sessionVariables.ibanList ?: emptyList()
                    )
                )
                uiData.emit(PaymentState.HideLoader)
            }
        }
    }
}
