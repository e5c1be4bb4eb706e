/*
 * Options the share button group emits, one per button tapped.
 */
package com.ralvivel.consumer.composables.button

public enum class ShareMenuOption {
    PRINT,
    WHATSAPP,
    TELEGRAM,
    OTHER,
}
