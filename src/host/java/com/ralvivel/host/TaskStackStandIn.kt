package com.ralvivel.host

import android.app.Activity
import android.app.ActivityManager
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation

/**
 * Stand-in for the device's start of a task stack (TaskStackBuilder.startActivities, which reaches
 * Instrumentation.execStartActivitiesAsUser), which Robolectric's Instrumentation leaves unrecorded:
 * each activity of the stack is started in its order, as a single start is, so that a link's
 * handler opens the screens that it stacks. robolectric.properties names it.
 */
@Implements(Instrumentation::class)
class TaskStackStandIn : ShadowInstrumentation() {
    @Implementation
    protected fun execStartActivitiesAsUser(
        who: Context, contextThread: IBinder?, token: IBinder?, target: Activity?, intents: Array<Intent>, options: Bundle?, userId: Int,
    ): Int {
        intents.forEach { execStartActivity(who, contextThread, token, target, it, -1, options) }
        return ActivityManager.START_SUCCESS
    }
}
