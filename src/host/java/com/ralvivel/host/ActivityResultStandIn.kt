package com.ralvivel.host

import android.app.Activity
import android.content.Intent
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity

/**
 * Stand-in for the device's hand-over of an activity's result, which a device takes when the
 * activity finishes: a result set after finish() is not delivered, where Robolectric's activity
 * keeps the last one set until it is destroyed. And for the back key's last step, in which a device
 * asks the activity to finish itself (finishAfterTransition, so through its own finish()), where
 * Robolectric's marks it finished past an overriding finish(). robolectric.properties names it.
 */
@Implements(Activity::class)
class ActivityResultStandIn : ShadowActivity() {
    @Implementation
    override fun setResult(resultCode: Int) {
        if (!isFinishing) super.setResult(resultCode)
    }

    @Implementation
    override fun setResult(resultCode: Int, data: Intent?) {
        if (!isFinishing) super.setResult(resultCode, data)
    }

    @Implementation
    override fun onBackPressed() = realActivity.finishAfterTransition()
}
