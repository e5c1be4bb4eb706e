/*
 * Adapts the main fragment's archExceptionHandler into a function object, so view model errors
 * reach the fragment's shared handling.
 */
package com.ralvivel.consumer.main.presentation.main

import com.ralvivel.consumer.base.BaseViewModel

@Suppress("ktlint")
class MainFragmentViewModelExceptionHandler(private val fragment: MainFragment) :
    Function1<BaseViewModel.ExceptionData, Unit> {

    override fun invoke(exceptionData: BaseViewModel.ExceptionData) {
        // The data is passed through unchanged.
        fragment.archExceptionHandler(exceptionData)
    }
}
