/*
 * Callback that passes on the FAQ search result the user tapped.
 */
package com.ralvivel.customer.appbase

import com.ralvivel.consumer.models.dto.faq.Result

interface ItemSearchRecentFaqHandler {
    fun clickItem(text: Result)
}
