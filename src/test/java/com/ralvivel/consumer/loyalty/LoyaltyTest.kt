/*
 * Exercises the loyalty programme mostly through its view models, and in one test through the full
 * UI from the launcher. Each test sets a LoyaltyMember on the server-side user and waits for a
 * profile fetch so the app sees it. It then builds LoyaltyEnabledUserViewModel or
 * LoyaltyTransactionsViewModel and polls uiState or the paged list until loading has ended. The
 * SignedInUser is created lazily, and close runs only for tests that touched the session.
 */
package com.ralvivel.consumer.loyalty

import androidx.lifecycle.SavedStateHandle
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.ralvivel.consumer.loyalty.transactions.LoyaltyTransactionsViewModel
import com.ralvivel.consumer.loyalty.ui.enabled.LoyaltyEnabledUserViewModel
import com.ralvivel.consumer.loyalty.ui.enabled.model.LoyaltyEnabledAction
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Device
import com.ralvivel.host.Screen
import com.ralvivel.server.LoyaltyMember
import com.ralvivel.server.LoyaltyMovement
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType
import com.ralvivel.shared.loyalty.api.models.LoyaltyMovement.LoyaltyMovementType
import com.ralvivel.shared.loyalty.ui.models.LoyaltyMovementUIItem
import com.ralvivel.shared.loyalty.ui.models.UserBudgetStatus
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The loyalty tab: a user eligible for the programme joins it by accepting its terms, and the tutorial
 * comes with the home that follows; an enrolled user's home shows the points (of the payments to shops
 * since joining), the level, the latest movements and the prize to claim, which the claim adds to the
 * points; the budget bonus is joined from it, and all the movements are listed, with the stand-in
 * server keeping the programme's state.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }

    /**
     * The user is created lazily so that a test which never reads session creates none. This is
     * why close checks isInitialized.
     */
    private val signedIn = lazy { SignedInUser() }
    private val session by signedIn

    @After
    fun close() {
        if (signedIn.isInitialized()) session.close()
    }

    /** Puts the user in the programme as [status], as the server's profile then gives it to the app. */
    private fun member(status: String, block: LoyaltyMember.() -> Unit = {}): LoyaltyMember {
        val member = LoyaltyMember(session.user, status).apply(block)
        session.user.loyalty = member
        // Waiting for the profile fetch makes the app hold the new member before any view model
        // reads it.
        session.await("the profile") { session.app.appComponent.activeRepository().getProfileMe(true) }
        return member
    }

    /** The enrolled home, once its points, level and movements are shown. */
    private fun home(): LoyaltyEnabledUserViewModel {
        // Both the bar data and the movements must have finished loading, and at least one level
        // must be present. Checking only one flag could return while the other section is still
        // empty.
        val home = LoyaltyEnabledUserViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        session.until("the loyalty home") {
            home.uiState.value.let { !it.loadingState.isBarDataLoading && !it.loadingState.areMovementsLoading && it.progressState.levels.isNotEmpty() }
        }
        return home
    }

    @Test
    @Config(qualifiers = "w411dp-h914dp")
    fun anEligibleUserJoinsFromTheTabAndTheHomeThatFollowsShowsTheTutorial() {
        val member = member("ELIGIBLE")
        // frames come with the clock, as in the start
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val device = Device(session.app).also { d -> d.screenState = { d.top?.let { Screen(it).texts() }.orEmpty() } }
        fun tap(text: String) {
            Screen(device.top!!).run { assertEquals(null, tap(find(text) ?: error("no '$text' in ${texts()}"))) }
            device.settle()
        }
        device.open(device.launcherIntent())
        // The PIN is typed digit by digit by tapping each digit's text.
        session.pin.forEach { tap("$it") }
        tap("Loyalty")
        tap("Join loyalty button")

        assertEquals("ENABLED", member.status)
        val screen = Screen(device.top!!)
        // describe() must list the tutorial bottom sheet as a window over the home.
        assertTrue(screen.describe(), screen.describe().contains("over it: LoyaltyTutorialBottomSheetFragment"))
        assertTrue(screen.texts().contains("Loyalty redesign earn points"))
        tap("Button got it title")
        // After the "got it" button, only the home's window is left.
        assertEquals(1, Screen(device.top!!).windows.size)
    }

    @Test
    fun theHomeShowsThePointsOfThePaymentsToShopsAndTheClaimAddsThePrize() {
        val bar = session.store.shops.values.first { it.name == "Bar Centrale" }
        // This payment counts as 25 points. Together with the earlier 40-point movement it gives
        // the balance of 65 checked below.
        session.store.pay(session.user, bar, 2_550, "Pranzo")
        val member = member("ENABLED") {
            // Joining an hour ago puts the payment just made inside the membership.
            since = Instant.now().minusSeconds(3_600)
            movements += LoyaltyMovement("earlier", "EARN", 40, Instant.now().minusSeconds(1_800))
        }

        val home = home()
        val state = home.uiState.value
        assertFalse(state.loadingState.areHeaderDataLoading)
        assertEquals(65L, state.progressState.balance)
        assertEquals(LoyaltyLevelType.PEARL, state.progressState.loyaltyBarType)
        // Movements come newest first: the 25-point payment made now, then the 40-point movement
        // from half an hour ago, which has no shop name.
        assertEquals(listOf("Bar Centrale" to 25L, "" to 40L), state.movements.map { it.shopName to it.totalPoints })
        val prize = state.prizesState.claimablePrizes.single()
        assertEquals(10L, prize.prizeAmount)

        home.onUser(LoyaltyEnabledAction.ClaimPrize(prize.id!!))
        session.until("the prize claimed") {
            // Claiming the 10-point prize moves the balance from 65 to 75 and empties the
            // claimable list. The wait needs all three changes together.
            home.uiState.value.let { it.prizesState.claimablePrizes.isEmpty() && !it.loadingState.isClaimDataLoading && it.progressState.balance == 75L }
        }
        // The server records the claimed prize's id.
        assertEquals(setOf(1), member.claimed)
        assertEquals(LoyaltyMovementType.PRIZE, home.uiState.value.movements.first().movementType)
    }

    @Test
    fun aRefreshThatTheServerRefusesEmptiesEachSectionAndEnds() {
        val bar = session.store.shops.values.first { it.name == "Bar Centrale" }
        session.store.pay(session.user, bar, 2_550, "Pranzo")
        val member = member("ENABLED") { since = Instant.now().minusSeconds(3_600) }
        val home = home()
        assertEquals(25L, home.uiState.value.pointsEarned)

        // With the member suspended the server refuses the refresh. isRefreshing is already true
        // right after onUser, before any reply.
        member.status = "SUSPENDED"
        home.onUser(LoyaltyEnabledAction.Refresh)
        assertTrue(home.uiState.value.isRefreshing)
        session.until("the refresh's end") { !home.uiState.value.isRefreshing }
        // A refused refresh empties each section instead of keeping the old values: points drop
        // from 25 to 0, the movements are cleared and the bonus widget is hidden.
        assertEquals(0L, home.uiState.value.pointsEarned)
        assertTrue(home.uiState.value.movements.isEmpty())
        assertFalse(home.uiState.value.showBudgetBonusWidget)
    }

    @Test
    fun theBudgetBonusIsJoinedFromTheHome() {
        session.user.budget.amount = 10_000
        // The member joins just now, with no movements.
        val member = member("ENABLED") { since = Instant.now() }
        val home = home()
        session.until("the bonus") { home.uiState.value.showBudgetBonusWidget }
        assertEquals(UserBudgetStatus.CAN_JOIN, home.uiState.value.bonusUIState.userBudgetStatusEnum)

        // The click joins the bonus on the server and then opens the tier bottom sheet.
        home.onUser(LoyaltyEnabledAction.SetBudgeButtonClicked)
        session.until("the bonus joined") { home.uiState.value.bonusUIState.showTierBottomSheet }
        assertEquals("ENABLED", member.budgetBonus)
        assertEquals(UserBudgetStatus.HAS_JOINED, home.uiState.value.bonusUIState.userBudgetStatusEnum)
    }

    @Test
    fun allTheMovementsAreListedNewestFirst() {
        member("ENABLED") {
            since = Instant.now().minusSeconds(3_600)
            (1..25).forEach { movements += LoyaltyMovement("m$it", "EARN", it.toLong(), Instant.now().minusSeconds(3_000L - it)) }
        }
        val movements = LoyaltyTransactionsViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        // the list's adapter, which asks for the next page as its last rows show
        val list = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<LoyaltyMovementUIItem>() {
            // Items match by id and contents by equality. The update callbacks below do nothing,
            // because only the count, getItem and the snapshot are read.
            override fun areItemsTheSame(old: LoyaltyMovementUIItem, new: LoyaltyMovementUIItem) = old.id == new.id
            override fun areContentsTheSame(old: LoyaltyMovementUIItem, new: LoyaltyMovementUIItem) = old == new
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)
        session.collect(movements.movements.onEach { list.submitData(it) })
        // The first page holds 20 items. Reading row 19, the last one, makes the differ load the
        // next page with the remaining 5.
        session.until("the first page") { list.itemCount == 20 }
        list.getItem(19)
        session.until("the next page") { list.itemCount == 25 }
        assertEquals((25 downTo 1).map { it.toLong() }, list.snapshot().items.map { it.totalPoints })
    }
}
