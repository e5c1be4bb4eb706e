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
import com.ralvivel.consumer.faq.search.FaqSearchTipsAction
import com.ralvivel.consumer.faq.search.FaqSearchTipsState
import com.ralvivel.consumer.faq.search.FaqSearchTipsViewModel
import com.ralvivel.consumer.login.presentation.dh.DhScreens
import com.ralvivel.consumer.models.faq.FaqArticle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The help center that the profile's help menu opens, as the stand-in server's Help Center serves it. */
@RunWith(RobolectricTestRunner::class)
class HelpCenterTest {
    private val screens = DhScreens()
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
        assertEquals(2, sections.size)

        val articles = FaqArticlesViewModel(component, screens::fail, SavedStateHandle(mapOf("EXTRA_CATEGORY_ID" to sections.first().id)))
        articles.onUser(FaqArticleAction.InitData)
        screens.until("the section's articles") { articles.state.value.articles.isNotEmpty() }
        assertEquals(sections.first().name, articles.state.value.title)
        val activation = articles.state.value.articles.first()
        assertEquals(FaqArticle.ACTIVATION_TIME_ID, activation.id)

        val detail = FaqDetailViewModel(component, screens::fail, SavedStateHandle(mapOf("UID" to activation.id)))
        val detailStates = screens.collect(detail.state)
        detail.onUser(FaqDetailsAction.InitData)
        screens.until("the article") { detailStates.lastOrNull() is FaqDetailsState.FaqDetailsSuccess }
        assertEquals(activation.body, (detailStates.last() as FaqDetailsState.FaqDetailsSuccess).article.body)
    }

    @Test
    fun anArticleThatTheHelpCenterLacksIsNotFound() {
        val detail = FaqDetailViewModel(component, screens::fail, SavedStateHandle(mapOf("UID" to 42L)))
        val states = screens.collect(detail.state)
        detail.onUser(FaqDetailsAction.InitData)
        screens.until("the error") { states.lastOrNull() is FaqDetailsState.Error }
        assertTrue((states.last() as FaqDetailsState.Error).throwable is Resources.NotFoundException)
    }

    @Test
    fun aSearchFindsTheArticlesWithItsWordsAndAnEmptyOneGivesTheSuggestedArticles() {
        val search = FaqSearchTipsViewModel(component, screens::fail, SavedStateHandle())
        val states = screens.collect(search.state)
        search.onUser(FaqSearchTipsAction.OnSearch("SEPA"))
        screens.until("the search's result") { states.lastOrNull() is FaqSearchTipsState.FaqSearchResult }
        assertEquals(listOf(FaqArticle.CHANGE_IBAN_ID), (states.last() as FaqSearchTipsState.FaqSearchResult).searchResult.map { it.id })

        val seen = states.size
        search.onUser(FaqSearchTipsAction.OnSearch(""))
        screens.until("the suggested articles") { states.size > seen && states.last() is FaqSearchTipsState.FaqSearchResult }
        val suggested = (states.last() as FaqSearchTipsState.FaqSearchResult).searchResult.map { it.id }
        assertEquals(listOf(FaqArticle.ACTIVATION_TIME_ID, FaqArticle.BUDGET_HOW_ID, FaqArticle.WHERE_TO_PAY_ID), suggested)
    }
}
