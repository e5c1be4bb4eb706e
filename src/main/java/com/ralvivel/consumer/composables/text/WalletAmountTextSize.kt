package com.ralvivel.consumer.composables.text

/**
 * The sizes of WalletAmount, each with its own title styles for the units and the decimals.
 */
enum class WalletAmountTextSize {
    SMALL,
    LARGE,
    EXTRA_LARGE
}
