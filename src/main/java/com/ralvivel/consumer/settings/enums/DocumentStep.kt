/*
 * Enum constants for two document steps; ordinals follow declaration order.
 */
package com.ralvivel.consumer.settings.enums

enum class DocumentStep {
    UPLOAD,
    CONFIRM
}
