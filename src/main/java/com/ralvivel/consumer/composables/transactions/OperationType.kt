/*
 * Names the two directions an operation can take.
 */
package com.ralvivel.consumer.composables.transactions

enum class OperationType {
    INCREMENT,
    DECREMENT
}
