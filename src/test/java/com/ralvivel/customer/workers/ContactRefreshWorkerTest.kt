/*
 * Runs ContactRefreshWorker directly, outside WorkManager, then checks what it stores in the app's
 * contacts database and what it reports. Each worker gets hand-built WorkerParameters whose
 * executors run tasks on the calling thread, so doWork finishes within the call. Some tests use
 * only the Robolectric application. Others sign in a SignedInUser, install the PhoneBook entries
 * and grant READ_CONTACTS, closing the session at the end. The last test instead registers a
 * contacts provider whose every query throws.
 */
package com.ralvivel.customer.workers

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.lifecycle.SavedStateHandle
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.ralvivel.consumer.contacts.details.ContactBottomSheetAction
import com.ralvivel.consumer.contacts.details.ContactBottomSheetViewModel
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.ContactPreference
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.customer.appbase.App
import com.ralvivel.host.BackEnd
import com.ralvivel.host.PhoneBook
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver

/**
 * The contacts refresh, on the contacts database that App's graph opens: it keeps the favourites,
 * and the stand-in server matches the phone book's numbers to its users.
 */
@RunWith(RobolectricTestRunner::class)
class ContactRefreshWorkerTest {

    @Test
    fun theFirstRefreshClearsTheRecentsAndKeepsTheFavourites() = runBlocking {
        // The preferences go straight into the DAO: anna is a favourite with a P2P time, luca only
        // has a P2P time.
        val app = RuntimeEnvironment.getApplication() as App
        val preferences = app.appComponent.contactsDatabase().preferencesDao()
        preferences.insert(ContactPreference("anna", favorite = true, favoriteTimestamp = 5L, lastP2P = 100L))
        preferences.insert(ContactPreference("luca", favorite = false, lastP2P = 200L))

        // No permission is granted and no PhoneBook is installed here, yet the run is expected to
        // succeed.
        val result = ContactRefreshWorker(app, parameters()).doWork()

        assertTrue(result is ListenableWorker.Result.Success)
        // After the refresh nothing counts as recent, luca included, while anna's favourite flag
        // survives.
        assertEquals(emptyList<ContactPreference>(), preferences.getRecent())
        assertEquals(listOf("anna"), preferences.getFavorite().map { it.contactId })
    }

    @Test
    fun thePhoneBooksNumbersAreMatchedToUsersAndOneBecomesAFavourite() {
        val session = SignedInUser()
        val app = session.app
        PhoneBook.install()
        // The permission is granted on the shadow application, so the phone book query is allowed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val contacts = app.appComponent.contactsDatabase().contactsDao()

        assertTrue(runBlocking { ContactRefreshWorker(app, parameters()).doWork() } is ListenableWorker.Result.Success)
        val stored = runBlocking { contacts.getContacts() }
        // Both numbers belong to users in the session's store, so their contacts should carry
        // those users' ids.
        val luca = session.store.userByPhone("+393339876543")!!
        val giulia = session.store.userByPhone("+393471112233")!!
        // a number with no account stays a plain contact
        assertEquals(mapOf("Luca Bianchi" to luca.id, "Giulia Verdi" to giulia.id, "Anna Neri" to null), stored.associate { it.localName to it.ralvivelId })

        // the contact's sheet makes Luca a favourite
        val sheet = ContactBottomSheetViewModel(app.appComponent, session.screens::fail, SavedStateHandle(mapOf("CONTACT" to stored.single { it.ralvivelId == luca.id })))
        // The view model takes its contact from SavedStateHandle under CONTACT, here Luca's stored
        // row, and sends failures to session.screens::fail. SetupContactInfo is sent before
        // HandleFavorite.
        sheet.onUser(ContactBottomSheetAction.SetupContactInfo)
        sheet.onUser(ContactBottomSheetAction.HandleFavorite)
        val preferences = app.appComponent.contactsDatabase().preferencesDao()
        // The favourite is written after onUser returns, so the test waits until one appears
        // before comparing ids.
        session.until("the favourite") { runBlocking { preferences.getFavorite() }.isNotEmpty() }
        assertEquals(listOf(stored.single { it.ralvivelId == luca.id }.contactId), runBlocking { preferences.getFavorite() }.map { it.contactId })
        session.close()
    }

    @Test
    fun theRefreshReportsContactsThatLeftJoinedOrWereRenamed() {
        val session = SignedInUser()
        val app = session.app
        PhoneBook.install()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // A copy of the installed entries lets the finally block restore the shared PhoneBook
        // whatever the assertions do.
        val phoneBook = PhoneBook.entries.toList()
        // Each call runs a fresh worker and reads its HAS_CHANGES output, false when the key is
        // absent.
        val changes = { runBlocking { ContactRefreshWorker(app, parameters()).doWork() }.outputData.getBoolean(ContactRefreshWorker.HAS_CHANGES, false) }
        try {
            // The first run, against a database with no stored contacts, must report changes.
            assertTrue(changes())
            // Anna and Giulia, listed before Luca, leave the phone book, Luca gets a second surname and Marco comes in
            PhoneBook.entries.clear()
            PhoneBook.entries += phoneBook.first().copy(familyName = "Bianchi Rossi")
            PhoneBook.entries += PhoneBook.Entry(4, "Marco", "Blu", "+39 320 555 0199")
            // The second run sees removals, a renamed contact and an addition at once, and must
            // still report changes.
            assertTrue(changes())
        } finally {
            PhoneBook.entries.clear()
            PhoneBook.entries += phoneBook
            session.close()
        }
    }

    @Test
    fun aPhoneBookThatCannotBeReadFailsTheMigrationRunAndKeepsItsContacts() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as App
        val contacts = app.appComponent.contactsDatabase().contactsDao()
        // A stored contact with a favourite preference, to show that a failed run keeps it.
        contacts.insert(Contact(contactId = "1", phone = "+393339876543"))
        app.appComponent.contactsDatabase().preferencesDao().insert(ContactPreference("1", favorite = true))
        // the contacts permission is not granted, so the phone's contacts provider refuses the query
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            // Every query throws SecurityException, as the platform refuses a read without the
            // permission. The other members answer with nothing.
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
                throw SecurityException("Permission Denial: reading contacts requires android.permission.READ_CONTACTS")
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
        })

        // The exception must come back as Result.Failure, not escape doWork, and the stored
        // contact must remain.
        val result = ContactRefreshWorker(app, parameters()).doWork()

        assertTrue(result is ListenableWorker.Result.Failure)
        assertEquals(listOf("1"), contacts.getContacts().map { it.contactId })
    }

    /**
     * Builds the parameters by hand. The direct executor runs each task on the calling thread and
     * serves as the background and task executor, and Dispatchers.Unconfined keeps coroutine work
     * on the same thread.
     */
    private fun parameters(): WorkerParameters {
        val direct = Executor { it.run() }
        val done = { SettableFuture.create<Void>().apply { set(null) } }
        return WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            direct, Dispatchers.Unconfined, WorkManagerTaskExecutor(direct),
            object : WorkerFactory() {
                // The factory makes no workers: each test constructs ContactRefreshWorker itself.
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
            },
            { _, _, _ -> done() }, { _, _, _ -> done() }
        )
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            // Runs once before any test, so each SignedInUser is created with the back end
            // running.
            BackEnd.start()
        }
    }
}
