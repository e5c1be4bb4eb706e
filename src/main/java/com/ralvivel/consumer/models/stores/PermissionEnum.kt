package com.ralvivel.consumer.models.stores

import java.io.Serializable

/**
 * Value that represents a permission.
 */
enum class PermissionEnum : Serializable {
    /**
     * Permission allowed.
     */
    ALLOW,

    /**
     * Permission denied.
     */
    DENY,
}
