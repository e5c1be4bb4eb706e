/*
 * Holds optional vehicle fields, each defaulting to null so callers pass only what they know;
 * Serializable permits Java serialization of instances.
 */
package com.ralvivel.consumer.models.pagopa

import java.io.Serializable

data class VehicleRequest(
        val name: String? = null,
        val type: String? = null,
        val license_plate: String? = null,
        val frame_number: String? = null,
        val tax_code_owner: String? = null,
        val road_tax_reminder: Boolean? = null,
        val road_tax_expire_date: String? = null
) : Serializable
