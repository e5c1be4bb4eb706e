/*
 * Checks that RootActivity, started right after a login, shows the user's combined balance and the
 * description of their newest transaction. The expected strings are read from the server store
 * before the activity exists. The test then polls a flat list of on-screen texts until both
 * strings are in it; the two texts overloads build that list from the window's views and the
 * Compose semantics tree.
 */
package com.ralvivel.consumer.main

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ralvivel.consumer.login.presentation.dh.DhScreens
import com.ralvivel.consumer.main.presentation.root.RootActivity
import com.ralvivel.consumer.models.Money
import com.ralvivel.host.BackEnd
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The home after the handshake: RootActivity shows the balance and the payments that the server holds for the user. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val screens = DhScreens()

    @After
    fun close() = screens.close()

    @Test
    fun theHomeShowsTheBalanceAndTheLatestPaymentFromTheServer() {
        screens.login("333 987 6543", "24680")
        val luca = screens.server.store.userByPhone("+393339876543")!!
        // Wallet and promo balances are added before formatting, so the screen must show their
        // sum, not either part alone.
        val balance = Money(luca.balanceWallet + luca.balancePromo, "EUR").toStringWithDecimals()
        // A transaction counts if the user is its sender or its receiver; maxBy throws if the
        // store holds none for this user.
        val latest = screens.server.store.transactions.filter { luca.id in listOf(it.from, it.to) }.maxBy { it.date }
        // frames only as the test's clock moves on: the home's loading animations never idle
        ShadowChoreographer.setPaused(true)
        // setup() takes the activity through create, start and resume with the choreographer
        // already paused.
        val root = Robolectric.buildActivity(RootActivity::class.java).setup()

        screens.until("the home's balance and payments") { texts(root.get().window.decorView).containsAll(listOf(balance, latest.description)) }
        root.close()
    }

    /**
     * Depth-first walk: a Compose host view hands over to its unmerged semantics tree, and other
     * view groups recurse into each child. Any other view adds nothing, so text held by plain
     * Android views is not collected.
     */
    private fun texts(view: View): List<String> = when {
        view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each node gives its own Text values, then its children's in order; a node without the Text
     * property adds none.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
