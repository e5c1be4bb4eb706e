/*
 * Asks the package manager which activity each AutomaticPaymentsRouter intent resolves to. This
 * checks both the intents and the manifest entries behind them.
 */
package com.ralvivel.consumer.automaticpayments

import com.ralvivel.consumer.automaticpayments.detail.PreAuthorizedProposalDetailActivity
import com.ralvivel.consumer.automaticpayments.list.PreAuthorizedListActivity
import com.ralvivel.consumer.linking.routing.AutomaticPaymentsRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The automatic payments entries open their screens, as the router finds them by name. */
@RunWith(RobolectricTestRunner::class)
class AutomaticPaymentsRouteTest {

    @Test
    fun theRouterOpensTheListAndTheProposalDetail() {
        val context = RuntimeEnvironment.getApplication()
        val router = AutomaticPaymentsRouter(context)

        // resolveActivity gives null when no activity matches; the null name then fails the
        // assertion.
        val home = context.packageManager.resolveActivity(router.home, 0)
        val detail = context.packageManager.resolveActivity(router.detail, 0)

        assertEquals(PreAuthorizedListActivity::class.java.name, home?.activityInfo?.name)
        assertEquals(PreAuthorizedProposalDetailActivity::class.java.name, detail?.activityInfo?.name)
    }
}
