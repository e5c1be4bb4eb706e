/*
 * Named size steps that icon composables map to drawable resources.
 */
package com.ralvivel.consumer.composables.icon

enum class IconSize {
    SMALL,
    REGULAR,
    LARGE,
    EXTRA_LARGE
}
