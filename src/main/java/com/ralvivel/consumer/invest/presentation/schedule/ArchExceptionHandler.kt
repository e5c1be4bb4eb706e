/*
 * Adapts the activity's archExceptionHandler method into a (BaseViewModel.ExceptionData) -> Unit
 * function value, forwarding each call unchanged.
 */
package com.ralvivel.consumer.invest.presentation.schedule

import com.ralvivel.consumer.base.BaseViewModel

private class ArchExceptionHandler(private val activity: SettingsRecurringActivity) : (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(exceptionData: BaseViewModel.ExceptionData) {
        activity.archExceptionHandler(exceptionData)
    }
}
