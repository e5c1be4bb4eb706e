/*
 * Yields the hosting activity's default ViewModelProvider.Factory, looked up on each call, so the
 * fragment must be attached then.
 */
package com.ralvivel.consumer.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ProfileActivityViewModelFactory(private val fragment: Fragment) :
  () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory =
    fragment.requireActivity().defaultViewModelProviderFactory
}
