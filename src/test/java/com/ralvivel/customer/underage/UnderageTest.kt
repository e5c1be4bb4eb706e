/*
 * Drives a minor's account through real screens with the back end answering, then checks the
 * records on the user objects that each action changes. Each test has one signed-in guardian and
 * one minor in REGISTRATION whose verified guardianship names the guardian's phone. The helper tap
 * finds a text on the top activity, taps it and settles the device, and openTerms fetches the
 * pending terms before opening the signing screen. BackEnd.start runs once for the class, before
 * any instance and its SignedInUser exists, and close ends the session after each test.
 */
package com.ralvivel.customer.underage

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralvivel.consumer.main.presentation.root.RootActivity
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Device
import com.ralvivel.host.Screen
import com.ralvivel.server.Birth
import com.ralvivel.server.Guardianship
import java.io.Serializable
import java.time.Duration
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The guardian's side of a minor's account: the minor's terms shown on UnderageTCActivity, signed (the minor's account is enabled) or
 * rejected; and a minor come of age, who signs the terms as an adult.
 */
@RunWith(RobolectricTestRunner::class)
class UnderageTest {
    /**
     * Each test instance gets its own guardian, and the minor is keyed to it: the phone is +3932
     * plus the guardian number's last eight digits, so a number ending 12345678 gives
     * +393212345678.
     */
    private val guardian = SignedInUser()
    /**
     * The screen state is the texts of whatever activity is on top, or an empty list when none is.
     */
    private val device = Device(guardian.app).also { d -> d.screenState = { d.top?.let { Screen(it).texts() }.orEmpty() } }
    // a minor whose signup named this user as guardian
    private val minor = guardian.store.user("+3932${guardian.number.takeLast(8)}", "minor.${guardian.number}@example.com", "Marco", "Rossi", "97531").apply {
        // Born fifteen years before today, the minor is under age on any run date. The minor still
        // owes parent_info, and the guardian is given guardian_document_sign, which signing has to
        // clear.
        status = "REGISTRATION"
        birth = Birth(LocalDate.now().minusYears(15), "Milano", "IT", "M", "IT")
        requiredActions += "parent_info"
        guardianship = Guardianship(this, "Maria", "Rossi", guardian.user.phone).apply { status = "VERIFIED" }
        guardian.user.requiredActions += "guardian_document_sign"
    }

    init {
        // Pausing Robolectric's choreographer ties frame callbacks to the looper clock, advanced
        // in 16 ms frames.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    @After
    fun close() = guardian.close()

    private fun tap(text: String) {
        // The screen's tap must answer null. A text that is not found fails with every text on
        // screen, to show what was there instead.
        Screen(device.top!!).run { assertEquals(null, tap(find(text) ?: error("no '$text' in ${texts()}"))) }
        device.settle()
    }

    /** The minors' terms to sign, as the home's sheet hands them to UnderageTCActivity. */
    private fun openTerms(): Activity {
        // Null data becomes an empty list, so a missing answer fails on the name check below
        // rather than with a null error.
        val requests = guardian.await("the minors' terms") { guardian.app.appComponent.activeRepository().getTCDocumentsForGuardian() }.data.orEmpty()
        assertEquals(listOf("Marco Rossi"), requests.map { it.underageConsumer!!.getCompleteName() })
        // The list goes in as a Serializable ArrayList under REQUEST_LIST, and the activity that
        // opens must be UnderageTCActivity.
        device.open(Junction(guardian.app).underage.signTcForUnderage.putExtra("REQUEST_LIST", ArrayList(requests) as Serializable))
        return device.top!!.also { assertEquals(UnderageTCActivity::class.java, it.javaClass) }
    }

    @Test
    fun theGuardianSignsTheMinorsTermsAndTheMinorsAccountIsEnabled() {
        val terms = openTerms()
        assertTrue(Screen(terms).texts().contains("Generic accept"))
        tap("Generic accept")

        // Accepting finishes the screen with RESULT_OK, and the guardian's pending signing action
        // is gone.
        assertTrue(terms.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(terms).resultCode)
        assertEquals(listOf("GUARDIAN_ACCEPTED", "ENABLED", "ENABLE"), listOf(minor.guardianship!!.status, minor.guardianship!!.underageStatus, minor.status))
        assertFalse("guardian_document_sign" in guardian.user.requiredActions)
    }

    @Test
    fun aRejectedMinorIsRefusedAndAsksForAGuardianAgain() {
        openTerms()
        tap("Generic skip")
        // the alert's second choice (not now) is left unchecked: the minor is rejected
        tap("Generic confirm")

        // A rejection marks both guardianship fields REJECTED and leaves the minor in REGISTRATION
        // with parent_info still pending.
        assertEquals(listOf("REJECTED", "REJECTED", "REGISTRATION"), listOf(minor.guardianship!!.status, minor.guardianship!!.underageStatus, minor.status))
        assertTrue("parent_info" in minor.requiredActions)
    }

    /** The home's sheet asking the guardian to sign, when the system recreates the home under it. */
    @Test
    fun theSigningSheetThatTheSystemRecreatesClosesRatherThanCrashTheHome() {
        // Searches the fragment tree depth first: the GUARDIAN tag in this manager, then in each
        // fragment's child manager, because the sheet may be nested.
        fun FragmentManager.sheet(): Fragment? = findFragmentByTag("GUARDIAN") ?: fragments.firstNotNullOfOrNull { it.childFragmentManager.sheet() }
        val root = Robolectric.buildActivity(RootActivity::class.java).setup()
        // The sheet must be showing before the state is saved, so the saved bundle holds it.
        guardian.until("the sheet") { root.get().supportFragmentManager.sheet() != null }
        val state = Bundle()
        // Saving and then destroying mimics the system killing the home. The new RootActivity is
        // built from that bundle, and idling the main looper runs its pending fragment work before
        // the check.
        root.saveInstanceState(state).pause().stop().destroy()
        val again = Robolectric.buildActivity(RootActivity::class.java).setup(state)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(again.get().supportFragmentManager.sheet())
    }

    @Test
    fun aMinorComeOfAgeSignsTheTermsShownAsAPdfAndGoesHome() {
        // here the signed-in user is the minor who has turned 18
        guardian.user.requiredActions += "sign_adult_t_and_c"
        // The adult flow is opened only after the user is given sign_adult_t_and_c, which
        // accepting must clear.
        device.open(Junction(guardian.app).underage.adult)
        tap("Profile sign button")
        val terms = device.top!!.also { assertEquals(GeneralTCActivity::class.java, it.javaClass) }
        // The terms are written to T&C.pdf in the app's files directory, and its first four
        // characters must be the PDF header.
        assertEquals("%PDF", java.io.File(guardian.app.filesDir, "T&C.pdf").readText().take(4))
        tap("Generic accept")

        assertTrue(terms.isFinishing)
        assertFalse("sign_adult_t_and_c" in guardian.user.requiredActions)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            // Runs once before any instance, so every SignedInUser field is created with the back
            // end already up.
            BackEnd.start()
        }
    }
}
