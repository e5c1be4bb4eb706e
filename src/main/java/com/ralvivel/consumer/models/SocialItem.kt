/*
 * Pairs a nullable name with a nullable value; the companion supplies fixed name strings, each
 * spelled the same as its own constant.
 */
package com.ralvivel.consumer.models

/**
 * Both fields may be null, so a name may match no constant.
 */
data class SocialItem(
    val name: String?,
    val value: String?
) {
    companion object {
        const val FACEBOOK = "FACEBOOK"
        const val INSTAGRAM = "INSTAGRAM"
        const val TWITTER = "TWITTER"
        const val LINKEDIN = "LINKEDIN"
        const val GOOGLE = "GOOGLE"
        const val TRIPADVISOR = "TRIPADVISOR"
        const val SHOP_REVIEW_URL = "SHOP_REVIEW_URL"
        const val WEBSITE = "WEBSITE"
    }
}
