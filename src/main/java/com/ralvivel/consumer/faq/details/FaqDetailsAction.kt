package com.ralvivel.consumer.faq.details

/**
 * @property FaqDetailsAction the user actions handled by [FaqDetailViewModel].
 */
sealed class FaqDetailsAction {
    /**
     * Each dispatch triggers a full reload of the article.
     */
    object InitData : FaqDetailsAction()
}
