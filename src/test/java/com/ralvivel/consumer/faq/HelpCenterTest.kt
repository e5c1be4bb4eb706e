/*
 * Walks the Help Center's view models against the app's back end. The categories view model lists
 * the sections, and the articles view model lists the first section's articles by that section's
 * id. The detail view model loads one article by its id, or fails for an unknown one. The search
 * view model is checked with a worded query and with an empty one. The search activity is checked
 * with a query that has no result, whose message starts the contact form. The view models are
 * built directly, with ids placed in their SavedStateHandle.
 */
package com.ralvivel.consumer.faq

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.faq.articles.FaqArticleAction
import com.ralvivel.consumer.faq.articles.FaqArticlesViewModel
import com.ralvivel.consumer.faq.categories.FaqCategoriesViewModel
import com.ralvivel.consumer.faq.categories.FaqCategoryAction
import com.ralvivel.consumer.faq.categories.FaqCategoryState
import com.ralvivel.consumer.faq.details.FaqDetailViewModel
import com.ralvivel.consumer.faq.details.FaqDetailsAction
import com.ralvivel.consumer.faq.details.FaqDetailsState
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ralvivel.consumer.faq.R
import com.ralvivel.consumer.faq.search.FaqSearchTipsAction
import com.ralvivel.consumer.faq.search.FaqSearchTipsState
import com.ralvivel.consumer.faq.search.FaqSearchTipsViewModel
import com.ralvivel.consumer.faq.search.SearchFaqActivity
import com.ralvivel.consumer.login.presentation.dh.DhScreens
import com.ralvivel.consumer.models.faq.FaqArticle
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.host.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The help center that the profile's help menu opens, as the stand-in server's Help Center serves it. */
@RunWith(RobolectricTestRunner::class)
class HelpCenterTest {
    private val screens = DhScreens()
    /**
     * A getter, so each use reads the app's current component.
     */
    private val component get() = screens.app.appComponent

    @After
    fun close() = screens.close()

    @Test
    fun theHelpCenterListsItsSectionsEachSectionItsArticlesAndOpensOne() {
        val categories = FaqCategoriesViewModel(component, screens::fail, SavedStateHandle())
        val states = screens.collect(categories.state)
        categories.onUser(FaqCategoryAction.InitData)
        screens.until("the sections") { states.lastOrNull() is FaqCategoryState.SuccessData }
        val sections = (states.last() as FaqCategoryState.SuccessData).sections
        // Seven sections are expected from the Help Center.
        assertEquals(7, sections.size)

        // The articles view model takes its section from the EXTRA_CATEGORY_ID key.
        val articles = FaqArticlesViewModel(component, screens::fail, SavedStateHandle(mapOf("EXTRA_CATEGORY_ID" to sections.first().id)))
        articles.onUser(FaqArticleAction.InitData)
        screens.until("the section's articles") { articles.state.value.articles.isNotEmpty() }
        assertEquals(sections.first().name, articles.state.value.title)
        val activation = articles.state.value.articles.first()
        // The first article of the first section must be the activation-time one, which the detail
        // step then opens.
        assertEquals(FaqArticle.ACTIVATION_TIME_ID, activation.id)

        // The detail view model reads the article id from the UID key.
        val detail = FaqDetailViewModel(component, screens::fail, SavedStateHandle(mapOf("UID" to activation.id)))
        val detailStates = screens.collect(detail.state)
        detail.onUser(FaqDetailsAction.InitData)
        screens.until("the article") { detailStates.lastOrNull() is FaqDetailsState.FaqDetailsSuccess }
        assertEquals(activation.body, (detailStates.last() as FaqDetailsState.FaqDetailsSuccess).article.body)
    }

    @Test
    fun anArticleThatTheHelpCenterLacksIsNotFound() {
        // 42 is an id that matches no article in the Help Center.
        val detail = FaqDetailViewModel(component, screens::fail, SavedStateHandle(mapOf("UID" to 42L)))
        val states = screens.collect(detail.state)
        detail.onUser(FaqDetailsAction.InitData)
        screens.until("the error") { states.lastOrNull() is FaqDetailsState.Error }
        // A missing article surfaces as Resources.NotFoundException in the error state.
        assertTrue((states.last() as FaqDetailsState.Error).throwable is Resources.NotFoundException)
    }

    @Test
    fun aSearchFindsTheArticlesWithItsWordsAndAnEmptyOneGivesTheSuggestedArticles() {
        val search = FaqSearchTipsViewModel(component, screens::fail, SavedStateHandle())
        val states = screens.collect(search.state)
        search.onUser(FaqSearchTipsAction.OnSearch("SEPA mandate"))
        screens.until("the search's result") { states.lastOrNull() is FaqSearchTipsState.FaqSearchResult }
        // The order of the result is checked as well as its members.
        assertEquals(listOf(FaqArticle.CHANGE_IBAN_ID, FaqArticle.IBAN_MANDATE_ID), (states.last() as FaqSearchTipsState.FaqSearchResult).searchResult.map { it.id })

        // The first search already left a FaqSearchResult as the last state. The wait below
        // therefore also needs a state newer than this count, or it would return at once.
        val seen = states.size
        search.onUser(FaqSearchTipsAction.OnSearch(""))
        screens.until("the suggested articles") { states.size > seen && states.last() is FaqSearchTipsState.FaqSearchResult }
        val suggested = (states.last() as FaqSearchTipsState.FaqSearchResult).searchResult.map { it.id }
        // An empty query yields the suggested articles, in this order.
        assertEquals(listOf(FaqArticle.ACTIVATION_TIME_ID, FaqArticle.BUDGET_HOW_ID, FaqArticle.WHERE_TO_PAY_ID), suggested)
    }

    @Test
    fun aSearchWithNoResultSaysSoAndItsMessageOpensTheSupportForm() {
        // A real activity is built and brought up, so typing into its field drives the search.
        val search = Robolectric.buildActivity(SearchFaqActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.search_edit_text).setText("bonifico lunare")
        // The empty-results view turning visible marks a search with no result.
        screens.until("no result") { search.findViewById<View>(R.id.empty_results).visibility == View.VISIBLE }
        val words = search.findViewById<TextView>(R.id.support_search_no_results_message).text.toString()
        assertTrue(words.isNotBlank())
        // The message is tapped by its own text, and the tap is expected to return null.
        assertNull(Screen(search).let { it.tap(it.find(words) ?: error("the message is not on screen")) })
        // The shadow records the activity the tap started, which must be the contact form.
        assertEquals(ContactUsActivity::class.java.name, shadowOf(search).nextStartedActivity.component?.className)
    }
}
