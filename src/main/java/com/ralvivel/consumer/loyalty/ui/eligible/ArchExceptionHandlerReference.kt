/*
 * Wraps a LoyaltyEligibleUserFragment so that its archExceptionHandler can be passed wherever a
 * function taking BaseViewModel.ExceptionData is expected.
 */
package com.ralvivel.consumer.loyalty.ui.eligible

import com.ralvivel.consumer.base.BaseViewModel

/**
 * A one-argument reference bound to LoyaltyEligibleUserFragment.archExceptionHandler.
 */
internal class ArchExceptionHandlerReference(
    private val receiver: LoyaltyEligibleUserFragment
) : (BaseViewModel.ExceptionData) -> Unit {

    override fun invoke(exceptionData: BaseViewModel.ExceptionData) {
        receiver.archExceptionHandler(exceptionData)
    }
}
