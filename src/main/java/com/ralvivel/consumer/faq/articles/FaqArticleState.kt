/*
 * Immutable article-screen state whose defaults mean not loading, an empty title and no articles.
 */
package com.ralvivel.consumer.faq.articles

import zendesk.support.Article

data class FaqArticleState(
    val isLoading : Boolean = false ,
    val title: String = "",
    val articles: List<Article> = emptyList(),
)
