/*
 * Serves a Help Center article list from a local HTTP server and points the FAQ tips view model at
 * it through the zendesk.url system property. The view model's states are collected on the main
 * dispatcher while the main looper is idled, until a state other than Loading arrives. The states
 * must start with Loading and end with the loaded tips, which hold the one suggested article.
 */
package com.ralvivel.consumer.faq

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.faq.main.FaqTipsAction
import com.ralvivel.consumer.faq.main.FaqTipsState
import com.ralvivel.consumer.faq.main.FaqTipsViewModel
import com.ralvivel.customer.appbase.App
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The FAQ home lists the Help Center articles labelled "suggested". */
@RunWith(RobolectricTestRunner::class)
class FaqTipsTest {

    @Test
    fun theHomeListsTheSuggestedArticles() {
        // Port 0 lets the system choose a free port; the real one is read back from the server's
        // address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val uri = exchange.requestURI
            // Only the request with the suggested label gets the article; any other request gets
            // an empty list, so the test fails if the label is not sent.
            val body = if (uri.path.endsWith("/articles.json") && uri.query == "label_names=suggested") {
                """{"articles":[{"id":7,"title":"How do I pay a shop?"}]}"""
            } else {
                """{"articles":[]}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("zendesk.url", "http://127.0.0.1:${server.address.port}")
        try {
            val app = RuntimeEnvironment.getApplication() as App
            val viewModel = FaqTipsViewModel(app.appComponent, {}, SavedStateHandle())
            val states = mutableListOf<FaqTipsState>()
            val collector = CoroutineScope(Dispatchers.Main.immediate).launch {
                viewModel.state.collect { states += it }
            }
            viewModel.onUser(FaqTipsAction.InitData)
            val deadline = System.currentTimeMillis() + 5_000
            // Each pass idles the main looper so the collector and the view model can run. After 5
            // seconds the loop ends without failing, and the cast below fails instead.
            while (states.none { it !is FaqTipsState.Loading } && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            collector.cancel()

            assertEquals(FaqTipsState.Loading, states.first())
            val tips = (states.last() as FaqTipsState.FaqTipsLoaded).tips
            assertEquals(listOf(7L), tips.map { it.id })
            assertEquals("How do I pay a shop?", tips.single().title)
        } finally {
            // Cleared and stopped in finally, even when an assertion fails.
            System.clearProperty("zendesk.url")
            server.stop(0)
        }
    }
}
