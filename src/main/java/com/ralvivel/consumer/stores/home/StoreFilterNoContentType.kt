package com.ralvivel.consumer.stores.home

import com.ralvivel.consumer.stores.home.models.StoreFilterType

/**
 * Returns no content type for filter candidates.
 */
internal object StoreFilterNoContentType : (Map.Entry<StoreFilterType, Boolean>) -> Any? {

    /**
     * Returning null gives every filter entry the same content type, so their compositions can be
     * reused for each other.
     */
    override fun invoke(entry: Map.Entry<StoreFilterType, Boolean>): Any? = null
}
