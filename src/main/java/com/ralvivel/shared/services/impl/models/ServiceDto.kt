package com.ralvivel.shared.services.impl.models

/**
 * Data class used to map objects from the remote services API.
 *
 * Nested fields (like `handler`) come as objects (`{ id, type }`) rather than
 * flat strings. All fields are nullable.
 *
 * @param id Service identifier from the API.
 * @param type Service type.
 * @param country Country code the service is available in.
 * @param status Current service lifecycle state.
 * @param version Internal service version.
 * @param highlight `true` if the service should be featured/highlighted.
 * @param handler Optional data of the handler that implements the service.
 */
internal data class ServiceDto(
    val id: String?,
    val type: String?,
    val country: String?,
    val status: String?,
    val version: Int?,
    val highlight: Boolean?,
    val handler: HandlerDto?
) {

    /**
     * Handler data linked to the service.
     *
     * @property id Unique handler identifier.
     * @property type Handler kind as reported by the API.
     */
    data class HandlerDto(
        val id: String?,
        val type: String?
    )
}
