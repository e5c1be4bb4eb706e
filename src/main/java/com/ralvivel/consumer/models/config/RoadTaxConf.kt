/*
 * Serializable Gson model listing supported vehicle type names; the list stays null when the key
 * is absent.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RoadTaxConf(
    @SerializedName("supported_vehicle_types")
    val supportedVehicleTypes: List<String>? = null,
) : Serializable
