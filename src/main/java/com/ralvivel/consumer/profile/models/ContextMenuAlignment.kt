/*
 * Lists the two sides a context menu can align to.
 */
package com.ralvivel.consumer.profile.models

enum class ContextMenuAlignment {
    LEFT,
    RIGHT,
}
