/*
 * Declares the suspending help-center operations used by the FAQ feature: listing categories,
 * sections and articles, fetching one section or article by id, and searching.
 */
package com.ralvivel.consumer.faq.data

import zendesk.support.Article
import zendesk.support.Category
import zendesk.support.Section

interface FaqRepository {
    suspend fun getCategories(): List<Category>
    suspend fun getSuggestedArticles(): List<Article>
    suspend fun getSectionArticles(sectionId: Long): List<Article>
    suspend fun getSections(categoryId: Long): List<Section>
    suspend fun getSection(sectionId: Long): Section
    suspend fun getArticleById(articleId: Long): Article
    suspend fun searchArticles(query: String): List<Article>
}
