/*
 * Shows a toast confirming a primary wallet change when a returned activity result reports one.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.home

import androidx.activity.result.ActivityResult
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.resources.R

internal fun MealVouchersHomeActivity.showWalletPreferenceUpdatedToast(result: ActivityResult) {
    // No result intent or no such extra means no toast.
    result.data?.getStringExtra("PREFERRED_WALLET_UPDATED")?.let { walletName ->
        showToast(
            title = getString(R.string.primary_wallet_changed_notification_title),
            description = getDescription(walletName)
        )
    }
}
