/*
 * Applies a downloaded store to a payment. It copies the store's name, address, image, object and
 * id into the PaymentInfo it was given. It then sets the model's meal-voucher and welfare-benefit
 * flags and emits StoreDownloaded.
 */
package com.ralvivel.consumer.payment.base

import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.payment.base.model.PaymentState

import kotlinx.coroutines.flow.FlowCollector

internal class StoreDownloadedCollector(private val paymentInfo: PaymentInfo,
                                       private val model: BasePaymentViewModel) : FlowCollector<BasePaymentViewModel.PaymentTypeSpecificData> {
    override suspend fun emit(value: BasePaymentViewModel.PaymentTypeSpecificData) {
        return when(value) {
            is BasePaymentViewModel.PaymentTypeSpecificData.StoreDownloaded -> {
                paymentInfo.apply {
                    // A null name or image becomes an empty string.
                    data.title = value.store.name ?: ""
                    // A null or empty address keeps the existing description.
                    if(value.store.formattedAddress?.isNotEmpty() == true) data.description = value.store.formattedAddress
                    data.image = value.store.imageUrl ?: ""
                    data.dataObject = value.store
                    data.merchantIdForDiscount = value.store.id
                }
                // `?:` binds tighter than `&&`, so null payment methods give false.
                model.hasMealVoucher = model.sessionVariables.profile.hasMealVoucherServiceActive() && value.store.paymentMethods?.mealVoucher ?: false
                model.hasWelfareBenefit = model.sessionVariables.profile.hasWelfareFringeServiceActive() && value.store.paymentMethods?.welfareFringe ?: false
                // This is emitted after both flags are set, so emitShowIbanError reads the updated
                // hasMealVoucher.
                model.uiData.emit(PaymentState.StoreDownloaded(value.store))
            }
        }
    }
}
