/*
 * Checks that a user whose first required action is "support" is routed from the main entry to
 * SuspendedActivity and can reach the contact form from it. The device and the paused
 * choreographer are set up for each test instance before any activity opens. The back end is
 * started once for the class.
 */
package com.ralvivel.consumer.login.presentation.suspended

import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Device
import com.ralvivel.host.Screen
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * An account that support has suspended (the profile's first required action is "support"): the home gives way to the suspended screen,
 * whose contact form opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class SuspendedTest {
    private val session = SignedInUser()
    /**
     * screenState gives the texts of the top activity, or an empty string when none is open.
     */
    private val device = Device(session.app).also { d -> d.screenState = { d.top?.let { Screen(it).texts() }.orEmpty() } }

    init {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    @After
    fun close() = session.close()

    @Test
    fun aSuspendedAccountSeesTheSuspendedScreenInsteadOfTheHomeAndItsContactForm() {
        // The action is inserted at index 0 because the routing looks at the first required
        // action.
        session.user.requiredActions.add(0, "support")
        device.open(Junction(session.app).main.root)

        // Opening the main root must land directly on SuspendedActivity, with no settle in
        // between.
        assertEquals(SuspendedActivity::class.java, device.top!!.javaClass)
        val texts = Screen(device.top!!).texts()
        assertTrue(texts, listOf("Error account disabled", "Generic contact us").all { it in texts })

        // Tapping the contact entry must return null. The next settle lets the new activity come
        // to the top.
        Screen(device.top!!).run { assertEquals(null, tap(find("Generic contact us")!!)) }
        device.settle()
        assertEquals(ContactUsActivity::class.java, device.top!!.javaClass)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
