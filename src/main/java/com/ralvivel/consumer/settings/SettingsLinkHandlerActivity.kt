/*
 * Resolves internal settings deep links into a result status and a back stack to launch.
 * handleIntent first injects dependencies through the settings component, then hands over to the
 * base activity. handle checks the URI scheme and path and returns an IntentResult holding either
 * a success status with a TaskStackBuilder or a failure status with no stack. Both stacks start
 * from the main root on HOME and then add settings home.
 */
package com.ralvivel.consumer.settings

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import com.ralvivel.consumer.extensions.match
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.universallinks.ApiStatus
import kotlinx.coroutines.CoroutineScope

class SettingsLinkHandlerActivity : LinkHandlerBaseActivity() {

    override fun handleIntent(intent: Intent?, context: Context) {
        // Injection runs before super.handleIntent so that injected members are set before the
        // base activity continues handling.
        DaggerSettingsComponent
            .factory()
            .create((applicationContext as App).appComponent).inject(this)
        super.handleIntent(intent, context)
    }

    override suspend fun handle(intent: Intent?, context: Context, scope: CoroutineScope): IntentResult {
        val data = intent?.data
        // Conditions are tried top to bottom and the first true one wins. A null intent or null
        // data fails both scheme checks and falls to the else branch, which returns the failure
        // status with no stack.
        return when {
            data?.scheme == "ralvivel-internal" && data.match("settings.ralvivel.com/open") ->
                IntentResult(ApiStatus(true, 1, 200, "Settings Link!", false, 1), getSettingsStack(context), null)

            // If the "code" extra is missing, an empty string is used, so the pairing screen
            // always gets a CODE extra.
            data?.scheme == "ralvivel-internal" && data.match("settings.ralvivel.com/open/settings/welfare/pairing-code") ->
                IntentResult(
                    ApiStatus(true, 1, 200, "Settings Link!", false, 1),
                    getWelfareStack(context, intent?.extras?.getString("code") ?: ""),
                    null
                )

            else -> IntentResult(ApiStatus(false, 1, 400, "Settings Deeplink not managed", false, 1), null, null)
        }
    }

    private fun getSettingsStack(context: Context): TaskStackBuilder {
        // Intents are stacked in the order added, so settings home is on top and Back returns to
        // the main root.
        return TaskStackBuilder.create(context)
            .addNextIntent(
                junction.main.root.apply {
                    // The following setFlags call replaces any flags already on the root intent
                    // with CLEAR_TOP, and NO_ANIMATION is then added to it.
                    putExtra("ARG_DESTINATION", RootDestination.HOME)
                }.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            )
            .addNextIntent(junction.settings.home.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))

    }

    /**
     * Builds the same base stack as getSettingsStack, then pushes the benefits-linking screen last
     * with the pairing code passed as CODE.
     */
    private fun getWelfareStack(context: Context, code: String): TaskStackBuilder {
        return TaskStackBuilder.create(context)
            .addNextIntent(
                junction.main.root.apply {
                    putExtra("ARG_DESTINATION", RootDestination.HOME)
                }.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            )
            .addNextIntent(junction.settings.home.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
            .addNextIntent(
                junction.settings.linkBenefits.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).putExtra("CODE", code)
            )
    }
}
