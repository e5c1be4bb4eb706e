/*
 * Vehicle record plus helpers that turn it into display data: a comma-joined identifier line, a
 * parsed and formatted road tax expiry, an expiry check, a VehicleType conversion, and an icon
 * with a tinted circle background. expireDateAsDate parses the expiry with EXPIRE_DATE_FORMAT, and
 * expireDate, isExpired and toVehicleType all build on it.
 */
package com.ralvivel.consumer.models.pagopa

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.ralvivel.consumer.extensions.formatFriendlyMonthYearOnly
import com.ralvivel.consumer.extensions.parseDate
import com.ralvivel.consumer.resources.R
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.UUID
import kotlin.math.abs
import kotlin.math.absoluteValue
import timber.log.Timber

data class VehicleResponse(
    val id: String?,
    val consumer_uid: String?,
    val type: String?,
    val name: String?,
    val license_plate: String?,
    val frame_number: String?,
    val tax_code_owner: String?,
    val insert_date: Date?,
    val road_tax_reminder: Boolean? = null,
    val road_tax_expire_date: String? = null,
) : Serializable {

    /**
     * Null or blank identifiers are dropped, so a vehicle with only a plate gives one "label:
     * plate" entry and one with none gives an empty string.
     */
    fun description(context: Context) = listOfNotNull(
        license_plate?.takeIf { it.isNotBlank() }?.let { "${context.getString(R.string.road_tax_vehicle_info_license_plate)}: $it" },
        frame_number?.takeIf { it.isNotBlank() }?.let { "${context.getString(R.string.road_tax_vehicle_info_frame_number)}: $it" },
        tax_code_owner?.takeIf { it.isNotBlank() }?.let { "${context.getString(R.string.road_tax_vehicle_info_owners_tax_code)}: $it" }).joinToString()

    fun expireDateAsDate() = road_tax_expire_date?.parseDate(EXPIRE_DATE_FORMAT)

    fun expireDate(context: Context) = expireDateAsDate()?.time?.formatFriendlyMonthYearOnly(context)

    /**
     * The expiry counts as expired only if it lies before the moment one month ago; a null parsed
     * date gives false.
     */
    fun isExpired() = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.also {
        Timber.d(it.time.toString())
    }.time.let { now ->
        expireDateAsDate()?.before(now) ?: false
    }

    fun toVehicleType() = VehicleType.from(
        type,
        name,
        license_plate,
        frame_number,
        tax_code_owner,
        road_tax_reminder,
        expireDateAsDate()
    )

    fun getIcon(context: Context) = VehicleType.fromTypeOrNull(type)?.icon(context)

    fun getBg(context: Context) = ResourcesCompat.getDrawable(
        context.resources,
        R.drawable.bg_circle_small_road_tax,
        context.theme
    )?.mutate()?.apply {
        // mutate() gives this drawable its own state, so the tint does not recolour other
        // drawables loaded from the same resource.
        DrawableCompat.setTint(this, getBgColor(context))
    }

    // Picks a stable color for the vehicle from its identifiers
    private fun getBgColor(context: Context): Int {
        // The three field hashes are summed, made non-negative and reduced modulo the palette
        // size, so the same identifiers always select the same carColors index.
        val hash = abs(
            getToHash(license_plate) + getToHash(frame_number) + getToHash(tax_code_owner)
        ) % carColors.size
        return ResourcesCompat.getColor(context.resources, carColors[hash], context.theme)
    }

    private fun getToHash(input: String?): Int {
        return input?.let {
            // Null input contributes 0; otherwise the two 64-bit halves of the name-based UUID are
            // added and the absolute value is truncated to Int.
            val uuid = UUID.nameUUIDFromBytes(input.toByteArray())
            (uuid.mostSignificantBits + uuid.leastSignificantBits).absoluteValue.toInt()
        } ?: 0
    }

    companion object {
        const val EXPIRE_DATE_FORMAT = "yyyy-MM"
    }
}
