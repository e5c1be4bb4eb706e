/*
 * Turns a callback-based help-center provider into suspending functions. Each one pauses the
 * caller with suspendCoroutine and resumes it from the provider's success or error callback. A
 * null list result resumes with an empty list, but a null single section becomes an exception.
 * Every error goes through toThrowable, so callers get Resources.NotFoundException for HTTP 404
 * and a plain Throwable otherwise. Fetching suggested articles also stores them in the session
 * variables, and an empty search query reads that stored list back.
 */
package com.ralvivel.consumer.faq.data

import android.content.res.Resources
import com.ralvivel.consumer.data.SessionVariables
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import zendesk.support.Article
import zendesk.support.Category
import zendesk.support.HelpCenterProvider
import zendesk.support.HelpCenterSearch
import zendesk.support.ListArticleQuery
import zendesk.support.SearchArticle
import zendesk.support.Section

/**
 * The session variables act as the shared cache for suggested articles between
 * getSuggestedArticles and the empty-query search path.
 */
class FaqRepositoryImpl @Inject constructor(
    private val helpCenterProvider: HelpCenterProvider?,
    private val sessionVariables: SessionVariables
) : FaqRepository {

    override suspend fun getCategories(): List<Category> = suspendCoroutine { continuation ->
        helpCenterProvider?.getCategories(object : ZendeskCallback<List<Category>>() {
            override fun onSuccess(result: List<Category>?) {
                continuation.resume(result ?: emptyList())
            }

            override fun onError(error: ErrorResponse?) {
                continuation.resumeWithException(error.toThrowable())
            }
        })
    }

    override suspend fun getSuggestedArticles(): List<Article> = suspendCoroutine { continuation ->
        val articleQuery = ListArticleQuery().apply {
            // Only articles carrying the "suggested" label are listed.
            labelNames = "suggested"
        }

        helpCenterProvider?.listArticles(articleQuery, object : ZendeskCallback<List<SearchArticle>>() {
            override fun onSuccess(result: List<SearchArticle>?) {
                // Each SearchArticle is unwrapped to its Article, and a null result becomes an
                // empty list.
                val articles = result?.map { it.article } ?: emptyList()
                // The list is stored before resuming, so a later empty-query search can reuse it
                // without calling the provider again.
                sessionVariables.suggestedFaqArticles = articles
                continuation.resume(articles)
            }

            override fun onError(error: ErrorResponse?) {
                continuation.resumeWithException(error.toThrowable())
            }
        })
    }

    override suspend fun getSectionArticles(sectionId: Long): List<Article> = suspendCoroutine { continuation ->
        helpCenterProvider?.getArticles(sectionId, object : ZendeskCallback<List<Article>>() {
            override fun onSuccess(result: List<Article>?) {
                continuation.resume(result ?: emptyList())
            }

            override fun onError(error: ErrorResponse?) {
                continuation.resumeWithException(error.toThrowable())
            }
        })
    }

    override suspend fun getSections(categoryId: Long): List<Section> = suspendCoroutine { continuation ->
        helpCenterProvider?.getSections(categoryId, object : ZendeskCallback<List<Section>>() {
            override fun onSuccess(result: List<Section>?) {
                continuation.resume(result ?: emptyList())
            }

            override fun onError(error: ErrorResponse?) {
                continuation.resumeWithException(error.toThrowable())
            }
        })
    }

    override suspend fun getSection(sectionId: Long): Section = suspendCoroutine { continuation ->
        helpCenterProvider?.getSection(sectionId, object : ZendeskCallback<Section>() {
            override fun onSuccess(result: Section?) {
                // The return type is non-null, so a successful callback with no section is turned
                // into an error instead.
                result?.let { continuation.resume(it) }
                    ?: continuation.resumeWithException(Exception("Section not found"))
            }

            override fun onError(error: ErrorResponse?) {
                continuation.resumeWithException(error.toThrowable())
            }
        })
    }

    override suspend fun getArticleById(articleId: Long): Article = suspendCoroutine { continuation ->
        helpCenterProvider?.getArticle(articleId, object : ZendeskCallback<Article>() {
            override fun onSuccess(result: Article) {
                continuation.resume(result)
            }

            override fun onError(error: ErrorResponse?) {
                continuation.resumeWithException(error.toThrowable())
            }
        })
    }

    override suspend fun searchArticles(query: String): List<Article> {
        // Only a zero-length query takes this branch; a query of spaces is still sent to the
        // search.
        if (query.isEmpty()) {
            return getCachedFaqArticles()
        }

        // The search built here carries only the query text, with no other options set.
        return suspendCoroutine { continuation ->
            val helpCenterSearch = HelpCenterSearch.Builder()
                .withQuery(query)
                .build()

            helpCenterProvider?.searchArticles(helpCenterSearch, object : ZendeskCallback<List<SearchArticle>>() {
                override fun onSuccess(result: List<SearchArticle>?) {
                    val articles = result?.map { it.article } ?: emptyList()
                    continuation.resume(articles)
                }

                override fun onError(error: ErrorResponse?) {
                    continuation.resumeWithException(error.toThrowable())
                }
            })
        }
    }

    // Uses the suggested articles kept in the session, fetching them again when none are stored
    private suspend fun getCachedFaqArticles(): List<Article> {
        // ifEmpty maps an empty stored list to null so the elvis falls through. With nothing
        // stored, it fetches (and stores) the suggestions; with three articles stored, it returns
        // those three without a request.
        val cachedFaqArticles = sessionVariables.suggestedFaqArticles.ifEmpty { null }
        return cachedFaqArticles ?: getSuggestedArticles()
    }

    private fun ErrorResponse?.toThrowable(): Throwable {
        return when {
            // Only an HTTP error with status 404 becomes Resources.NotFoundException. For example,
            // an HTTP 500 becomes a Throwable carrying the response's reason, and a null response
            // gives a Throwable with a null message.
            this != null && isHttpError && status == 404 -> Resources.NotFoundException()
            else -> Throwable(this?.reason)
        }
    }
}
