package com.ralvivel.consumer.profile

import com.ralvivel.consumer.linking.routing.ProfileRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The profile router builds the profile tab and hands profile links to their handler, as it finds them by name. */
@RunWith(RobolectricTestRunner::class)
class ProfileRouteTest {

    @Test
    fun theRouterBuildsTheTabAndOpensTheLinkHandler() {
        val context = RuntimeEnvironment.getApplication()
        val router = ProfileRouter(context)

        assertTrue(router.home is ProfileFragment)
        val handler = context.packageManager.resolveActivity(router.deeplink, 0)
        assertEquals(ProfileLinkHandlerActivity::class.java.name, handler?.activityInfo?.name)
    }
}
