/*
 * Adapts the main fragment's archExceptionHandler into a function object that receives the
 * exception data a view model reports.
 */
package com.ralvivel.consumer.main.presentation.main

import com.ralvivel.consumer.base.BaseViewModel

@Suppress("ktlint")
class MainFragmentQrCodeExceptionHandler(private val fragment: MainFragment) :
    Function1<BaseViewModel.ExceptionData, Unit> {

    override fun invoke(exceptionData: BaseViewModel.ExceptionData) {
        // The data is passed through unchanged.
        fragment.archExceptionHandler(exceptionData)
    }
}
