package com.ralvivel.consumer.giftcards.payment

import com.ralvivel.consumer.models.stores.Store

interface GiftCardPayEvent {

    /**
     * Carries one Store; as a data class, equality and hashing compare that store.
     */
    data class StoreDownloaded(val store: Store) : GiftCardPayEvent
}
