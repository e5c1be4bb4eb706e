package com.ralvivel.consumer.models.donations

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Details of a charity associated with a donation. */
data class DonationResponse(
    /** The id of the charity. */
    val id: String? = null,

    /** The name of the donation (charity). */
    val name: String? = null,

    /** The id of the shop linked to the donation (charity). */
    @SerializedName("shop_id")
    val shopId: String? = null,

    /** The banner of the donation (charity). */
    @SerializedName("banner_url")
    val bannerUrl: String? = null,

    /** The logo of the donation (charity). */
    @SerializedName("logo_url")
    val logoUrl: String? = null,

    /** The description of the donation (charity). */
    val description: String? = null,

    /** The footer of the donation (charity). */
    val footer: String? = null,

    /** The link to the donation's (charity) website. */
    val link: String? = null,

    /** The background color of the donation (charity). */
    @SerializedName("background_color")
    val backgroundColor: String? = null,

    /** The amount received, in its smallest currency unit. */
    @SerializedName("amount_unit_received")
    val amountUnitReceived: Long? = null,

    /** The currency used for donations (e.g. EUR). */
    val currency: String? = null,
) : Serializable
