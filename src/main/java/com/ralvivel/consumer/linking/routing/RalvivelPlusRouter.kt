/*
 * Looks up two activities by name at construction. Each getter returns a new Intent, so extras one
 * caller sets never reach another.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

class RalvivelPlusRouter(
    private val context: Context,
) : Route() {

    private val homeActivity = getActivityClassFor("com.ralvivel.consumer.satispayplus.presentation.RalvivelPlusActivity")
    private val deepLinkActivity = getActivityClassFor("com.ralvivel.consumer.satispayplus.presentation.RalvivelPlusLinkActivity")

    val home get() = Intent(context, homeActivity)
    val deepLink get() = Intent(context, deepLinkActivity)

    companion object {
        const val SNACKBAR_TITLE = "SNACKBAR_TITLE"
        // The value differs from the constant's name, so code using the literal
        // "SNACKBAR_DESCRIPTION" would not match it.
        const val SNACKBAR_DESCRIPTION = "SNACKBAR_MESSAGE"
        const val REFRESH_RALVIVEL_PLUS_DATA = "REFRESH_RALVIVEL_PLUS_DATA"
    }
}
