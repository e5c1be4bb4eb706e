/*
 * Wraps a bound InfoTopUpBottomSheet as a one-argument function over BaseViewModel.ExceptionData,
 * so the sheet's archExceptionHandler can be handed on wherever such a callback is expected.
 */
package com.ralvivel.consumer.budget.presentation.add_money.info_topup

import com.ralvivel.consumer.base.BaseViewModel
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

/* Bound reference to InfoTopUpBottomSheet.archExceptionHandler */
internal class InfoTopUpBottomSheetExceptionHandler(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, InfoTopUpBottomSheet::class.java, "archExceptionHandler", "archExceptionHandler(Lcom/ralvivel/consumer/base/BaseViewModel\$ExceptionData;)V", 0),
    Function1<BaseViewModel.ExceptionData, Unit> {
    /**
     * Casts the stored receiver back to the sheet, which throws if another receiver was bound.
     */
    override fun invoke(handledException: BaseViewModel.ExceptionData) {
        (receiver as InfoTopUpBottomSheet).archExceptionHandler(handledException)
    }
}
