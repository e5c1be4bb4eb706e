/*
 * Loads a fundraising plan together with the current profile when the screen opens, then sends a
 * contribution to that plan when payment is requested. performPayment first checks the session's
 * account-takeover restriction against the FUNDRAISING service type and emits PaymentBlocked if it
 * applies. Otherwise handlePayment posts the transaction with the current idempotent token, builds
 * an approved UI model from the response and attaches any comment to the returned payment id, and
 * the model is emitted as PaymentDone.
 */
package com.ralvivel.consumer.fundraising.payment

import androidx.lifecycle.SavedStateHandle

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.base.ResourceModel
import com.ralvivel.consumer.base.launchDataLoad
import com.ralvivel.consumer.fundraising.di.DaggerFundComponent
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.dto.savings.SavingPlanResponse
import com.ralvivel.consumer.models.dto.savings.SavingTransactionResponse
import com.ralvivel.consumer.models.payment.CommentType
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.payment.base.BasePaymentViewModel
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.customer.newpayment.data.PaymentUiModelState

class FundPaymentViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BasePaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle) {

    /**
     * Looked up in the configured restriction service types to decide whether payments from this
     * screen are blocked.
     */
    private val serviceType = "FUNDRAISING"
    val fundDetails: ResourceModel<Pair<SavingPlanResponse, ProfileMeResponse>> = ResourceModel()

    init {
        // Injection runs in init so injected dependencies are in place before onViewCreated or
        // performPayment use them.
        DaggerFundComponent.factory().create(applicationComponent).inject(this)
    }

    override fun onViewCreated(paymentInfo: PaymentInfo) {
        super.onViewCreated(paymentInfo)
        // The two requests run one after the other, and the pair is built only after both return.
        launchDataLoad(fundDetails) {
            val fundData = activeRepository.savingGetPlanCoroutines(paymentInfo.data.id)
            val recipientProfileData = activeRepository.getProfileMe()
            fundData to recipientProfileData
        }
    }

    override suspend fun performPayment(action: PaymentAction.SendPayment) {
        val profile = sessionVariables.profile.current
        // accountTakeoverRestriction is true and servicetype is in the list -> emit payment blocked
        if (
            profile?.account?.accountTakeoverRestriction == true &&
            (sessionVariables.config.accountTakeoverRestrictions?.serviceTypes?.contains(serviceType) == true)
        ) {
            uiData.emit(PaymentState.PaymentBlocked)
        } else {
            // Only the UI model is kept from the returned pair; the raw transaction response is
            // dropped.
            val (model) = handlePayment(uuid = currentIdempotentToken, action = action)
            uiData.emit(PaymentState.PaymentDone(model))
        }
    }

    private suspend fun handlePayment(
        uuid: String,
        action: PaymentAction.SendPayment,
    ): Pair<PaymentResponseUiModel, SavingTransactionResponse> {
        val amount = action.amount
        // A zero or negative amount throws IllegalStateException before any request is made.
        check(amount > 0) { "Parameters: amount <= 0" }
        val currency = paymentInfo.options.currency
        val fundId = paymentInfo.data.id
        // The data object must be a String here; any other type fails the cast with
        // ClassCastException.
        val from = paymentInfo.data.dataObject as String

        val response =
            activeRepository.savingPostPlanTransactionCoroutines(
                fundId,
                uuid,
                amount,
                currency,
                from,
            )

        val uiModel =
            PaymentResponseUiModel(
                response.id,
                response.amountUnit,
                currency,
                response.operation,
                PaymentUiModelState.Approved,
                null,
                null,
                null,
            )

        // A comment is posted only when both a comment and a saving payment id exist, after the
        // transaction has succeeded.
        paymentInfo.options.comment?.let { paymentComment ->
            response.savingPaymentId?.let {
                activeRepository.addPaymentComment(
                    it,
                    paymentComment,
                    CommentType.TEXT,
                )
            }
        }

        return uiModel to response
    }
}
