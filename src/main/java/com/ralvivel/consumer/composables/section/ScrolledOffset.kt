/*
 * Private interface with one Float-returning offset method, usable only within this file.
 */
package com.ralvivel.consumer.composables.section

private interface ScrolledOffset {
    fun offset() : Float
}
