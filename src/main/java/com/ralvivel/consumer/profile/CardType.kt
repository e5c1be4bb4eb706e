/*
 * Lists the card kinds with integer values; NONE uses -1.
 */
package com.ralvivel.consumer.profile

enum class CardType(val value: Int) {
    BIG_CARD(0),
    SMALL_CARD(1),
    BNPL_CARD(2),
    NONE(-1)
}
