package com.ralvivel.shared.loyalty.api.models

/**
 * Sequence numbers must stay unique, since fromSequenceNumber returns the first declared entry
 * with a matching number.
 */
enum class LoyaltyLevelType(val sequenceNumber: Int) {
    /**
     * <summary> Represent the blocked state of the program </summary>
     */
    BLOCKED(-1),

    /**
     * <summary> Represent the initial possible loyalty level </summary>
     */
    INITIAL(0),

    PEARL(1),

    SAPPHIRE(2),

    EMERALD(3),

    RUBY(4),

    DIAMOND(5);

    companion object {
        // Unknown sequence numbers fall back to INITIAL
        fun fromSequenceNumber(sequenceNumber: Int): LoyaltyLevelType =
            entries.firstOrNull { it.sequenceNumber == sequenceNumber } ?: INITIAL
    }
}
