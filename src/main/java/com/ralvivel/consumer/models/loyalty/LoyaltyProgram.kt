/*
 * Holds the loyalty program's content sections and optional settings as read by Gson, which maps
 * the snake_case JSON keys named in the annotations onto these properties.
 */
package com.ralvivel.consumer.models.loyalty

import com.google.gson.annotations.SerializedName

/**
 * The two section properties have no annotation, so Gson looks them up under their property names.
 */
data class LoyaltyProgram(
    val howItWorksSection: LoyaltyHowItWorksSection,
    val inspirationSection: LoyaltyInspirationSection,
    @SerializedName("levels_sha_version") val levelsShaVersion: String? = null,
    @SerializedName("ecb_loyalty_terms_and_conditions") val ecbLoyaltyTermsAndConditions: String? = null,
    @SerializedName("points_to_euro_conversion") val pointsToEuroConversion: Float? = null,
    @SerializedName("waterfall_animation_duration") val waterfallAnimationDuration: Long? = null,
    @SerializedName("tutorial_images_how_to_spend") val tutorialImagesHowToSpend: List<String>? = null,
    @SerializedName("tutorial_images_how_to_earn") val tutorialImagesHowToEarn: List<String>? = null,
)
