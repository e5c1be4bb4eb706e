package com.ralvivel.consumer.playground

import android.os.Looper
import androidx.activity.viewModels
import androidx.navigation.findNavController
import com.google.android.material.appbar.MaterialToolbar
import com.ralvivel.consumer.playground.model.PlaygroundPageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The design playground: a page opened from the menu titles the toolbar, and back walks to the menu, then out. */
@RunWith(RobolectricTestRunner::class)
class PlaygroundActivityTest {

    @Test
    fun aPageOpenedFromTheMenuTitlesTheToolbarAndBackReturnsToTheMenu() {
        val activity = Robolectric.buildActivity(PlaygroundActivity::class.java).setup().get()
        val toolbar = activity.findViewById<MaterialToolbar>(R.id.toolbar)!!
        val navController = activity.findNavController(R.id.nav_host_fragment)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.menuFragment, navController.currentDestination?.id)

        val buttons = activity.viewModels<PlaygroundViewModel>().value.pages.getValue(PlaygroundPageType.BUTTONS)
        navController.navigate(buttons.destId)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.buttonsFragment, navController.currentDestination?.id)
        assertEquals("Buttons", toolbar.title)

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.menuFragment, navController.currentDestination?.id)
        assertEquals("Playground", toolbar.title)

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
