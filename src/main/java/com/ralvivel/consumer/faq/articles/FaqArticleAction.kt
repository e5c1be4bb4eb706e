/*
 * A closed set of two article-screen actions: loading the initial data or navigating to support.
 */
package com.ralvivel.consumer.faq.articles

sealed class FaqArticleAction {
    data object InitData : FaqArticleAction()
    data object NavigateToSupport : FaqArticleAction()
}
