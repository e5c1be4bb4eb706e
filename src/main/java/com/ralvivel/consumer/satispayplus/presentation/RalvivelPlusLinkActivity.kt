/*
 * Routes Ralvivel Plus deep links into task stacks. handle first decides access: when the feature
 * is disabled and the user is not a Ralvivel Plus user, it redirects to the accounts home and
 * reports success. Otherwise it accepts only the internal open link and falls back to a 400 result
 * for anything else. getIntentResult wraps every outcome into an IntentResult with an ApiStatus.
 * handleIntent injects the two use cases before delegating to the base class.
 */
package com.ralvivel.consumer.satispayplus.presentation

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import com.ralvivel.consumer.extensions.match
import com.ralvivel.consumer.satispayplus.di.DaggerRalvivelPlusComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusEnabledUseCase
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusUserUseCase
import com.ralvivel.universallinks.ApiStatus
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class RalvivelPlusLinkActivity : LinkHandlerBaseActivity() {
    @Inject
    lateinit var isRalvivelPlusEnabledUseCase: IsRalvivelPlusEnabledUseCase

    @Inject
    lateinit var isRalvivelPlusUserUseCase: IsRalvivelPlusUserUseCase

    override fun handleIntent(intent: Intent?, context: Context) {
        // Injection comes before delegating because the lateinit use cases throw if they are read
        // unset; a new component is built on each call.
        DaggerRalvivelPlusComponent.factory().create((this.applicationContext as App).appComponent).inject(this)
        super.handleIntent(intent, context)
    }

    override suspend fun handle(
        intent: Intent?,
        context: Context,
        scope: CoroutineScope
    ): IntentResult {
        val data = intent?.data

        // A failing lookup counts as "not a Ralvivel Plus user"
        val isRalvivelPlusUser = try {
            isRalvivelPlusUserUseCase()
        } catch (e: Exception) {
            false
        }

        // The redirect needs both checks to fail. For example, with the feature off and the user
        // lookup throwing, the lookup gives false and the link goes home with code 200. The user
        // lookup always runs first, even when the feature is on.
        if (!isRalvivelPlusEnabledUseCase() && !isRalvivelPlusUser) {
            return getIntentResult(
                success = true,
                taskStackBuilder = TaskStackBuilder.create(context).addNextIntent(getHomeIntent()),
                statusCode = 200,
                message = RALVIVEL_PLUS_NOT_ENABLED
            )
        }

        // Only "ralvivel-internal" links matching "open/ralvivel-plus" are handled. A null intent,
        // null data or any other link gives null.
        val isIntentManaged = when (data?.scheme) {
            "ralvivel-internal" -> when {
                // On a match, back navigation goes from the settings screen to the accounts home,
                // as built by getRalvivelPlusStack.
                data.match("open/ralvivel-plus") -> getIntentResult(
                    success = true,
                    taskStackBuilder = getRalvivelPlusStack(context),
                    statusCode = 200,
                    message = RALVIVEL_PLUS_HOME
                )

                else -> null
            }

            else -> null
        }

        // Unmatched links report failure with code 400 and no task stack to start.
        return isIntentManaged ?: getIntentResult(
            success = false,
            taskStackBuilder = null,
            statusCode = 400,
            message = DEEP_LINK_NOT_MANAGED,
        )
    }

    /**
     * The defaults mark the API as version 1 only and not deprecated; the success flag becomes
     * isValidRequest.
     */
    private fun getIntentResult(
        success: Boolean,
        taskStackBuilder: TaskStackBuilder?,
        statusCode: Int,
        message: String,
        linkIntent: Intent? = null,
        minimumSupportedVersion: Int = 1,
        maximumSupportedVersion: Int = 1,
        isDeprecated: Boolean = false
    ): IntentResult {
        return IntentResult(
            apiStatus = ApiStatus(
                isValidRequest = success,
                version = minimumSupportedVersion,
                code = statusCode,
                message = message,
                deprecated = isDeprecated,
                maxVersion = maximumSupportedVersion
            ),
            taskStackBuilder = taskStackBuilder,
            lastIntent = linkIntent
        )
    }

    private fun getHomeIntent(): Intent = junction.main.root.apply {
        putExtra("ARG_DESTINATION", RootDestination.ACCOUNTS as Serializable)
        // setFlags replaces any flags already on the intent before the no-animation flag is added.
        setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    }


    /**
     * The home intent sits below the settings intent, whose OPEN_RALVIVEL_PLUS extra is set to
     * true.
     */
    private fun getRalvivelPlusStack(context: Context): TaskStackBuilder = TaskStackBuilder.create(context)
        .addNextIntent(getHomeIntent())
        .addNextIntent(
            junction.settings.home.apply {
                putExtra("OPEN_RALVIVEL_PLUS", true)
            }
        )


    companion object {
        private const val RALVIVEL_PLUS_NOT_ENABLED: String = "Ralvivel Plus not enabled, redirect to home"
        private const val DEEP_LINK_NOT_MANAGED = "Ralvivel Plus Deeplink not managed"
        private const val RALVIVEL_PLUS_HOME = "Open Ralvivel Plus"
    }
}
