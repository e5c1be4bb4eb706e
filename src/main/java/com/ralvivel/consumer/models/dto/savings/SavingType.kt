/*
 * Names the two kinds of saving: plain saving and fundraising.
 */
package com.ralvivel.consumer.models.dto.savings

enum class SavingType {
    SAVING, FUNDRAISING
}
