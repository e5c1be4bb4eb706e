/*
 * Models an underage consumer deserialized by Gson from snake_case JSON keys, and builds a full
 * display name.
 */
package com.ralvivel.consumer.models.underage

import com.google.gson.annotations.SerializedName
import com.ralvivel.shared.profile.api.models.ProfilePicture
import java.io.Serializable

data class UnderageConsumer(
    @SerializedName("consumer_id") val consumerId: String?,
    val name: String?,
    val surname: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("profile_picture") val profilePicture: List<ProfilePicture>?
) : Serializable {
    fun getCompleteName(): String {
        // Both parts must be non-null, else empty: name "Ana" with null surname gives "".
        return name?.let { name ->
            surname?.let {
                "$name $it"
            }
        } ?: ""
    }
}
