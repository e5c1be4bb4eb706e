/*
 * Holds inset sizes for the four window edges, each defaulting to zero.
 */
package com.ralvivel.shared.main.api.models

data class MainInsets(
    val top: Int = 0,
    val bottom: Int = 0,
    val left: Int = 0,
    val right: Int = 0
)
