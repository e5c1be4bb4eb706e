package com.ralvivel.shared.profile.api.models

import kotlinx.serialization.Serializable

@Serializable
class Profile {

    private val status: Status? = null

    @Serializable
    class Availability {
        /**
         * Though private, kotlinx.serialization still reads and writes this field; when absent
         * from the payload it stays null.
         */
        private val overload: Overload? = null

        @Serializable
        data class Overload(
            val maxExposure: Long = 0,
            val status: OverloadStatus? = null,
            val fee: Fee? = null
        )

        @Serializable
        data class Fee(
            val amount: Long = 0,
            val status: FeeStatus? = null
        )

        @Serializable
        enum class FeeStatus {
            AVAILABLE,
            NOT_AVAILABLE,
        }

        @Serializable
        enum class OverloadStatus {
            AVAILABLE,
            NOT_AVAILABLE,
        }
    }
}
