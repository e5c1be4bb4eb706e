package com.ralvivel.consumer.settings.bnpl

import com.ralvivel.consumer.base.BaseViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Wraps archExceptionHandler as a one-argument function. invoke casts the receiver back to the
 * activity and passes on the exception data.
 */
private class ArchExceptionHandlerReference(obj: BnplSettingsOptionActivity) :
    FunctionReferenceImpl(1, obj, BnplSettingsOptionActivity::class.java, "archExceptionHandler", "archExceptionHandler(Lcom/ralvivel/consumer/base/BaseViewModel\$ExceptionData;)V", 0),
    (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(p1: BaseViewModel.ExceptionData) {
        (this.receiver as BnplSettingsOptionActivity).archExceptionHandler(p1)
    }
}
