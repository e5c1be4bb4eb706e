/*
 * An enum with two constants, START and END, that name a currency position.
 */
package com.ralvivel.consumer.models

enum class CurrencyPosition {
    START,
    END
}
