/*
 * Wraps a fragment as a function value, so invoking it with an ExceptionData forwards that data to
 * the fragment's archExceptionHandler.
 */
package com.ralvivel.consumer.loyalty.ui.tutorial

import com.ralvivel.consumer.base.BaseViewModel

internal class ArchExceptionHandlerReference(
    private val receiver: LoyaltyTutorialBottomSheetFragment
) : (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(exceptionData: BaseViewModel.ExceptionData) =
        receiver.archExceptionHandler(exceptionData)
}
