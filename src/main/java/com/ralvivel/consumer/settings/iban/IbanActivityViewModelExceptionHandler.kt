package com.ralvivel.consumer.settings.iban

import com.ralvivel.consumer.base.BaseViewModel

/**
 * Function reference to [IbanActivity.archExceptionHandler], used when creating the view model.
 */
internal class IbanActivityViewModelExceptionHandler(
    private val activity: IbanActivity,
) : (BaseViewModel.ExceptionData) -> Unit {

    override fun invoke(
        exceptionData: BaseViewModel.ExceptionData,
    ) {
        // Every exception the view model reports reaches the activity's handler unchanged.
        activity.archExceptionHandler(exceptionData)
    }
}
