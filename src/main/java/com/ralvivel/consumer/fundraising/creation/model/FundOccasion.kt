/*
 * Five fixed occasion values; exhaustive `when` matches need updating if one is added.
 */
package com.ralvivel.consumer.fundraising.creation.model

enum class FundOccasion {
    PARTY, LISTS, GIFT, SPECIAL, OTHER
}
