/*
 * Wraps a list of collection items, which is null by default when none is given.
 */
package com.ralvivel.consumer.models.config

data class GroupCollections (
        val items: List<GroupCollectionsItem>? = null
)
