/*
 * Builds Intents for the FAQ screens, two chatbot web-view screens, a chatbot routing screen and a
 * link handler, and also supplies a detail bottom sheet. Activity classes are looked up once at
 * construction, and each property read makes a new Intent. botPress and chatBot are functions
 * rather than properties so that they can attach an origin extra.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

import androidx.fragment.app.DialogFragment

class FaqRouter(private val context: Context) : Route() {
    private val _home = getActivityClassFor("com.ralvivel.consumer.faq.main.FaqTipsActivity")
    private val _search = getActivityClassFor("com.ralvivel.consumer.faq.search.SearchFaqActivity")
    private val _detail = getActivityClassFor("com.ralvivel.consumer.faq.details.FaqDetailActivity")
    private val _detailArticle = getActivityClassFor("com.ralvivel.consumer.faq.articles.FaqArticlesActivity")
    private val _categories = getActivityClassFor("com.ralvivel.consumer.faq.categories.FaqCategoriesActivity")

    private val _indigo = getActivityClassFor("com.ralvivel.consumer.faq.chatbot.indigo.IndigoWebViewActivity")
    private val _botPress = getActivityClassFor("com.ralvivel.consumer.faq.chatbot.botpress.BotpressWebViewActivity")
    private val _chatbot = getActivityClassFor("com.ralvivel.consumer.faq.chatbot.ChatBotRouterActivity")
    private val _deeplink = getActivityClassFor("com.ralvivel.consumer.faq.chatbot.ChatBotLinkHandlerActivity")

    val home get() = Intent(context, _home)
    val search get() = Intent(context, _search)
    /**
     * Calls getFragmentClassFor on every read, so each access yields its own object; the cast
     * throws ClassCastException if that object is not a DialogFragment.
     */
    val detailBottomSheet get() = getFragmentClassFor("com.ralvivel.consumer.faq.details.FaqDetailBottomSheetFragment") as DialogFragment
    val detail get() = Intent(context, _detail)
    val detailArticle get() = Intent(context, _detailArticle)
    val categories get() = Intent(context, _categories)
    val indigo get() = Intent(context, _indigo)

    /**
     * Example: botPress("menu") carries EXTRA_ORIGIN = "menu", while botPress() or botPress(null)
     * sets no extra, so the receiving screen must cope with its absence.
     */
    fun botPress(origin: String? = null) = Intent(context, _botPress).also {
        if (origin != null) it.putExtra(EXTRA_ORIGIN, origin)
    }

    fun chatBot(origin: String? = null) = Intent(context, _chatbot).also {
        if (origin != null) it.putExtra(EXTRA_ORIGIN, origin)
    }

    val deeplink get() = Intent(context, _deeplink)

    companion object {
        const val UID = "UID"
        const val EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID"
        const val EXTRA_CATEGORY = "EXTRA_CATEGORY"
        const val EXTRA_ORIGIN = "EXTRA_ORIGIN"
        const val SEARCH_ARG_FAQ = "faq"
    }
}
