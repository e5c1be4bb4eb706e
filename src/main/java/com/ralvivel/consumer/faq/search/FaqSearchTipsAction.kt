/*
 * Declares the search screen's one user action: a query to search for.
 */
package com.ralvivel.consumer.faq.search

sealed class FaqSearchTipsAction {
    data class OnSearch(val query: String): FaqSearchTipsAction()
}
