/*
 * Optional label and tag set; both default to null when omitted.
 */
package com.bribetra.dot.autocapture

data class FilterSpec(
    val label: String? = null,
    val tags: Set<String>? = null
)
