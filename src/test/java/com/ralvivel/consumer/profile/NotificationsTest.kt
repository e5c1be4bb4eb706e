/*
 * Checks the notifications feed as reached through its link. The link is resolved by LinkActivity
 * with a Junction and handed to ProfileLinkHandlerActivity. The handler's handle builds a task
 * stack, whose top intent must be the notifications screen, which is then built and set up.
 * Tapping the row that manages notifications should start the promotional notifications settings.
 * While SessionVariables says the last choice is still being saved, the same tap should show a
 * wait message and start nothing.
 */
package com.ralvivel.consumer.profile

import android.net.Uri
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.linking.LinkActivity
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.profile.notifications.NotificationsActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.consumer.settings.notifications.PromotionalNotificationsActivity
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Screen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notifications feed from its link, and its row to the notification settings. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * The signed-in session is closed after each test.
     */
    private val session = SignedInUser()

    @After
    fun close() = session.close()

    /** The feed as the link's handler opens it, over the home. */
    private fun feed(): NotificationsActivity {
        // The link must be recognised: !! fails on a null result.
        val link = LinkActivity.handle(Uri.parse("wallet://open/profile/notifications"), Junction(session.app))!!
        // The handler is only created, not set up, since its handle is called directly below.
        val handler = Robolectric.buildActivity(ProfileLinkHandlerActivity::class.java, link).create().get()
        // The handler gets the blocking scope to run in, and must return a task stack.
        val stack = runBlocking { handler.handle(link, handler, this) }.taskStackBuilder!!
        // The last intent is the top of the stack, the one that shows, with the home below it.
        val intent = stack.editIntentAt(stack.intentCount - 1)
        assertEquals(NotificationsActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(NotificationsActivity::class.java, intent).setup().get()
    }

    private fun tapManage(activity: NotificationsActivity) {
        val screen = Screen(activity)
        // The row must be on screen, and the test expects tap to return null.
        assertNull(screen.tap(screen.find(activity.getString(R.string.notifications_center_manage_notifications_title))!!))
    }

    /** The screens started since the last look (the handler's own stack among them: it starts the screens that it stacks). */
    private fun started(activity: NotificationsActivity): List<String?> =
        generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()

    @Test
    fun theLinkOpensTheFeedWhoseRowOpensTheNotificationSettings() {
        val activity = feed()
        tapManage(activity)
        assertTrue(PromotionalNotificationsActivity::class.java.name in started(activity))
    }

    @Test
    fun whileTheLastChoiceIsBeingSavedTheRowAsksToWait() {
        val activity = feed()
        // False marks a save as still pending.
        SessionVariables.instance.isNotificationUpdated = false
        try {
            tapManage(activity)
            val wait = activity.getString(R.string.settings_notifications_wait_update_message)
            session.until("the request to wait") { Screen(activity).texts().contains(wait) }
            // Nothing may open the settings while the save is pending.
            assertTrue(PromotionalNotificationsActivity::class.java.name !in started(activity))
        } finally {
            // SessionVariables.instance lives for the whole process, so the flag is restored even
            // when an assertion fails.
            SessionVariables.instance.isNotificationUpdated = true
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            // Runs once for the whole class, before its first test.
            BackEnd.start()
        }
    }
}
