/*
 * Names the two formats a DocumentFile can declare, PDF and HTML, with nothing else.
 */
package com.ralvivel.consumer.models

enum class DocumentFormat {
    PDF,
    HTML
}
