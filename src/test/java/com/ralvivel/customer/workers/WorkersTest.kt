package com.ralvivel.customer.workers

import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.ralvivel.commons.getCgmCampaign
import com.ralvivel.commons.refreshLoyaltyData
import com.ralvivel.commons.refreshProfileMe
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.host.BackEnd
import com.ralvivel.server.LoyaltyMember
import com.ralvivel.server.LoyaltyMovement
import com.ralvivel.server.ShopMatch
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Instant

/** The background work that the app enqueues, run by WorkManager with the server answering. */
@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    init {
        // this test's device runs its own work, the login's too: WorkManager is one per process, and earlier tests' apps had theirs
        WorkManagerImpl.setDelegate(WorkManagerImpl(RuntimeEnvironment.getApplication(), Configuration.Builder().build()))
    }

    private val signedIn = SignedInUser()
    private val app get() = signedIn.app

    /** The login's end hands the marketing choice (none made on the phone screen: promotions on, not explicit) to its worker. */
    @Test
    fun theLoginsMarketingChoiceReachesTheServer() {
        val channels = listOf("promotional.push", "promotional.email", "educational.push", "educational.email")
        signedIn.until("the choice kept") { channels.all { signedIn.user.subscriptions[it] == true } }
    }

    @After
    fun close() = signedIn.close()

    @Test
    fun theProfileRefreshKeepsTheServersBalance() {
        signedIn.user.balanceWallet += 1_000
        WorkManager.getInstance(app).refreshProfileMe()

        val profiles = app.appComponent.profileRepository().profileState
        signedIn.until("the new balance") { profiles.value?.account?.balance == 13_550L }
    }

    @Test
    fun theCampaignRefreshKeepsTheUsersShopInvitations() {
        // a shop joined on the user's invitation and has taken no payment yet
        signedIn.store.shopMatches += ShopMatch("match-1", signedIn.user, signedIn.store.shops.values.first(), Instant.now())
        WorkManager.getInstance(app).getCgmCampaign()

        val session = app.appComponent.sessionVariables()
        signedIn.until("the campaign with the shop's invitation") { session.cgmCampaignFlow.value?.pendingInvitesNumber == 1 }
        assertTrue(session.cgmCampaignFlow.value!!.isActive)
    }

    @Test
    fun theLoyaltyRefreshKeepsTheServersPoints() {
        // the user joined the programme with 120 points of before
        signedIn.user.loyalty = LoyaltyMember(signedIn.user, "ENABLED").apply {
            since = Instant.now()
            movements += LoyaltyMovement("points-of-before", "EARN", 120, Instant.now())
        }
        WorkManager.getInstance(app).refreshLoyaltyData()

        signedIn.until("the points") { app.appComponent.loyaltyRepository().cachedLoyaltyBalance == 120L }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
