/*
 * Category read from a response, with an optional name, a required tag and optional keywords.
 */
package com.ralvivel.consumer.models

data class CategoryResponse (
    val name: String?,
    val tag: String,
    val keywords: List<String>?
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore this flag.
     */
    var selected = false
}
