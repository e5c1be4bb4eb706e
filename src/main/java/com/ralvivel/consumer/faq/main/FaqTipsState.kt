/*
 * Screen states: loading, loaded support articles, or an error whose cause may be null.
 */
package com.ralvivel.consumer.faq.main

import zendesk.support.Article

sealed interface FaqTipsState {

    data object Loading : FaqTipsState

    data class FaqTipsLoaded(val tips: List<Article>) : FaqTipsState

    data class Error(val error: Throwable? = null) : FaqTipsState
}
