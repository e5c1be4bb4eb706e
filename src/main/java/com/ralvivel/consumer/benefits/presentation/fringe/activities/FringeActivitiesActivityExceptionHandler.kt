/*
 * Adapts the activity's archExceptionHandler into a one-argument function, so view model exception
 * data can be passed on as a plain callback.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.activities

import com.ralvivel.consumer.base.BaseViewModel

internal class FringeActivitiesActivityExceptionHandler(
    private val activity: FringeActivitiesActivity,
) : Function1<BaseViewModel.ExceptionData, Unit> {

    override fun invoke(exceptionData: BaseViewModel.ExceptionData) {
        activity.archExceptionHandler(exceptionData)
    }
}
