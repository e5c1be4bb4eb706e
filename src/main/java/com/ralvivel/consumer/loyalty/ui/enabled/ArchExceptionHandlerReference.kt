package com.ralvivel.consumer.loyalty.ui.enabled

import com.ralvivel.base.BaseFragment
import com.ralvivel.consumer.base.BaseViewModel

/**
 * Bound to either enabled-user fragment (legacy or modern), both of which inherit
 * archExceptionHandler from BaseFragment.
 */
internal class ArchExceptionHandlerReference(private val receiver: BaseFragment) :
    (BaseViewModel.ExceptionData) -> Unit {

    /**
     * Forwards view-model exception data unchanged to the fragment's archExceptionHandler.
     */
    override operator fun invoke(exceptionData: BaseViewModel.ExceptionData) {
        receiver.archExceptionHandler(exceptionData)
    }

}
