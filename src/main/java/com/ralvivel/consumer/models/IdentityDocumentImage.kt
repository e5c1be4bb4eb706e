package com.ralvivel.consumer.models

/**
 * Unlike the IbanToWallet models, this class is not Serializable.
 */
data class IdentityDocumentImage(
    // image stored in a bucket
    val bucket: String,
    // key of the image
    val key: String,
    // BACK or FRONT
    val side: String
) {
    companion object {
        // possible values for side property
        const val BACK = "BACK"
        const val FRONT = "FRONT"
    }
}
