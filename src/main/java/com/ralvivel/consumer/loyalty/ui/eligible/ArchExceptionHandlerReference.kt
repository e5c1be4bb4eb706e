package com.ralvivel.consumer.loyalty.ui.eligible

import com.ralvivel.consumer.base.BaseViewModel

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A one-argument reference bound to LoyaltyEligibleUserFragment.archExceptionHandler. The name and
 * signature passed to super must match that method.
 */
internal class ArchExceptionHandlerReference : FunctionReferenceImpl,
                                               Function1<BaseViewModel.ExceptionData,
                                               Unit> {
    constructor(receiver: Any) : super(1, receiver, LoyaltyEligibleUserFragment::class.java, "archExceptionHandler", "archExceptionHandler(Lcom/ralvivel/consumer/base/BaseViewModel\$ExceptionData;)V", 0)

    /**
     * The receiver must be a LoyaltyEligibleUserFragment, or the cast throws.
     */
    override fun invoke(p0: BaseViewModel.ExceptionData) {
        (receiver as LoyaltyEligibleUserFragment).archExceptionHandler(p0)
    }
}
