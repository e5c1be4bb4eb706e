/*
 * Tests link routing in two steps. LinkActivity.handle turns a link into an intent for a handler
 * activity, or gives null for a link it does not take. Robolectric then creates that handler, and
 * its handle method yields a result holding an API status and a task stack. The screen a link
 * opens is read from the last intent of that stack. A content provider answers the same question
 * for other apps, as a validRequest and code row.
 */
package com.ralvivel.consumer.linking

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.customer.appdata.satispayintent.ApiProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each wallet:// and web link reaches its handler, which reads the internal link that LinkActivity wrote and opens its screen. */
@RunWith(RobolectricTestRunner::class)
class LinkRoutingTest {
    /**
     * Shared by every test; Junction, the handlers and the content resolver are all built on it.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** The screen that the link's handler opens last, with the home's destination when it is the home. */
    private fun screenOf(link: String): String {
        // The non-null assertion holds only for links that are taken; an untaken one gives null,
        // as the second test shows.
        val intent = LinkActivity.handle(Uri.parse(link), Junction(app), app)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val handler = Robolectric.buildActivity(type, intent).create().get() as LinkHandlerBaseActivity
        // runBlocking supplies the CoroutineScope that handle takes as its third argument and
        // waits for its result.
        val result = runBlocking { handler.handle(intent, handler, this) }!!
        val stack = result.taskStackBuilder!!
        // The last intent in the task stack is the screen on top, the one the user sees; the ones
        // before it are back-stack screens such as the home.
        val last: Intent = stack.editIntentAt(stack.intentCount - 1)
        val screen = last.component!!.className.substringAfterLast('.')
        // When ARG_DESTINATION is set, it is appended to the class name: a link to services yields
        // "RootActivity SERVICES".
        return last.getSerializableExtra("ARG_DESTINATION")?.let { "$screen $it" } ?: screen
    }

    @Test
    fun eachLinkOpensItsScreen() {
        mapOf(
            "wallet://open/services" to "RootActivity SERVICES",
            "wallet://open/invite" to "RootActivity INVITES",
            "wallet://open/contacts" to "RootActivity CONTACTS",
            "wallet://open/mobiletopups" to "MobileTopUpListActivity",
            "wallet://open/donations" to "DonationActivity",
            "https://web.wallet.example/app/view/donations" to "DonationActivity",
            "wallet://open/roadtax" to "RoadTaxHomeActivity",
            "wallet://open/giftcards/all-purchases" to "GiftCardsActivity DESTINATION_YOUR_PURCHASES",
            "wallet://open/services/loyalty-cards" to "LoyaltyCardsActivity",
            "wallet://open/profile/flexben" to "FlexbenActivity",
            "wallet://open/redenvelope/in" to "RedEnvelopeActivity",
            "wallet://open/services/fundraising" to "HomeActivity",
            "wallet://open/postalslips" to "PostalSlipActivity",
            "wallet://external/generic/preauthorized-payments" to "PreAuthorizedListActivity",
            "wallet://open/settings" to "SettingsActivity",
            "https://www.wallet.example/app/pairing-employee" to "LinkBenefitActivity",
            "wallet://open/periodicreview" to "PeriodicReviewActivity",
            "wallet://open/chatbot" to "ChatBotRouterActivity",
        ).forEach { (link, screen) -> assertEquals(link, screen, screenOf(link)) }
    }

    @Test
    fun aLinkThatNoRouteTakesOpensTheHomeAndReportsItNotManaged() {
        // A link under the app's own scheme is still handed to a handler even when no route
        // matches it.
        val intent = LinkActivity.handle(Uri.parse("wallet://open/nothing-here"), Junction(app), app)!!
        val handler = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).create().get() as LinkHandlerBaseActivity
        val result = runBlocking { handler.handle(intent, handler, this) }!!
        // isValidRequest is false, which is how the link is reported as not managed.
        assertFalse(result.apiStatus.isValidRequest)
        // The fallback stack begins with the home screen.
        assertEquals("RootActivity", result.taskStackBuilder!!.editIntentAt(0).component!!.className.substringAfterLast('.'))
        // another scheme, or a web host that is not the app's, is not taken at all
        assertNull(LinkActivity.handle(Uri.parse("https://other.example/open/services"), Junction(app), app))
    }

    @Test
    fun anotherAppAsksTheProviderWhetherALinkIsHandled() {
        // Registers the provider under its authority so that the content resolver can reach it
        // inside the test.
        Robolectric.setupContentProvider(ApiProvider::class.java, "com.ralvivel.customer.api.provider")
        // Queries the status path with the given query string and reads the first row's
        // validRequest and code; use closes the cursor.
        fun ask(query: String) = app.contentResolver.query(
            Uri.parse("content://com.ralvivel.customer.api.provider/status$query"), null, null, null, null
        )!!.use { it.moveToFirst(); it.getInt(it.getColumnIndexOrThrow("validRequest")) to it.getInt(it.getColumnIndexOrThrow("code")) }

        // A handled link answers 1 and 200.
        assertEquals(1 to 200, ask("?q=" + Uri.encode("wallet://open/services")))
        assertEquals(0 to 500, ask("?q=" + Uri.encode("https://other.example/open/services")))
        // An empty query, with no q parameter at all, is answered like an unhandled link: 0 and
        // 500.
        assertEquals(0 to 500, ask(""))
    }
}
