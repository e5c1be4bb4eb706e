/*
 * Serializable wrapper holding a single PermissionEnum value for underage access.
 */
package com.ralvivel.consumer.models.stores

import java.io.Serializable

data class StorePermissions(
    val underage: PermissionEnum
): Serializable
