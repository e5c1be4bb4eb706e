/*
 * Drives AccountsViewModel against the test back end, which starts once for the class. The test
 * seeds the signed-in user's store, builds the view model on the app's component and collects its
 * events. It then waits for the UI state to list items before asserting on the sections and on the
 * event a click produces. SignedInUser is closed after each test.
 */
package com.ralvivel.consumer.accounts

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.accounts.presentation.AccountsViewModel
import com.ralvivel.consumer.accounts.presentation.models.AccountsAction
import com.ralvivel.consumer.accounts.presentation.models.AccountsEvent
import com.ralvivel.consumer.accounts.presentation.models.AccountsSection
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.host.BackEnd
import com.ralvivel.server.GroupCollection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant

/** The accounts tab: the balance and the group collections that the server holds, each of which opens. */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    private val signedIn = SignedInUser()

    @After
    fun close() = signedIn.close()

    @Test
    fun theBalanceAndTheCollectionsStillOpenAreListedAndOneOpens() {
        val user = signedIn.user
        signedIn.store.groupCollections += GroupCollection("gita-al-lago", user, "Gita al lago", Instant.now()).apply { amount = 2_500 }
        // This collection is archived and an hour older, and it must not reach the list, as the
        // collections assertion shows.
        signedIn.store.groupCollections += GroupCollection("cena-vecchia", user, "Cena di classe", Instant.now().minusSeconds(3_600)).apply { archived = true }
        val accounts = AccountsViewModel(signedIn.app.appComponent, signedIn.screens::fail, SavedStateHandle())
        // Events are collected before the click, so the navigation event is recorded when it
        // comes.
        val events = signedIn.collect(accounts.events)
        // The view model loads asynchronously, so the list is read only once it is non-empty.
        signedIn.until("the accounts") { accounts.uiState.value.accountsItems.isNotEmpty() }

        val items = accounts.uiState.value.accountsItems
        assertEquals("€125.50", items.filterIsInstance<AccountsSection.Balance>().single().balanceMoney.toStringWithDecimals())
        val collections = items.filterIsInstance<AccountsSection.GroupCollections>().single().collections
        // Only the open collection is listed, with its 2_500 as amountUnit.
        assertEquals(listOf("Gita al lago" to 2_500L), collections.map { it.name to it.amountUnit })

        // The click is identified by the collection's id, and the expected event carries that same
        // id.
        accounts.onUser(AccountsAction.GroupCollectionClicked("gita-al-lago"))
        signedIn.until("the collection's details") { AccountsEvent.NavigateToGroupCollectionDetails("gita-al-lago") in events }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
