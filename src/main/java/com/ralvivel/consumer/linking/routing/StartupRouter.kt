/*
 * Builds Intents for four login-area activities, each looked up by fully qualified name once at
 * construction. Every getter read returns a new Intent tied to context.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

/**
 * Unlike the other routers, context is a public property here, so callers can read it back.
 */
class StartupRouter(val context: Context) : Route() {

    private val _suspended = getActivityClassFor("com.ralvivel.consumer.login.presentation.suspended.SuspendedActivity")
    private val _welcome = getActivityClassFor("com.ralvivel.consumer.login.presentation.welcome.WelcomeActivity")
    private val _forgot = getActivityClassFor("com.ralvivel.consumer.login.presentation.forgotpin.ForgotPinActivity")
    private val _dh = getActivityClassFor("com.ralvivel.consumer.login.presentation.dh.DhActivity")

    val suspended get() = Intent(context, _suspended)
    val welcome get() = Intent(context, _welcome)
    val forgot get() = Intent(context, _forgot)
    val dh get() = Intent(context, _dh)
}
