package com.ralvivel.consumer.main

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.main.presentation.main.MainViewModel
import com.ralvivel.consumer.main.presentation.main.models.MainAction
import com.ralvivel.consumer.main.presentation.main.models.MainEvent
import com.ralvivel.consumer.main.presentation.root.RootActivity
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.host.BackEnd
import org.junit.After
import org.junit.Assert.assertEquals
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

    /** A user offered instalments, with none bought yet, is told on the home what they may spend in three. */
    @Test
    fun aUserOfferedInstalmentsIsToldWhatTheyMaySpend() {
        signedIn.user.bnpl = true
        val home = MainViewModel(signedIn.app.appComponent, signedIn.screens::fail, SavedStateHandle())
        val events = signedIn.collect(home.events)
        home.onUser(MainAction.Init)
        signedIn.until("the onboarding") { events.any { it is MainEvent.ShowBnplOnboarding } }
        assertEquals("€1,500", events.filterIsInstance<MainEvent.ShowBnplOnboarding>().single().maxSpend)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
