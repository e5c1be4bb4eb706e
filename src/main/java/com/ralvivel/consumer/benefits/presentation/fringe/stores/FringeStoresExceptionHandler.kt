/*
 * Adapts the activity's archExceptionHandler into a function object that takes
 * BaseViewModel.ExceptionData and forwards each call unchanged.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.stores

import com.ralvivel.consumer.base.BaseViewModel

class FringeStoresExceptionHandler(
    private val activity: FringeStoresActivity
) : (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(exceptionData: BaseViewModel.ExceptionData) {
        activity.archExceptionHandler(exceptionData)
    }
}
