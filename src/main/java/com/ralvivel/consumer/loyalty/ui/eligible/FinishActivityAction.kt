/*
 * Finishes the given activity when invoked, and does nothing if the activity is null.
 */
package com.ralvivel.consumer.loyalty.ui.eligible

import android.app.Activity

internal class FinishActivityAction(private val activity: Activity?) : () -> Unit {
    override fun invoke() {
        activity?.finish()
    }
}
