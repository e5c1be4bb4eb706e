/*
 * Models a road-tax vehicle as a closed set of five kinds. Three kinds carry a license plate, and
 * two carry a frame number plus the owner's tax code. The companion's from maps a type string onto
 * the matching subclass, and fromTypeOrNull reuses it to test a string. Each subclass supplies
 * resource ids and a typeId equal to its companion constant, so a string read by from comes back
 * out through toVehicleRequest.
 */
package com.ralvivel.consumer.models.pagopa

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ralvivel.consumer.extensions.format
import com.ralvivel.consumer.resources.R
import java.io.Serializable
import java.util.Date

/**
 * Every kind shares name, reminder flag and expiry date, while the identifying fields live in each
 * subclass constructor.
 */
sealed class VehicleType(
    val name: String?,
    val roadTaxReminder: Boolean? = null,
    val roadTaxExpireDate: Date? = null
) : Serializable {

    companion object {
        /**
         * Each string is both a key matched by from and the typeId a subclass reports, so editing
         * one changes what toVehicleRequest sends.
         */
        const val TYPE_MOTORVEHICLE = "MOTORVEHICLE"
        const val TYPE_QUADRICYCLE = "QUADRICYCLE"
        const val TYPE_TRAILER = "TRAILER"
        const val TYPE_MOPED = "MOPED"
        const val TYPE_MOTORCYCLE = "MOTORCYCLE"

        /**
         * The plate, frame and tax code parameters default to an empty string, so requireNotNull
         * throws IllegalArgumentException only when a caller passes null explicitly; for example,
         * from(TYPE_MOPED) builds a Moped with an empty frame number and tax code.
         */
        fun from(
            type: String?,
            name: String? = null,
            license_plate: String? = "",
            frame_number: String? = "",
            tax_code_owner: String? = "",
            road_tax_reminder: Boolean? = null,
            road_tax_expire_date: Date? = null
        ): VehicleType {
            // Matching is exact and case-sensitive, so a null type or a lowercase "moped" falls to
            // the else branch.
            return when(type) {
                TYPE_MOTORVEHICLE -> Motorvehicle(name, requireNotNull(license_plate), road_tax_reminder, road_tax_expire_date)
                TYPE_QUADRICYCLE -> Quadricycle(name, requireNotNull(frame_number), requireNotNull(tax_code_owner), road_tax_reminder, road_tax_expire_date)
                TYPE_TRAILER -> Trailer(name, requireNotNull(license_plate), road_tax_reminder, road_tax_expire_date)
                TYPE_MOPED -> Moped(name, requireNotNull(frame_number), requireNotNull(tax_code_owner), road_tax_reminder, road_tax_expire_date)
                TYPE_MOTORCYCLE -> Motorcycle(name, requireNotNull(license_plate), road_tax_reminder, road_tax_expire_date)
                else -> throw IllegalStateException("Unknown type $type")
            }
        }

        /**
         * Only the IllegalStateException for an unknown type is caught. Because from runs with its
         * defaults, requireNotNull never fails here, and the result is null exactly when type is
         * not one of the five constants.
         */
        fun fromTypeOrNull(type: String?): VehicleType? {
            return try {
                from(type)
            } catch (ex: IllegalStateException) {
                null
            }
        }
    }

    /**
     * Each subclass sets these as constant resource ids from the resources module.
     */
    abstract val iconRes: Int
    abstract val iconCircleRes: Int
    /**
     * This is a string resource id; the typeName(context) overload below turns it into text.
     */
    abstract val typeName: Int
    abstract val typeId: String

    /**
     * The result is nullable because ContextCompat.getDrawable declares a nullable return.
     */
    fun icon(context: Context): Drawable? = ContextCompat.getDrawable(context, iconRes)
    fun iconCircle(context: Context): Drawable? = ContextCompat.getDrawable(context, iconCircleRes)
    fun typeName(context: Context): String = context.getString(typeName)

    /**
     * Plate kinds fill license_plate, and frame kinds fill frame_number and tax_code_owner. The
     * expiry date is cut to year and month with the "yyyy-MM" pattern, so day and time are not
     * sent, and a null date stays null.
     */
    abstract fun toVehicleRequest(): VehicleRequest

    /**
     * This is the plate-based kind; Trailer and Motorcycle have the same fields and mapping.
     */
    class Motorvehicle(name: String?, val licensePlate: String, roadTaxReminder: Boolean? = null, roadTaxExpireDate: Date? = null): VehicleType(name, roadTaxReminder, roadTaxExpireDate), Serializable {

        override val iconRes = R.drawable.ic_road_tax_motorvehicle
        override val iconCircleRes = R.drawable.ic_road_tax_motorvehicle_circle
        override val typeName = R.string.road_tax_vehicle_motorvehicle_name
        override val typeId = TYPE_MOTORVEHICLE

        override fun toVehicleRequest() = VehicleRequest(name, type = typeId, license_plate = licensePlate, road_tax_reminder = roadTaxReminder, road_tax_expire_date = roadTaxExpireDate?.format("yyyy-MM"))

    }

    /**
     * This is the frame-based kind, identified by frame number plus owner tax code; Moped has the
     * same shape.
     */
    class Quadricycle(name: String?, val frameNumber: String, val taxCodeOwner: String, roadTaxReminder: Boolean? = null, roadTaxExpireDate: Date? = null): VehicleType(name, roadTaxReminder, roadTaxExpireDate), Serializable {

        override val iconRes = R.drawable.ic_road_tax_quadricycle
        override val iconCircleRes = R.drawable.ic_road_tax_quadricycle_circle
        override val typeName = R.string.road_tax_vehicle_quadricycle_name
        override val typeId = TYPE_QUADRICYCLE

        override fun toVehicleRequest() = VehicleRequest(name, type = typeId, frame_number = frameNumber, tax_code_owner = taxCodeOwner, road_tax_reminder = roadTaxReminder, road_tax_expire_date = roadTaxExpireDate?.format("yyyy-MM"))

    }

    class Trailer(name: String?, val licensePlate: String, roadTaxReminder: Boolean? = null, roadTaxExpireDate: Date? = null): VehicleType(name, roadTaxReminder, roadTaxExpireDate), Serializable {
        override val iconRes = R.drawable.ic_road_tax_trailer
        override val iconCircleRes = R.drawable.ic_road_tax_trailer_circle
        override val typeName = R.string.road_tax_vehicle_trailer_name
        override val typeId = TYPE_TRAILER

        override fun toVehicleRequest() = VehicleRequest(name, type = typeId, license_plate = licensePlate, road_tax_reminder = roadTaxReminder, road_tax_expire_date = roadTaxExpireDate?.format("yyyy-MM"))

    }

    class Moped(name: String?, val frameNumber: String, val taxCodeOwner: String, roadTaxReminder: Boolean? = null, roadTaxExpireDate: Date? = null): VehicleType(name, roadTaxReminder, roadTaxExpireDate), Serializable {

        override val iconRes = R.drawable.ic_road_tax_moped
        override val iconCircleRes = R.drawable.ic_road_tax_moped_circle
        override val typeName = R.string.road_tax_vehicle_moped_name
        override val typeId = TYPE_MOPED

        override fun toVehicleRequest() = VehicleRequest(name, type = typeId, frame_number = frameNumber, tax_code_owner = taxCodeOwner, road_tax_reminder = roadTaxReminder, road_tax_expire_date = roadTaxExpireDate?.format("yyyy-MM"))

    }

    /**
     * It matches Motorvehicle field for field and differs only in its resources and typeId.
     */
    class Motorcycle(name: String?, val licensePlate: String, roadTaxReminder: Boolean? = null, roadTaxExpireDate: Date? = null): VehicleType(name, roadTaxReminder, roadTaxExpireDate), Serializable {

        override val iconRes = R.drawable.ic_road_tax_motorcycle
        override val iconCircleRes = R.drawable.ic_road_tax_motorcycle_circle
        override val typeName = R.string.road_tax_vehicle_motorcycle_name
        override val typeId = TYPE_MOTORCYCLE

        override fun toVehicleRequest() = VehicleRequest(name, type = typeId, license_plate = licensePlate, road_tax_reminder = roadTaxReminder, road_tax_expire_date = roadTaxExpireDate?.format("yyyy-MM"))

    }

}
