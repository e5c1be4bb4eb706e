/*
 * Follows a pre-authorized payment through its screens on the test back end. The store creates a
 * shop's proposal for a new user, a link to it opens the list, the detail screen accepts it, and
 * the bottom sheet menu revokes it. The store is checked after each step. acceptedIds reads the
 * list screen the same way every time, so each step compares the same pair. DhScreens supplies the
 * app, the server store and login, and is closed after each test.
 */
package com.ralvivel.consumer.automaticpayments

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import com.ralvivel.consumer.automaticpayments.bottomsheetmenu.PreAuthBottomSheetMenuAction
import com.ralvivel.consumer.automaticpayments.bottomsheetmenu.PreAuthProposalBottomSheetMenuState
import com.ralvivel.consumer.automaticpayments.bottomsheetmenu.PreAuthorizedBottomSheetMenuViewModel
import com.ralvivel.consumer.automaticpayments.detail.PreAuthorizedProposalDetailActivity
import com.ralvivel.consumer.automaticpayments.detail.PreAuthProposalDetailState
import com.ralvivel.consumer.automaticpayments.detail.PreAuthorizedProposalDetailViewModel
import com.ralvivel.consumer.automaticpayments.list.PreAuthAction
import com.ralvivel.consumer.automaticpayments.list.PreAuthListItem
import com.ralvivel.consumer.automaticpayments.list.PreAuthState
import com.ralvivel.consumer.automaticpayments.list.PreAuthorizedListActivity
import com.ralvivel.consumer.automaticpayments.list.PreAuthorizedListViewModel
import com.ralvivel.consumer.linking.LinkActivity
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.login.presentation.dh.DhScreens
import com.ralvivel.host.BackEnd
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A shop's proposal to charge automatically, opened from its link, is accepted, listed, then revoked. */
@RunWith(RobolectricTestRunner::class)
class AutomaticPaymentsTest {
    private val screens = DhScreens()
    private val store = screens.server.store

    @After
    fun close() = screens.close()

    /** The accepted automatic payments, as the list screen shows them. */
    private fun acceptedIds(tokenId: String? = null): Pair<List<String?>, String?> {
        // The token reaches the list view model through SavedStateHandle, as the list activity
        // would receive it.
        val list = PreAuthorizedListViewModel(screens.app.appComponent, screens::fail, SavedStateHandle(mapOf("TOKEN_ID" to tokenId)))
        val states = screens.collect(list.state)
        list.onUser(PreAuthAction.RefreshList)
        // A loader row means the accepted list hasn't loaded yet. The wait is therefore for a
        // lists state without one, and the last such state is read.
        screens.until("the list") { states.any { it is PreAuthState.PreAuthPaymentLists && it.preAuthPaymentAccepted.none { row -> row is PreAuthListItem.PreAuthLoaderItem } } }
        val lists = states.filterIsInstance<PreAuthState.PreAuthPaymentLists>().last()
        // The pair is first the ids of the accepted payment rows, then the id of the pending
        // payment, or null.
        return lists.preAuthPaymentAccepted.filterIsInstance<PreAuthListItem.PreAuthPaymentItem>().map { it.preAuthorizedPaymentsResponse.id } to lists.paymentInPending?.id
    }

    @Test
    fun aProposalFromItsLinkIsAcceptedListedAndRevoked() {
        // Each test uses its own phone number and pin, so its user stays apart from the other
        // test's user in the shared back end.
        val user = store.user("+393401130037", "elena.riva@example.com", "Elena", "Riva", pin = "44556", balance = 1_000)
        val gym = store.shops.values.first { it.name == "Palestra Fit" }
        // The token's id is what the link, the list and the detail screen all carry.
        val token = store.preAuthorize(gym, user, 3_990)
        screens.login("340 113 0037", "44556")

        // The !! fails the test right here if the link gives no intent.
        val link = LinkActivity.handle(Uri.parse("https://online.wallet.example/authorize/${token.id}"), Junction(screens.app))!!
        val handler = Robolectric.buildActivity(PreAuthLinkHandlerActivity::class.java, link).create().get()
        // The handler runs inside runBlocking with the activity as its context, and the intent it
        // ends on must open the list.
        val list = runBlocking { handler.handle(link, handler, this) }.lastIntent!!
        assertEquals(PreAuthorizedListActivity::class.java.name, list.component?.className)
        // the list opens the proposal that the link names
        assertEquals(emptyList<String>() to token.id, acceptedIds(list.getStringExtra("TOKEN_ID")))

        // the proposal's screen, as the list opens it: the shop named, accepted with its button
        val screen = Robolectric.buildActivity(PreAuthorizedProposalDetailActivity::class.java, Junction(screens.app).automaticPayments.detail.putExtra("TOKEN_ID", token.id)).setup().get()
        // ViewModelProvider on the activity returns the view model the screen itself uses, so
        // these states are the screen's.
        val detail = ViewModelProvider(screen)[PreAuthorizedProposalDetailViewModel::class.java]
        val shown = screens.collect(detail.state)
        screens.until("the proposal") { "Palestra Fit" in screen.findViewById<TextView>(R.id.title).text }
        // The accept view is a custom button, so the click goes to the Material button inside it.
        screen.findViewById<View>(R.id.preauthorized_payments_pending_token_accept)
            .findViewById<View>(com.ralvivel.consumer.views.R.id.customButton_materialButton).performClick()
        screens.until("the acceptance") { shown.any { it is PreAuthProposalDetailState.Accepted } }
        // The store's token is updated too, so the acceptance reached the server and not only the
        // screen.
        assertEquals("ACCEPTED", token.status)
        // The payment of the last Accepted state is what the menu view model expects under
        // PAYMENT_KEY.
        val accepted = (shown.last { it is PreAuthProposalDetailState.Accepted } as PreAuthProposalDetailState.Accepted).payment
        assertEquals(listOf(token.id) to null, acceptedIds())

        val menu = PreAuthorizedBottomSheetMenuViewModel(screens.app.appComponent, screens::fail, SavedStateHandle(mapOf("PAYMENT_KEY" to accepted)))
        val revoked = screens.collect(menu.state)
        // Refuse on an accepted payment revokes it: the token leaves the store, and the list is
        // empty again.
        menu.onUser(PreAuthBottomSheetMenuAction.Refuse)
        screens.until("the revocation") { revoked.any { it is PreAuthProposalBottomSheetMenuState.Deleted } }
        assertFalse(token.id in store.preAuthorizations)
        assertEquals(emptyList<String>() to null, acceptedIds())
    }

    @Test
    fun theProposalStaysShownWhenItsScreenTurns() {
        val user = store.user("+393401130038", "luca.rota@example.com", "Luca", "Rota", pin = "44557", balance = 1_000)
        val gym = store.shops.values.first { it.name == "Palestra Fit" }
        val token = store.preAuthorize(gym, user, 3_990)
        screens.login("340 113 0038", "44557")

        val screen = Robolectric.buildActivity(PreAuthorizedProposalDetailActivity::class.java, Junction(screens.app).automaticPayments.detail.putExtra("TOKEN_ID", token.id)).setup()
        screens.until("the proposal") { "Palestra Fit" in screen.get().findViewById<TextView>(R.id.title).text }
        // the phone turned: the new screen, on the same view model, shows the proposal too
        screen.recreate()
        // The wait after recreate gets an explicit, larger limit of 10_000.
        screens.until("the proposal after the turn", 10_000) { "Palestra Fit" in screen.get().findViewById<TextView>(R.id.title).text }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            // The back end starts once for every test in the class, and each test adds its own
            // user.
            BackEnd.start()
        }
    }
}
