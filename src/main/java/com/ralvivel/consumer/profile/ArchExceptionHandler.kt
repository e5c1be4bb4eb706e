/*
 * Forwards each exception report from a view model to the profile fragment's own exception
 * handler.
 */
package com.ralvivel.consumer.profile

import com.ralvivel.consumer.base.BaseViewModel

class ArchExceptionHandler(private val fragment: ProfileFragment) : (BaseViewModel.ExceptionData) -> Unit {
  override fun invoke(exceptionData: BaseViewModel.ExceptionData) {
    fragment.archExceptionHandler(exceptionData)
  }
}
