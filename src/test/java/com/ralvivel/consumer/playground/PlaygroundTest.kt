/*
 * Opens the playground screen on a simulated device and walks every page that its view model
 * lists. For each page it taps the menu entry bearing the page's title, lets the device settle,
 * and checks that the toolbar shows that title. It then presses back and checks that the toolbar
 * reads "Playground" again. The device's screen state is the list of texts on whichever activity
 * is on top. The back end is started once, before any test in the class runs.
 */
package com.ralvivel.consumer.playground

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Device
import com.ralvivel.host.Screen
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The playground that the developer settings open: each page of its menu opens under its title, and back leads to the menu again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class PlaygroundTest {
    @Test
    fun eachPageOfTheMenuOpensAndBackReturnsToTheMenu() {
        // With the choreographer paused, frames no longer come at once: each one waits 16 ms on
        // the looper clock.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val app = RuntimeEnvironment.getApplication()
        // The screen state is read from whichever activity is on top at that moment, and is empty
        // while no activity is.
        val device = Device(app).also { d -> d.screenState = { d.top?.let { Screen(it).texts() }.orEmpty() } }
        device.open(Intent(app, PlaygroundActivity::class.java))
        // The provider gives back the instance that the activity's store already holds, so pages
        // and toolbarTitle here are the activity's own.
        val playground = ViewModelProvider(device.top as PlaygroundActivity)[PlaygroundViewModel::class.java]
        playground.pages.values.forEach { page ->
            Screen(device.top!!).run { assertNull(page.title, tap(find(page.title) ?: error("no '${page.title}' in ${texts()}"))) }
            // The toolbar title is only checked once the tap's work has been let run.
            device.settle()
            assertEquals(page.title, playground.toolbarTitle.value)
            // the tooltips' popups take no key: back reaches the page under them
            Screen(device.top!!).back()
            device.settle()
            // "Playground" is the title that the menu itself shows, so each page must leave it as
            // it found it.
            assertEquals("Playground", playground.toolbarTitle.value)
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
