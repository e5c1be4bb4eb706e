package com.ralvivel.consumer.profile

import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.shared.main.ui.MainIntents

/** Broadcasts the intent that opens the hotp page for the store */
private class ProfileHotpPageBroadcast(
  private val fragment: ProfileFragment,
  private val store: Store,
) : Runnable {
  override fun run() {
    // Must run while the fragment is attached. Otherwise requireContext throws and nothing is
    // broadcast.
    fragment.requireContext().sendBroadcast(MainIntents.getHotpPageBroadcastIntent(fragment.requireContext(), store))
  }
}
