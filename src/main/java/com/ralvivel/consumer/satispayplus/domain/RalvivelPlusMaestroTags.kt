/*
 * Constant tags for the fatal error dialog's title and close button.
 */
package com.ralvivel.consumer.satispayplus.domain

object RalvivelPlusMaestroTags {
    const val FATAL_ERROR_DIALOG_CONTENT_TITLE = "error_unknow"
    const val FATAL_ERROR_DIALOG_ACTIONS_BUTTON_CLOSE = "generic_close"
}
