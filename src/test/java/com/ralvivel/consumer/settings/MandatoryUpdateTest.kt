/*
 * Checks that the handshake screen sends the user on to VersionUpdateMandatoryActivity when the
 * server's last valid version is raised. It also checks that the update screen's button opens only
 * the store page for the app's own package. The server's version floor is changed for the test and
 * put back after it.
 */
package com.ralvivel.consumer.settings

import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.ralvivel.consumer.login.presentation.dh.DhActivity
import com.ralvivel.consumer.login.presentation.dh.DhScreens
import com.ralvivel.customer.setting.VersionUpdateMandatoryActivity
import com.ralvivel.host.BackEnd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An app older than the server's last valid version opens the mandatory-update screen and goes no further. */
@RunWith(RobolectricTestRunner::class)
class MandatoryUpdateTest {
    private val screens = DhScreens()
    /**
     * Read when the instance is built, before the test changes it, so close() can restore it for
     * later tests.
     */
    private val lastValid = screens.server.store.lastValidVersion

    @After
    fun close() {
        screens.server.store.lastValidVersion = lastValid
        screens.close()
    }

    @Test
    fun anObsoleteVersionOpensTheMandatoryUpdateScreen() {
        // Raises the server's last valid version so that the handshake's version check fails.
        screens.server.store.lastValidVersion = "99.0.0"
        val handshake = Robolectric.buildActivity(DhActivity::class.java).setup().get()
        // Waits until the handshake starts another activity, then takes that intent off the queue.
        screens.until("the version checked") { shadowOf(handshake).peekNextStartedActivity() != null }
        val next = shadowOf(handshake).nextStartedActivity
        assertEquals(VersionUpdateMandatoryActivity::class.java.name, next.component?.className)

        // The intent the handshake started is reused to build the update screen.
        val update = Robolectric.buildActivity(VersionUpdateMandatoryActivity::class.java, next).setup().get()
        // the button's inner MaterialButton takes the taps
        val button = update.findViewById<ViewGroup>(com.ralvivel.customer.R.id.generic_update_app)
        // Returns the view followed by all its descendants, depth first, so the MaterialButton is
        // found however deep it is nested.
        fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())
        button.all().first { it is MaterialButton }.performClick()
        // Drains every activity the tap started. The assertion then expects exactly one intent
        // with data: the market details URI for the app's package.
        val started = generateSequence { shadowOf(update).nextStartedActivity }.toList()
        assertEquals(listOf("market://details?id=${update.packageName}"), started.mapNotNull { it.data?.toString() })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
