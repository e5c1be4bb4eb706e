/*
 * Store status enum with exactly two constants, CREATED and DONE.
 */
package com.ralvivel.consumer.models.stores

enum class StoreStatus {
    CREATED,
    DONE
}
