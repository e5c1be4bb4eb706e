package com.ralvivel.consumer.faq.details

import zendesk.support.Article

/**
 * @property FaqDetailsState the state of the FAQ details screen.
 * @property Loading it represents the loading state of the screen.
 * @property FaqDetailsSuccess Represent the state in which the [article] loaded correctly with the [releatedArticles].
 * @property Error Represent an error during the load of the [article]
 */
sealed interface FaqDetailsState {

    /**
     * chatBoxSupported is read from the configuration when the article loads, not kept in sync
     * afterwards.
     */
    data class FaqDetailsSuccess(
        val article: Article,
        val releatedArticles: List<Article>,
        val chatBoxSupported: Boolean
    ) : FaqDetailsState

    data object Loading : FaqDetailsState

    /**
     * Also carries Resources.NotFoundException when the UID matches no article.
     */
    data class Error(val throwable: Throwable) : FaqDetailsState

    data class FaqActionButtonStatus(
        val hasActionButton: Boolean,
        val textActionButton: String?,
        val actionActionButton: String?
    ) : FaqDetailsState

}
