package com.ralvivel.host

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Stand-in for the device's hand-over of an activity's result, which a device takes when the
 * activity finishes: a result set after finish() is not delivered, where Robolectric's activity
 * keeps the last one set until it is destroyed. And for the back key's last step, in which a device
 * asks the activity to finish itself (finishAfterTransition, so through its own finish()), where
 * Robolectric's marks it finished past an overriding finish(). And for the first frame of a
 * recreated activity's window, which attaches it, as it is made visible, before it takes the focus:
 * where frames come with the clock (the start's), Robolectric's recreate gives the new window the
 * focus on a clock that stands still, before any frame has attached it (the host's own starts give
 * that frame once the window is sized). robolectric.properties names it.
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

    @Implementation
    override fun recreate() {
        recreating = true
        super.recreate()
    }

    @Implementation
    protected fun makeVisible() {
        reflector(DirectActivity::class.java, realActivity).makeVisible()
        if (recreating && ShadowChoreographer.isPaused()) shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
        recreating = false
    }

    private companion object {
        /** Set from an activity's recreate() until the new activity's window is made visible. */
        var recreating = false
    }

    @ForType(value = Activity::class, direct = true)
    private interface DirectActivity {
        fun makeVisible()
    }
}
