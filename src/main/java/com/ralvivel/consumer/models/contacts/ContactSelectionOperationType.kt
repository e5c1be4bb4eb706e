/*
 * Two selection modes; SELECT is the default in ContactSelectionConfig.
 */
package com.ralvivel.consumer.models.contacts

enum class ContactSelectionOperationType {
    PAY_OR_REQUEST,
    SELECT
}
