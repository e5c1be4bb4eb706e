package com.ralvivel.consumer.payment.base

import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.payment.base.model.PaymentState

internal suspend fun BasePaymentViewModel.emitShowIbanError() {
    // isGeneralIbanError is false only when meal vouchers apply and are the current wallet. A null profile
    // gives true.
    uiData.emit(PaymentState.ShowIbanError(
        isGeneralIbanError = !(hasMealVoucher && sessionVariables.profile.current?.currentPaymentWallet == PrimaryWalletType.MEAL_VOUCHER)
    ))
}
