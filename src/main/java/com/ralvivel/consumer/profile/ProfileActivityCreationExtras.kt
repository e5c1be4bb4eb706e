/*
 * Supplies ViewModel creation extras from the optional producer, else the hosting activity's
 * defaults; requireActivity throws when the fragment is not attached.
 */
package com.ralvivel.consumer.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ProfileActivityCreationExtras(
  private val extrasProducer: (() -> CreationExtras)?,
  private val fragment: Fragment,
) : () -> CreationExtras {
  override fun invoke(): CreationExtras =
    extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
