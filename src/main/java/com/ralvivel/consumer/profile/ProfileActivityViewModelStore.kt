package com.ralvivel.consumer.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Returns the ViewModelStore of the hosting activity
internal class ProfileActivityViewModelStore(private val fragment: Fragment) :
  () -> ViewModelStore {
  /**
   * requireActivity throws IllegalStateException if the fragment is not attached.
   */
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
