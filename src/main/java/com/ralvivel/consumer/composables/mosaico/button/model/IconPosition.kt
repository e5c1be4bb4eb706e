/*
 * Chooses between the two icon sides, Left and Right.
 */
package com.ralvivel.consumer.composables.mosaico.button.model

enum class IconPosition { Left, Right }
