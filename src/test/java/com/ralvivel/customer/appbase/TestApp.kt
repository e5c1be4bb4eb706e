package com.ralvivel.customer.appbase

import com.braze.Braze

/**
 * The app as the tests run it (Robolectric takes "Test" + the manifest's application name): Braze disabled.
 * Braze's threads outlive each test's app in the JVM and save their preferences while Robolectric resets
 * QueuedWork between tests; a save caught between the reset's two steps leaves a finisher that every later
 * apply() waits for, and the run hangs. No test reads what Braze does, and it has no server here.
 */
class TestApp : App() {
    override fun onCreate() {
        Braze.disableSdk(this)
        super.onCreate()
    }
}
