/*
 * Adapts the fragment's archExceptionHandler into a function object that forwards each
 * BaseViewModel.ExceptionData to it unchanged.
 */
package com.ralvivel.consumer.stores.home

import com.ralvivel.consumer.base.BaseViewModel

private class StoresFragmentArchExceptionHandler(
    private val fragment: StoresFragment
) : (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(exceptionData: BaseViewModel.ExceptionData) {
        fragment.archExceptionHandler(exceptionData)
    }
}
