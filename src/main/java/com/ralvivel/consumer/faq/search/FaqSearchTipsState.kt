/*
 * Lists the states the search screen can show: loading, or the articles found.
 */
package com.ralvivel.consumer.faq.search

import zendesk.support.Article

sealed class FaqSearchTipsState {
   object Loading: FaqSearchTipsState()
   class FaqSearchResult(val searchResult: List<Article>): FaqSearchTipsState()
}
