/*
 * Defines the user actions that the document viewer screen reacts to.
 */
package com.ralvivel.consumer.invest.presentation.documents.document_viewer

sealed interface DocumentViewerAction {
    data object ShareIconPressed : DocumentViewerAction
}
