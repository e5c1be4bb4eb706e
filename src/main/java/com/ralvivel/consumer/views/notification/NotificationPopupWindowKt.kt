@file:JvmName("NotificationPopupWindowKt")

package com.ralvivel.consumer.views.notification

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

/**
 * Tied to lifecycleScope. If the activity is destroyed before the delay ends, the coroutine is
 * cancelled and the popup is dismissed at once.
 */
fun AppCompatActivity.showNotificationPopup(title: String, description: String) {
    // Find the root view of the current activity
    val rootView = findViewById<ViewGroup>(android.R.id.content)

    // Create a popup window with the specified title and description
    val popup = NotificationPopupWindow(this, title, description)

    // Show the popup window
    popup.show(rootView, lifecycleScope)
}
