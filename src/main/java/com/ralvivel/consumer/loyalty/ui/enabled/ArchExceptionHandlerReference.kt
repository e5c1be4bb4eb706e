package com.ralvivel.consumer.loyalty.ui.enabled

import com.ralvivel.consumer.base.BaseViewModel

internal class ArchExceptionHandlerReference(private val receiver: LoyaltyEnabledUserFragmentLegacy) :
    (BaseViewModel.ExceptionData) -> Unit {

    /**
     * Forwards view-model exception data unchanged to the fragment's archExceptionHandler.
     */
    override operator fun invoke(p1: BaseViewModel.ExceptionData) {
        receiver.archExceptionHandler(p1)
    }

}
