/*
 * Shows the contacts tutorial anchored on the sendOrRequest view and records the shown flag in
 * preferences through the completion callback.
 */
package com.ralvivel.consumer.contacts.home

import androidx.appcompat.app.AppCompatActivity
import com.ralvivel.consumer.extensions.showTutorial
import com.ralvivel.consumer.resources.R

internal class ShowTutorialAction(private val fragment: ContactsFragment) : () -> Unit {
    override fun invoke() {
        // Skips when the view is gone or the fragment is detached, because binding needs a live
        // view hierarchy.
        if (fragment.view != null && !fragment.isDetached) {
            fragment.binding.sendOrRequest.showTutorial(
                fragment.requireActivity() as AppCompatActivity,
                R.string.recent_users_tutorial_after_first_payment_searchbar_hint,
                R.string.generic_close,
                false
            ) {
                // Set only inside showTutorial's callback, not before the tutorial is shown.
                fragment.preferences.hasShownContactsTutorial = true
            }
        }
    }
}
