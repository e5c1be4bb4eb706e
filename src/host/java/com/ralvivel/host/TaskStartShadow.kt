package com.ralvivel.host

import android.app.Activity
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation

/**
 * The device's start of a task's activities (TaskStackBuilder.startActivities, as the link handlers
 * open their screens), which Robolectric's instrumentation does not record: they start as
 * Activity.startActivities starts them, so that the [Device] opens them in their order.
 */
@Implements(Instrumentation::class)
class TaskStartShadow : ShadowInstrumentation() {
    @Implementation
    protected fun execStartActivitiesAsUser(who: Context, contextThread: IBinder?, token: IBinder?, target: Activity?,
        intents: Array<Intent>, options: Bundle?, userId: Int): Int {
        execStartActivities(who, contextThread, token, target, intents, options)
        return 0
    }
}
