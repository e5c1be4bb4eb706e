/*
 * Maps stored integer attribute values to icon sides; unknown values yield null.
 */
package com.ralvivel.consumer.views.loyalty

enum class IconOrientation(val value: Int) {
    LEFT(0),
    RIGHT(1);

    companion object {
        fun fromValue(value: Int): IconOrientation? = entries.find { it.value == value }
    }
}
