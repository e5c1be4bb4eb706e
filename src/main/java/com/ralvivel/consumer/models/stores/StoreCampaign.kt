package com.ralvivel.consumer.models.stores

import java.io.Serializable

/**
 * Defaults give a null type and zero percent and amount, yet prominent. Type constants serialize
 * by name, so renaming one breaks stored instances.
 */
data class StoreCampaign(
    /** Type of the live campaign. */
    val type: Type? = null,

    /** Indicates the percent of the live campaign. */
    val percent: Int = 0,

    /** Indicates the amount of the live campaign. */
    val amount: Long = 0,

    /** Indicates if the campaign is prominent or not. */
    val isProminent: Boolean = true,
) : Serializable {

    /**
     * Represents all the possible campaign types.
     */
    enum class Type {
        /** Target campaign. */
        TARGET,

        /** Classic campaign. */
        CLASSIC,

        /** Incremental campaign. */
        INCREMENTAL,

        /** First payment campaign. */
        FIRST_PAYMENT,

        /** Minimum expense campaign. */
        MIN_EXPENSE,

        /** Hourly campaign. */
        HOURLY,
    }
}
