/*
 * Function object that passes each BaseViewModel exception report to the fragment's
 * archExceptionHandler for handling.
 */
package com.ralvivel.consumer.contacts.home

import com.ralvivel.consumer.base.BaseViewModel

internal class ExceptionHandler(private val fragment: ContactsFragment) : (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(exceptionData: BaseViewModel.ExceptionData) {
        fragment.archExceptionHandler(exceptionData)
    }
}
