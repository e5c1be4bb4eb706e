/*
 * Passes each ExceptionData received through invoke straight to the activity's
 * archExceptionHandler, as a plain function value.
 */
package com.ralvivel.consumer.settings.personal_iban

import com.ralvivel.consumer.base.BaseViewModel

internal class PersonalIbanDetailArchExceptionHandler(
    private val activity: PersonalIbanDetailPageActivity,
) : (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(exceptionData: BaseViewModel.ExceptionData) {
        activity.archExceptionHandler(exceptionData)
    }
}
