/*
 * Pages through the user's IBANs from activeRepository, turns the accumulated list into adapter
 * rows emitted on a shared state flow, and resolves inbound top-up details when an IBAN is picked.
 * onUser is the entry point for both actions. LoadIbanList appends the next page using the cursor
 * fields lastItemId and hasMore, which a cleanList action resets first. IBANSelected reuses the
 * IBAN's own inbound code when it is complete, otherwise fetches it, then emits either the details
 * or an unavailable state.
 */
package com.ralvivel.consumer.budget.banktransfertopup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.models.SatisAdapterItem
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.budget.BudgetAnalytics
import com.ralvivel.consumer.budget.di.DaggerBudgetComponent
import com.ralvivel.consumer.models.InboundTopUpResponse
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.payment.base.BasePaymentViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class BankTransferTopUpIBANListViewModel(
        applicationComponent: ApplicationComponent,
        activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
        savedStateHandle: SavedStateHandle
) : BasePaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle) {

    companion object {
        /**
         * Sent as the limit on every page request.
         */
        private const val ibanPageSize = 20

    }

    @Inject
    lateinit var budgetAnalytics: BudgetAnalytics

    init {
        DaggerBudgetComponent
                .factory()
                .create(applicationComponent = applicationComponent)
                .inject(this)
    }

    /**
     * Id of the last loaded IBAN, sent as startingAfter; null requests the first page.
     */
    private var lastItemId: String? = null

    private var ibanList = mutableListOf<MultiIbanResponse>()

    /**
     * Taken from each response; once false, loads without cleanList do nothing.
     */
    private var hasMore = true

    /**
     * Has no replay, so states emitted while nothing collects are not kept for later collectors.
     */
    private val _state = MutableSharedFlow<BankTransferTopupIBANListState>()
    val state: SharedFlow<BankTransferTopupIBANListState> = _state

    fun onUser(action: BankTransferTopUpIBANListAction) {
        when(action) {
            is BankTransferTopUpIBANListAction.LoadIbanList -> {
                if (action.cleanList) {
                    ibanList.clear()
                    lastItemId = null
                    hasMore = true
                }

                if (hasMore) {
                    getIbanList()
                }
            }
            is BankTransferTopUpIBANListAction.IBANSelected -> {
                getInboundIbanCodes(action.iban)
            }
        }
    }

    private fun getIbanList() {
        run(viewModelScope) {
            val response = activeRepository.getMultiIban(
                    startingAfter = lastItemId,
                    limit = ibanPageSize
            )
            // When data is null the cursor and hasMore stay unchanged, yet rows are still rebuilt
            // from the IBANs already held and emitted.
            response.data?.let {
                ibanList.addAll(it)
                lastItemId = ibanList.lastOrNull()?.id
                hasMore = response.hasMore
            }

            // Row order is optional header, info row, one row per IBAN, then the add row; two
            // IBANs with eligibility ELIGIBLE give five rows.
            val list = mutableListOf<SatisAdapterItem>()
            val personalIbanEligibility = sessionVariables.topUpDetails?.iban_to_wallet_inbound?.configuration?.personalIbanEligibility
            if (personalIbanEligibility == "ELIGIBLE") {
                list.add(PersonalIbanHeaderItem())
            }
            list.add(IbanInfoItem())
            list.addAll(ibanList.map { IbanItem(it) })
            list.add(IbanAddItem())

            _state.emit(BankTransferTopupIBANListState.AvailableIbanList(list))
        }
    }

    private fun getInboundIbanCodes(iban: MultiIbanResponse) {
        run(viewModelScope) {
            // The stored code is used only when it is non-null with both id and remittanceCode
            // set; otherwise details are fetched by IBAN id.
            val multiIbanResponse = if (isInboundCodeNull(iban.inboundTopUpCode).not()) {
                iban
            } else {
                activeRepository.getInboundBankTransferDetails(iban.id!!)
            }

            // Any other availability, including a null code, leads to InboundUnavailable.
            if (multiIbanResponse.inboundTopUpCode?.availability == "AVAILABLE") {
                _state.emit(BankTransferTopupIBANListState.InboundDetailsDownloaded(multiIbanResponse))
            } else {
                _state.emit(BankTransferTopupIBANListState.InboundUnavailable)
            }
        }
    }

    private fun isInboundCodeNull(inbound: InboundTopUpResponse? = null): Boolean =
            inbound == null ||
                    inbound.id == null ||
                    inbound.remittanceCode == null

    fun trackActivateIban() {
        budgetAnalytics.trackPersonalIbanActivate()
    }
}
