/*
 * Drives the contact picker activity against a signed-in session. A contact row is written
 * straight to the contacts database, and the picker is opened through the app's routing intent
 * with the next button enabled. Taps go through Screen's lookup of on-screen text. The test checks
 * that next is absent, taps the contact, waits for next, taps it, and then reads the finished
 * activity's result.
 */
package com.ralvivel.consumer.contacts

import android.Manifest
import android.app.Activity
import com.ralvivel.consumer.contacts.selection.ContactSelectionActivity
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.ContactSelectionConfig
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Screen
import java.io.Serializable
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

/** The contact picker with its next button: next shows only once a contact is chosen, and returns it. */
@RunWith(RobolectricTestRunner::class)
class ContactPickerNextTest {
    private val session = SignedInUser()

    @After
    fun close() = session.close()

    /**
     * Fails with the missing text in its message when nothing on screen shows it. A tap that
     * returns anything but null fails the assertion.
     */
    private fun Activity.tap(text: String) = assertNull(Screen(this).let { it.tap(it.find(text) ?: error("no '$text' on screen")) })

    @Test
    fun nextShowsOnlyOnceAContactIsChosenAndReturnsIt() {
        shadowOf(session.app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // the contacts that the last refresh stored, as the picker's callers find them
        runBlocking { session.app.appComponent.contactsDatabase().contactsDao().insert(Contact(contactId = "2", phone = "+393471112233", localName = "Giulia Verdi", isMobile = true, hidden = false)) }
        val intent = Junction(session.app).contacts.selection
            .putExtra("CONTACT_SELECTION_CONFIG", ContactSelectionConfig(refreshOnStart = false, showNextButton = true) as Serializable)
        val picker = Robolectric.buildActivity(ContactSelectionActivity::class.java, intent).setup().get()
        val next = picker.getString(R.string.generic_next)
        session.until("the contacts") { Screen(picker).find("Giulia Verdi") != null }
        // This runs only after the contact is listed, so the absence of next is not just an
        // unloaded screen.
        assertNull(Screen(picker).find(next))

        picker.tap("Giulia Verdi")
        session.until("next") { Screen(picker).find(next) != null }
        picker.tap(next)
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The chosen contact comes back serialized under CONTACT in the result intent.
        assertEquals("Giulia Verdi", (shadowOf(picker).resultIntent.getSerializableExtra("CONTACT") as Contact).localName)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
