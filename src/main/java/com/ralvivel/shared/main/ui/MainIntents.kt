package com.ralvivel.shared.main.ui

import android.content.Context
import android.content.Intent

import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.shared.main.api.models.MainPage

import java.io.Serializable

object MainIntents {
    /**
     * Return an intent that tells the app to navigate to the QR reader
     */
    fun getQrReaderPageBroadcastIntent(context: Context, store: Store? = null): Intent {
        // setPackage limits delivery to receivers in this app's own package, so other apps never
        // get the navigation broadcast.
        return getPageIntent(MainPage.QR_READER, store).apply { setPackage(context.packageName) }
    }

    /**
     * Return an intent that tells the app to navigate to HOTP
     */
    fun getHotpPageBroadcastIntent(context: Context, store: Store? = null): Intent {
        return getPageIntent(MainPage.HOTP, store).apply { setPackage(context.packageName) }
    }

    /**
     * Return an intent which destination is one of the [MainPage]
     */
    private fun getPageIntent(page: MainPage, store: Store? = null): Intent {
        return Intent(ACTION_NAVIGATE_BROADCAST).apply {
            putExtra(EXTRA_PAGE_DESTINATION, page)
            // The store goes under the literal key "STORE" and must be read back as Serializable.
            // With no store the extra is left out.
            store?.let { putExtra("STORE", it as Serializable) }
        }
    }

    // Home Intents
    const val ACTION_NAVIGATE_BROADCAST = "ACTION_NAVIGATE_BROADCAST"
    const val EXTRA_PAGE_DESTINATION = "EXTRA_PAGE_DESTINATION"
}
