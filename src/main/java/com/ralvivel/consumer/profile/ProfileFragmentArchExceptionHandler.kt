/*
 * Adapts the fragment's archExceptionHandler into a function value that forwards each
 * BaseViewModel exception data to it.
 */
package com.ralvivel.consumer.profile

import com.ralvivel.consumer.base.BaseViewModel

internal class ProfileFragmentArchExceptionHandler(private val fragment: ProfileFragment) :
  (BaseViewModel.ExceptionData) -> Unit {
  override fun invoke(exceptionData: BaseViewModel.ExceptionData) {
    fragment.archExceptionHandler(exceptionData)
  }
}
