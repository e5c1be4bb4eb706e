/*
 * Groups the device-info, profile and category results, matching the return types of DhFlow's
 * updateUserData functions.
 */
package com.ralvivel.customer.auth

import com.ralvivel.consumer.models.CategoryResponse
import com.ralvivel.consumer.models.DeviceInfoResponse
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse

data class UserData(
    val deviceInfo: DeviceInfoResponse,
    val profileMe: ProfileMeResponse,
    val categories: List<CategoryResponse>,
)
