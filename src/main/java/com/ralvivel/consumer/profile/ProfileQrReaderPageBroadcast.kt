package com.ralvivel.consumer.profile

import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.shared.main.ui.MainIntents

/** Broadcasts the intent that opens the qr reader page for the store */
private class ProfileQrReaderPageBroadcast(
  private val fragment: ProfileFragment,
  private val store: Store,
) : Runnable {
  override fun run() {
    // requireContext throws IllegalStateException unless the fragment is attached when this runs.
    fragment.requireContext().sendBroadcast(MainIntents.getQrReaderPageBroadcastIntent(fragment.requireContext(), store))
  }
}
