/*
 * Gives dialog fragments a restart helper that opens StartupActivity in a new, cleared task and
 * finishes the hosting activity.
 */
package com.ralvivel.customer.appbase

import android.content.Intent
import androidx.appcompat.app.AppCompatDialogFragment
import com.ralvivel.customer.main.startup.StartupActivity

fun AppCompatDialogFragment.restart() {
    val intent = StartupActivity.newIntent(requireActivity())
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

    startActivity(intent)
    requireActivity().finish()
}
