/*
 * Holds a saving plan read through Gson, mapping snake_case JSON keys via SerializedName, and
 * derives display values from the raw fields. The image Bitmap is Transient, so Gson and Java
 * serialization skip it and it must be set after parsing. targetPercent floors hundredths of a
 * percent, so 4567 becomes 45.
 */
package com.ralvivel.consumer.models.dto.savings

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.images.ProfilePictureResponse
import com.ralvivel.consumer.models.images.RemoteImages
import java.io.Serializable
import java.util.Date
import kotlin.math.floor

data class SavingPlanResponse(
    val id: String?,
    val images: List<ProfilePictureResponse>?,
    val name: String?,
    val description: String?,
    @SerializedName("customer_uid")
    val customerUid: String?,
    @SerializedName("amount_unit")
    val amountUnit: Long?,
    @SerializedName("target_amount_unit")
    val targetAmountUnit: Long?,
    @SerializedName("complete_percentage_cents_unit")
    val completePercentageCentsUnit: Long?,
    val currency: String?,
    val configurations: List<SavingPlanConfiguration>?,
    @SerializedName("insert_date")
    val insertDate: Date?,
    @SerializedName("qr_code_identifier")
    val qrCodeIdentifier: String?,
    @Transient
    var image: Bitmap?,
    var type: String?,
    @SerializedName("latest_contributors")
    var latestContributors: GenericListResponse<FundraisingContributor>?,
    @SerializedName("deposit_multiplier")
    val depositMultiplier: DepositMultiplier?,
) : Serializable {

    /**
     * Null when images is missing or empty, so callers see both cases the same way.
     */
    val remoteImages: RemoteImages?
        get() = images
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                RemoteImages.from(
                    GenericListResponse(false, it)
                )
            }

    /**
     * A missing amount reads as zero and a missing currency as EUR.
     */
    val currentAmount: Money
        get() = Money(
            amountUnit ?: 0L,
            currency ?: "EUR"
        )

    // completePercentageCentsUnit holds hundredths of a percent
    val targetPercent: Int
        get() = (completePercentageCentsUnit
            ?.toDouble()
            ?.div(100) ?: 0.0)
            .let { floor(it) }
            .toInt()

    /**
     * Applies the same defaults as currentAmount before formatting with decimals.
     */
    val amountFormatted: String
        get() = Money(
            amountUnit ?: 0L,
            currency ?: "EUR"
        ).toStringWithDecimals()
}
