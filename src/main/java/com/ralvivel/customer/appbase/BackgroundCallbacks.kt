/*
 * Counts started activities to tell when the whole app goes to background and comes back. When the
 * last activity stops, it stores the time in preferences and posts delayed checks: after 2 s it
 * reports background, and after the auto-lock delay it resets the SCA counter and calls
 * onAppShouldAutoLock. A delayed check acts only if the stored time still equals the one it
 * captured and no activity has started, so a later stop or clearPinRequirement voids it. On
 * return, the stored time decides shouldRequirePinAfterBackground, which stays true until
 * clearPinRequirement.
 */
package com.ralvivel.customer.appbase

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.ralvivel.base.BaseActivity
import com.ralvivel.customer.newpayment.SCACounter
import com.ralvivel.shared.preferences.api.PreferencesDataSource

import timber.log.Timber

open class BackgroundCallbacks(
    private val scaCounter: SCACounter,
    private val preferences: PreferencesDataSource
) : Application.ActivityLifecycleCallbacks {

    /**
     * Starts minus stops; zero means no activity of the app is visible.
     */
    private var started = 0

    /**
     * While true, the foreground check does not recompute it; only clearPinRequirement resets it.
     */
    var shouldRequirePinAfterBackground = false
        private set

    fun clearPinRequirement() {
        shouldRequirePinAfterBackground = false
        // Zero makes the next foreground check skip the timing test and makes pending delayed
        // checks fail their time comparison.
        preferences.lastBackgroundTime = 0L

    }

    private fun checkPinRequirementOnForeground() {
        if (!shouldRequirePinAfterBackground) {
            val lastBackgroundTime = preferences.lastBackgroundTime
            if (lastBackgroundTime != 0L) {
                val timeSpentInBackground = (System.currentTimeMillis() - lastBackgroundTime)
                if (timeSpentInBackground < 0L) {
                    // a negative time spent in background (clock moved back) always requires the PIN
                    shouldRequirePinAfterBackground = true
                } else {
                    // Holds milliseconds despite its name: 30 s gives 30000, so 45000 ms in
                    // background requires the PIN and 10000 ms does not. With 0 seconds, only
                    // showAlwaysCheckPin can require it.
                    val autolockSeconds = preferences.autoLockSeconds * 1000L
                    if (preferences.showAlwaysCheckPin || 1L <= autolockSeconds && autolockSeconds <= timeSpentInBackground) {
                        shouldRequirePinAfterBackground = true
                    }
                }
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        started++
        if (!App.isForeground()) {
            Timber.d("App in foreground")
            // Runs before onAppInForeground so the hook sees the updated PIN flag.
            checkPinRequirementOnForeground()
            onAppInForeground(activity)
        }
        Timber.v("bg-stats: $started")
    }

    override fun onActivityStopped(activity: Activity) {
        started--
        Timber.v("bg-stats: $started")
        // An activity waiting for a result does not count as the app leaving, so nothing is
        // recorded or scheduled.
        val isWaitingForResult = activity.let { it is BaseActivity && it.awaitResult }
        if (started == 0 && !isWaitingForResult) {
            val check = System.currentTimeMillis()
            preferences.lastBackgroundTime = check
            // Delay so that moving to another activity of the app isn't reported as going to background
            Handler(Looper.getMainLooper()).postDelayed({
                Timber.v("bg-stats: $started | check: $check == ${preferences.lastBackgroundTime} && $started == 0")
                // A newer stop overwrites the time and a restart raises started, either of which
                // cancels this report.
                if (check == preferences.lastBackgroundTime && started == 0) {
                    Timber.d("App in background")
                    onAppInBackground(activity)
                }
            }, 2000)
            // Values below 2 become 2, so 0 locks after 2 s; values above 60 schedule no
            // auto-lock.
            val autolockSeconds = preferences.autoLockSeconds.coerceAtLeast(2)
            if (autolockSeconds <= 60) {
                Timber.v("bg-stats: $started | start: $check")
                Handler(Looper.getMainLooper()).postDelayed({
                    Timber.v("bg-stats: $started | check: $check == ${preferences.lastBackgroundTime} && $started == 0")
                    if (check == preferences.lastBackgroundTime && started == 0) {
                        Timber.v("bg-stats: $started | autolock after $autolockSeconds seconds")
                        Timber.d("App in background for $autolockSeconds seconds (and should lock)")
                        // Resets the SCA counter before the lock hook runs.
                        scaCounter.resetValues()
                        onAppShouldAutoLock(activity)
                    }
                }, autolockSeconds * 1000L)
            } else {
                Timber.v("bg-stats: autolock disabled")
                Timber.d("App in background")
            }
        }
    }

    /**
     * The three hooks do nothing by default; subclasses override the ones they need.
     */
    open fun onAppShouldAutoLock(activity: Activity) {

    }

    open fun onAppInForeground(activity: Activity) {

    }

    open fun onAppInBackground(activity: Activity) {
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

}
