/*
 * Values for the transaction and amount policy fields of GroupCollectionDto, matched by constant
 * name.
 */
package com.ralvivel.consumer.models.dto.fundraising

enum class GroupCollectionPolicy{
    PUBLIC, PRIVATE
}
