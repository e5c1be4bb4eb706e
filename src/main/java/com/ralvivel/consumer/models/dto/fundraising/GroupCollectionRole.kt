/*
 * Role values for GroupCollectionDto, which Gson matches to the JSON by constant name.
 */
package com.ralvivel.consumer.models.dto.fundraising

enum class GroupCollectionRole {
    NONE, OWNER, CONTRIBUTOR
}
