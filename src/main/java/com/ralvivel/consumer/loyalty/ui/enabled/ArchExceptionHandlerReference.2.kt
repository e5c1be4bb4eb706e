package com.ralvivel.consumer.loyalty.ui.enabled

import com.ralvivel.consumer.base.BaseViewModel

private class ArchExceptionHandlerReference(
    private val fragment: LoyaltyEnabledUserFragmentModern
) : (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(exceptionData: BaseViewModel.ExceptionData) {
        // Passes every exception report unchanged to the fragment's archExceptionHandler.
        fragment.archExceptionHandler(exceptionData)
    }
}
