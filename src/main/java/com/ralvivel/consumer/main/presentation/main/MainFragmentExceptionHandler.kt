/*
 * Wraps a MainFragment as an ExceptionData callback that hands every exception to the fragment's
 * archExceptionHandler.
 */
package com.ralvivel.consumer.main.presentation.main

import com.ralvivel.consumer.base.BaseViewModel

private class MainFragmentExceptionHandler(private val fragment: MainFragment) : (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(exceptionData: BaseViewModel.ExceptionData) {
        fragment.archExceptionHandler(exceptionData)
    }
}
