/*
 * Checks the contact picker's search and list pieces without an activity. Two tests insert
 * contacts into the app's contacts database and build the picker's view model from a saved config.
 * They collect every state it emits on the main dispatcher and drive the main looper until the
 * wanted state appears. The search is sent only after a ContactsReadyState, and the last
 * ContactsSearchReadyState is the one checked. Another test feeds the picker's adapter a satistag
 * state and records the row events it raises.
 */
package com.ralvivel.consumer.contacts

import android.Manifest
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.ralvivel.consumer.contacts.selection.ContactSelectionAction
import com.ralvivel.consumer.contacts.selection.ContactSelectionAdapter
import com.ralvivel.consumer.contacts.selection.ContactSelectionState
import com.ralvivel.consumer.contacts.selection.ContactSelectionViewModel
import com.ralvivel.consumer.contacts.selection.satistag.SatistagContactSearchUiState
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.ContactSelectionConfig
import com.ralvivel.consumer.models.contacts.ListType
import com.ralvivel.customer.appbase.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The contact picker: a search lists the stored contacts whose name matches, accents aside. */
@RunWith(RobolectricTestRunner::class)
class ContactSearchTest {

    @Test
    fun aSearchListsOnlyTheContactsWhoseNameMatches() {
        val app = RuntimeEnvironment.getApplication() as App
        // On a device, work-runtime's startup provider initializes WorkManager before the app runs
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val contacts = app.appComponent.contactsDatabase().contactsDao()
        runBlocking {
            contacts.insert(Contact(contactId = "1", phone = "+393331112222", localName = "Nicolò Rossi", isMobile = true, hidden = false))
            contacts.insert(Contact(contactId = "2", phone = "+393334445555", localName = "Luca Bianchi", isMobile = true, hidden = false))
        }
        val config = ContactSelectionConfig(refreshOnStart = false)
        // The second argument is an empty lambda, so whatever the view model passes to it is
        // ignored. The config goes under CONTACT_SELECTION_CONFIG, as the screen would receive it.
        val viewModel = ContactSelectionViewModel(app.appComponent, {}, SavedStateHandle(mapOf("CONTACT_SELECTION_CONFIG" to config)))

        // every state is kept: a later one (the favourites list) may follow the search's
        val states = mutableListOf<ContactSelectionState>()
        // Main.immediate runs the collector on the main looper that runUntil idles. The scope is
        // not tied to the test, so it is cancelled by hand once the search state is in.
        val collector = CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.state.collect { states += it } }
        // Polls for up to 5 seconds of wall time, idling the main looper and sleeping 10 ms
        // between checks. On timeout it returns without failing, so a missing state shows up later
        // when last() on the filtered list throws.
        fun runUntil(condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 5_000
            while (!condition() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
        // the user types once the screen shows its list, as the screen opens with it
        runUntil { states.any { it is ContactSelectionState.ContactsReadyState } }
        viewModel.onUser(ContactSelectionAction.ContactSearch("Nicolò"))
        runUntil { states.any { it is ContactSelectionState.ContactsSearchReadyState } }
        collector.cancel()

        val result = states.filterIsInstance<ContactSelectionState.ContactsSearchReadyState>().last()
        // The query is kept lowercased and without the accent: "Nicolò" becomes "nicolo". The
        // listed name keeps its accent and still matches.
        assertEquals("nicolo", result.query)
        assertEquals(listOf("Nicolò Rossi"), result.contacts.map { it.localName })
    }

    @Test
    fun aSearchAmongWhatsappContactsListsTheOnesWhoseNameMatches() {
        val app = RuntimeEnvironment.getApplication() as App
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val contacts = app.appComponent.contactsDatabase().contactsDao()
        runBlocking {
            contacts.insert(Contact(contactId = "w1", phone = "+393336667777", localName = "Marta Verdi", accountTypes = "com.whatsapp", isMobile = true, hidden = false))
            contacts.insert(Contact(contactId = "w2", phone = "+393338889999", localName = "Marta Neri", isMobile = true, hidden = false))
        }
        // Both contacts match "Marta", but only one has accountTypes "com.whatsapp".
        val config = ContactSelectionConfig(listType = ListType.USERS_WHATSAPP, refreshOnStart = false)
        val viewModel = ContactSelectionViewModel(app.appComponent, {}, SavedStateHandle(mapOf("CONTACT_SELECTION_CONFIG" to config)))

        val states = mutableListOf<ContactSelectionState>()
        val collector = CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.state.collect { states += it } }
        fun runUntil(condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 5_000
            while (!condition() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
        runUntil { states.any { it is ContactSelectionState.ContactsReadyState } }
        viewModel.onUser(ContactSelectionAction.ContactSearch("Marta"))
        runUntil { states.any { it is ContactSelectionState.ContactsSearchReadyState } }
        collector.cancel()

        // the name matches though the phone doesn't; only the WhatsApp contact is listed
        val result = states.filterIsInstance<ContactSelectionState.ContactsSearchReadyState>().last()
        assertEquals(listOf("Marta Verdi"), result.contacts.map { it.localName })
    }

    @Test
    fun aPercentOfAWholeBaseIsExact() {
        // 29 percent of a base of 100 must give exactly 29.
        assertEquals(29, 29.percentOf(100))
    }

    /** A satistag that the search finds adds its row after the contacts; a search without one takes it away. */
    @Test
    fun theSatistagRowIsAddedAfterTheContactsAndTakenAway() {
        // The four boolean flags are all false and every callback does nothing. Only the submitted
        // list and the satistag state are exercised.
        val adapter = ContactSelectionAdapter(false, false, false, false, onClickContact = { _, _ -> }, onClickFavourite = {}, onSatistagClick = {}, onRequestPermission = {})
        // One contact fills position 0, so a row after the contacts lands at position 1.
        adapter.submitList(listOf(Contact(contactId = "1", phone = "+393331112222", localName = "Nicolò Rossi", isMobile = true, hidden = false)))
        val rows = mutableListOf<String>()
        // Records each insert, removal and change with its start position. Any change event would
        // also enter the list and break the assertion.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { rows += "inserted $positionStart" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { rows += "removed $positionStart" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { rows += "changed $positionStart" }
        })
        // A state naming a found satistag adds the row, and the following empty state takes it
        // away. So exactly one insert and then one removal, both at position 1, are expected.
        adapter.satistagState = SatistagContactSearchUiState(satistagFound = "nicolo")
        adapter.satistagState = SatistagContactSearchUiState()
        assertEquals(listOf("inserted 1", "removed 1"), rows)
    }
}
