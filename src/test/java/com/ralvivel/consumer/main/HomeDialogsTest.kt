package com.ralvivel.consumer.main

import com.ralvivel.consumer.main.presentation.root.RootActivity
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.host.BackEnd
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The home's dialogs, each raised by what the server answers. */
@RunWith(RobolectricTestRunner::class)
class HomeDialogsTest {
    private val signedIn = SignedInUser()

    @After
    fun close() = signedIn.close()

    @Test
    fun aNewerReleaseIsOffered() {
        val store = signedIn.store
        store.latestVersion = "4.27.0"
        try {
            ShadowChoreographer.setPaused(true)
            val root = Robolectric.buildActivity(RootActivity::class.java).setup()
            signedIn.until("the update dialog") { root.get().supportFragmentManager.findFragmentByTag("UPDATE") != null }
            root.pause().stop().destroy()
        } finally {
            store.latestVersion = "4.26.0"
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
