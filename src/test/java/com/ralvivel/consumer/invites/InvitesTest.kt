/*
 * Tests invitations end to end against the back end that is started once per class, using a
 * signed-in session. Each test builds a view model on the session's component, collects its state
 * flow into a list, and sends actions. It then polls that list with session.until while the test
 * changes the shared store directly, standing in for another phone or a shop. Errors from every
 * view model's handler go into one list, which must stay empty.
 */
package com.ralvivel.consumer.invites

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.invites.main.friends.InviteFriendsAction
import com.ralvivel.consumer.invites.main.friends.InviteFriendsState
import com.ralvivel.consumer.invites.main.friends.InviteFriendsViewModel
import com.ralvivel.consumer.invites.main.stores.InviteStoresViewModel
import com.ralvivel.consumer.invites.main.stores.models.InviteStoresAction
import com.ralvivel.consumer.invites.main.stores.models.InviteStoresState
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.consumer.settings.promo.add.AddPromoAction
import com.ralvivel.consumer.settings.promo.add.AddPromoState
import com.ralvivel.consumer.settings.promo.add.AddPromoViewModel
import com.ralvivel.host.BackEnd
import com.ralvivel.server.ShopMatch
import com.ralvivel.server.acceptInvitation
import com.ralvivel.server.inviteCodeOf
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Invitations: the user's code, which a new user enters after the signup; the friends who entered it
 * listed, pending until they pay once, then among the rewarded; the shops that joined on the user's
 * invitation, completed once it takes its first payment.
 */
@RunWith(RobolectricTestRunner::class)
class InvitesTest {
    /**
     * Each test instance gets a fresh session, and close() releases it after every test.
     */
    private val session = SignedInUser()
    /**
     * Filled by the error handler passed to each view model, and checked empty at the end of a
     * test so that a silent failure still fails it.
     */
    private val errors = mutableListOf<BaseViewModel.ExceptionData>()
    /**
     * A getter, so the component is read from the session's app each time it is used.
     */
    private val component get() = session.app.appComponent

    @After
    fun close() = session.close()

    @Test
    fun aFriendWhoEntersTheCodeIsListedAndRewardedOnceTheyPay() {
        val friends = InviteFriendsViewModel(component, { errors += it }, SavedStateHandle())
        val states = session.collect(friends.state)
        friends.onUser(InviteFriendsAction.Init)
        // until runs the main looper until some collected state is the code, failing on timeout.
        session.until("the code") { states.any { it is InviteFriendsState.PromoCode } }
        val code = (states.first { it is InviteFriendsState.PromoCode } as InviteFriendsState.PromoCode).promoCode
        // The screen must show exactly the code that inviteCodeOf derives for the signed-in user.
        assertEquals(inviteCodeOf(session.user), code)

        // a friend signs up on another phone and enters the code
        val store = session.store
        // The friend starts with a balance of 1_000, so the transfer of 300 below can go through.
        val friend = store.user("+393200000001", "anna@example.com", "Anna", "Neri", "11111", balance = 1_000)
        // Done on the store, not through a view model, as if the friend entered the code on
        // another phone.
        store.acceptInvitation(code, friend)
        friends.onUser(InviteFriendsAction.ShowPastInvites)
        // Having entered the code but not yet paid, the friend appears only in the pending list.
        session.until("the friend listed") { states.any { it is InviteFriendsState.UpdateInvitationsList && it.pending.isNotEmpty() } }
        // The friend's first payment, to the user, is what moves them from pending to completed.
        store.transfer(friend, session.user, 300, "Caffè")
        // Refresh makes the view model reload the list, so the new state reaches states.
        friends.onUser(InviteFriendsAction.Refresh)
        session.until("the friend rewarded") { states.any { it is InviteFriendsState.UpdateInvitationsList && it.completed.isNotEmpty() } }
        assertEquals(emptyList<Any>(), errors)
    }

    @Test
    fun anotherUsersCodeEnteredAfterTheSignupMakesTheUserTheirGuest() {
        val host = session.store.user("+393200000002", "marco@example.com", "Marco", "Gialli", "22222")
        val promo = AddPromoViewModel(component, { errors += it }, SavedStateHandle())
        val states = session.collect(promo.state)
        promo.onUser(AddPromoAction.NewPromoCode(inviteCodeOf(host)))
        promo.onUser(AddPromoAction.Save)
        // Waiting for either Success or Error only ends the wait; the match check below is what
        // decides the outcome.
        session.until("the code taken") { states.any { it is AddPromoState.Success || it is AddPromoState.Error } }
        // Among the matches whose inviter is the host, the only guest must be the signed-in user.
        assertEquals(listOf(session.user.id), session.store.inviteMatches.filter { it.inviter == host }.map { it.guest.id })
    }

    @Test
    fun theShopsThatJoinedOnTheInvitationAreListedAndCompletedByTheirFirstPayment() {
        val shop = session.store.shop("Forno Sole", "FOOD", "Bari")
        // The match is timestamped now, so any payment the test makes later falls after the shop
        // joined.
        session.store.shopMatches += ShopMatch("match-forno", session.user, shop, Instant.now())
        val stores = InviteStoresViewModel(component, { errors += it }, SavedStateHandle())
        val states = session.collect(stores.state)
        stores.onUser(InviteStoresAction.Init)
        // && binds tighter than ||, so this waits for an update with a pending shop, or for any
        // Error, which the assertion below then catches.
        session.until("the shops") { states.any { it is InviteStoresState.UpdateUi && it.uiState.pending.isNotEmpty() || it is InviteStoresState.Error } }
        // The last UpdateUi is the newest screen state, because states keeps every emission in
        // order.
        val shown = states.filterIsInstance<InviteStoresState.UpdateUi>().last().uiState
        assertEquals(listOf("Forno Sole"), shown.pending.map { it.store.shopName })

        // its first payment since it joined completes the invitation
        session.store.pay(session.user, shop, 200, "Caffè")
        stores.onUser(InviteStoresAction.Refresh)
        session.until("the shop completed") { states.any { it is InviteStoresState.UpdateUi && it.uiState.completed.isNotEmpty() } }
        val completed = states.filterIsInstance<InviteStoresState.UpdateUi>().last().uiState
        // Comparing a pair checks both lists at once: the shop is in completed and pending is now
        // empty.
        assertEquals(listOf("Forno Sole") to emptyList<String>(), completed.completed.map { it.store.shopName } to completed.pending.map { it.store.shopName })
        assertEquals(emptyList<Any>(), errors)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            // Runs once before every test of the class, so all of them share one started back end.
            BackEnd.start()
        }
    }
}
