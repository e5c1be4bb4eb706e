/*
 * Store type enum with three constants: STABLE, ON_THE_MOVE and HIDDEN.
 */
package com.ralvivel.consumer.models.stores

enum class StoreType {
    STABLE,
    ON_THE_MOVE,
    HIDDEN
}
