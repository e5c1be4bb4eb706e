/*
 * Names three level positions, carrying the integer values 0, 1 and 2.
 */
package com.ralvivel.consumer.models.config

enum class LevelTypes(val value: Int) {
    FIRST(0),
    GENERIC(1),
    LAST(2)
}
