/*
 * Names three kinds of card element: action, info and visibility.
 */
package com.ralvivel.consumer.home.presentation.models

enum class CardElementType {
    ACTION,
    INFO,
    VISIBILITY
}
