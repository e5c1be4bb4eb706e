/*
 * States emitted on the view model's state flow, with SuccessData carrying Zendesk sections.
 */
package com.ralvivel.consumer.faq.categories

import zendesk.support.Section

sealed class FaqCategoryState {

    object Loading : FaqCategoryState()
    data class SuccessData(val sections: List<Section>) : FaqCategoryState()
}
