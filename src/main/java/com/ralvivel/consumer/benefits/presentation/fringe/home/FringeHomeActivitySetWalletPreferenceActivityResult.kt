/*
 * Shows a toast when a returned ActivityResult carries a PREFERRED_WALLET_UPDATED string, using
 * getDescription of that wallet value as the body.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import androidx.activity.result.ActivityResult
import com.ralvivel.consumer.extensions.showToast

fun FringeHomeActivity.showWalletPreferenceUpdatedToast(result: ActivityResult) {
    // If the result has no data intent or no such extra, nothing is shown.
    result.data?.getStringExtra("PREFERRED_WALLET_UPDATED")?.let { wallet ->
        showToast(
            getString(com.ralvivel.consumer.resources.R.string.primary_wallet_changed_notification_title),
            this.getDescription(wallet)
        )
    }
}
