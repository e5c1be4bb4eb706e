/*
 * Immutable pair of enabled and visible flags, both false by default.
 */
package com.bribetra.dot.support

data class ToggleState(val enabled: Boolean = false, val visible: Boolean = false)
