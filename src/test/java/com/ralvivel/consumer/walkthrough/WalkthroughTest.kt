package com.ralvivel.consumer.walkthrough

import com.ralvivel.consumer.budget.presentation.home.BudgetHomeActivity
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.consumer.walkthrough.ui.WalkthroughActivity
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
import org.robolectric.shadows.ShadowChoreographer

/** The budget's walkthrough, which its home opens on the first visit: paged by its button to the last page, whose button asks for the budget. */
@RunWith(RobolectricTestRunner::class)
class WalkthroughTest {
    private val session = SignedInUser()
    private val device = Device(session.app).also { d -> d.screenState = { d.top?.let { Screen(it).texts() }.orEmpty() } }

    init {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    @After
    fun close() = session.close()

    private fun tap(text: String) {
        Screen(device.top!!).run { assertEquals(null, tap(find(text) ?: error("no '$text' in ${texts()}"))) }
        device.settle()
    }

    @Test
    fun theBudgetWalkthroughPagesToItsLastButtonThenTheBudgetAsksForAnIban() {
        device.open(Junction(session.app).budget.home)
        assertEquals(WalkthroughActivity::class.java, device.top!!.javaClass)
        assertTrue(Screen(device.top!!).texts().contains("Topup tutorial step1 title"))
        tap("Generic next")
        tap("Generic next")
        assertTrue(Screen(device.top!!).texts().contains("Topup tutorial step3 title"))
        tap("Topup tutorial button set budget title")

        assertEquals(BudgetHomeActivity::class.java, device.top!!.javaClass)
        assertTrue(session.app.appComponent.preferencesDataSource().budgetTutorialShown)
        // the budget's first step: a user with no IBAN is asked for one
        assertTrue(Screen(device.top!!).texts().contains("Top up missing iban alert message"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
