/*
 * Drives the Plus page's view model by feeding it the JSON messages its web page posts, then reads
 * back the events it emits and its state. The token test follows the page's order: ready, token
 * request, certificate request, then completion. Replies go back to the page as SendMessage events
 * carrying JSON. The store is written directly, through the user's plus subscription, and read
 * directly, through the device records, to set up and check what the app sees. Each view model
 * reports failures through the session's screens fail.
 */
package com.ralvivel.consumer.satispayplus

import android.webkit.ClientCertRequest
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.satispayplus.presentation.RalvivelPlusAction
import com.ralvivel.consumer.satispayplus.presentation.RalvivelPlusEvent
import com.ralvivel.consumer.satispayplus.presentation.RalvivelPlusViewModel
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.host.BackEnd
import com.ralvivel.server.Keys
import com.ralvivel.server.PlusSubscription
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.time.LocalDate
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Plus page: its web page asks the app for its token, which the app takes from the stand-in server
 * with the web view's certificates, and the page's end hands the subscription back to the app; a page
 * that fails shows the error dialog. A pending subscription counts as Plus but pays as without it.
 */
@RunWith(RobolectricTestRunner::class)
class RalvivelPlusTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }

    /**
     * The session is created lazily, so close only shuts down a session that some test actually
     * used.
     */
    private val signedIn = lazy { SignedInUser() }
    private val session by signedIn

    @After
    fun close() {
        if (signedIn.isInitialized()) session.close()
    }

    /** The page's script sends [message] to the app. */
    private fun RalvivelPlusViewModel.fromPage(message: String) = onAction(RalvivelPlusAction.OnReceiveMessage(message))

    @Test
    fun thePagesTokenAndCertificateComeFromTheServerAndItsEndRefreshesTheSubscription() {
        val page = RalvivelPlusViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val events = session.collect(page.events)
        // WEB_APP_READY comes first, and it is what sets isWebviewContentReady, checked below.
        page.fromPage("""{"eventName":"WEB_APP_READY"}""")
        // The requestId "r1" must come back unchanged in the reply, so the page can match the
        // reply to its request.
        page.fromPage("""{"eventName":"REQUEST_TOKEN","requestId":"r1"}""")
        session.until("the token") { events.isNotEmpty() }
        assertTrue(page.state.value.isWebviewContentReady)
        // The token request yields exactly one event, a SendMessage whose jsonString is parsed
        // here.
        val reply = JSONObject((events.single() as RalvivelPlusEvent.SendMessage).jsonString)
        // single fails unless exactly one of the user's device records holds a plus token, and the
        // reply's token must equal that one.
        val device = session.store.devices.values.single { it.userId == session.user.id && it.plusToken != null }
        assertEquals(listOf("TOKEN_RESPONSE", "r1", device.plusToken), listOf(reply["eventName"], reply["requestId"], reply.getJSONObject("data")["token"]))

        // the site asks the web view for its certificate: the one that the server issued, with its key
        var presented: Pair<PrivateKey, Array<X509Certificate>>? = null
        // The request object records what proceed receives. ignore and cancel do nothing, so only
        // proceed sets presented.
        page.onAction(RalvivelPlusAction.OnReceiveCert(object : ClientCertRequest() {
            override fun getKeyTypes(): Array<String> = arrayOf("RSA")
            override fun getPrincipals(): Array<Principal>? = null
            override fun getHost() = "subscription.example"
            override fun getPort() = 443
            override fun proceed(privateKey: PrivateKey, chain: Array<X509Certificate>) { presented = privateKey to chain }
            override fun ignore() {}
            override fun cancel() {}
        }))
        // The !! fails the test unless the view model called proceed before OnReceiveCert
        // returned.
        val (key, chain) = presented!!
        // verify throws unless the only certificate in the chain was signed with the CA's key.
        chain.single().verify(Keys.caCertificate.publicKey)
        // Matching RSA moduli show that the private key belongs to the certificate's public key.
        assertEquals((chain.single().publicKey as RSAPublicKey).modulus, (key as RSAPrivateKey).modulus)

        // the user subscribes on the page (its site keeps the subscription), which then ends the flow
        session.user.plus = PlusSubscription("plus-1", "PLUS_MONTHLY", LocalDate.now())
        // success, title and message from the page's data are carried into ExitRalvivelPlus(true,
        // "Plus", "Benvenuto").
        page.fromPage("""{"eventName":"FLOW_COMPLETED","data":{"success":true,"title":"Plus","message":"Benvenuto"}}""")
        session.until("the end") { events.size == 2 }
        assertEquals(RalvivelPlusEvent.ExitRalvivelPlus(true, "Plus", "Benvenuto"), events.last())
        // Called with true, the use case must report a Plus user once the stored subscription is
        // read.
        assertTrue(session.await("the subscription") { session.app.appComponent.ralvivelPlusIsRalvivelPlusUserUseCase()(true) })
    }

    @Test
    fun aPageThatFailsShowsTheErrorWhoseCloseLeavesThePage() {
        val page = RalvivelPlusViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val events = session.collect(page.events)
        page.fromPage("""{"eventName":"ERROR"}""")
        // An ERROR message raises the fatal error dialog flag.
        session.until("the error") { page.state.value.showFatalErrorDialog }
        page.onAction(RalvivelPlusAction.OnCloseDialogClick)
        session.until("the exit") { events.isNotEmpty() }
        assertFalse(page.state.value.showFatalErrorDialog)
        // Closing the dialog clears the flag and exits with false and two empty strings.
        assertEquals(RalvivelPlusEvent.ExitRalvivelPlus(false, "", ""), events.single())
    }

    @Test
    fun thePagesLinksOpenTheAppsScreensAndAnUnknownOneNothing() {
        val page = RalvivelPlusViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val events = session.collect(page.events)
        page.fromPage("""{"eventName":"NAVIGATE_TO","data":{"destination":"somewhere"}}""")
        page.fromPage("""{"eventName":"NAVIGATE_TO","data":{"destination":"instant-top-up"}}""")
        page.fromPage("""{"eventName":"NAVIGATE_TO","data":{"destination":"store"}}""")
        // Three links give only two events, because the unknown destination emits nothing. That
        // makes the top-up the first event and the store list the last.
        session.until("the links") { events.size == 2 }
        // the top-up is the user's own
        val topUp = (events.first() as RalvivelPlusEvent.NavigateToInstantTopUp).paymentInfo
        // The top-up's payment data carries the signed-in user's own id.
        assertEquals(session.user.id, topUp.data.id)
        assertEquals(RalvivelPlusEvent.NavigateToStoreList, events.last())
    }

    @Test
    fun aPendingSubscriptionCountsAsPlusButPaysAsWithoutIt() {
        // A PENDING subscription is set on the store's user before the use cases read it.
        session.user.plus = PlusSubscription("plus-2", "PLUS_MONTHLY", LocalDate.now()).apply { status = "PENDING" }
        val component = session.app.appComponent
        assertTrue(session.await("the user's plan") { component.ralvivelPlusIsRalvivelPlusUserUseCase()(true) })
        // The payment use case reports false for the same pending subscription.
        assertFalse(session.await("the payments' plan") { component.ralvivelPlusIsRalvivelPlusPaymentEnabledUseCase()(true) })
    }

    @Test
    fun anotherConsumersSubscriptionIsNotTheUsersOwn() {
        session.user.plus = PlusSubscription("plus-3", "PLUS_MONTHLY", LocalDate.now())
        val repository = session.app.appComponent.ralvivelPlusRepository()
        // runCatching turns a thrown failure into a Result, so getOrNull is null both when the
        // call fails and when it returns null.
        val other = session.await("another consumer's subscription") { runCatching { repository.getSubscription("another-consumer", forceRefresh = true) } }
        assertNull(other.getOrNull())
    }
}
