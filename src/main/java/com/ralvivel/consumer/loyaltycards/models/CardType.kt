/*
 * Lists the card categories that card setup state carries.
 */
package com.ralvivel.consumer.loyaltycards.models

enum class CardType {
    Fiscal, GreenPass, Lottery, Loyalty;
}
