/*
 * Sends a ServicesUtils token, the advertising ID and the AppsFlyer UID to
 * activeRepository.setDeviceInfoCoroutines and returns its DeviceInfoResponse.
 */
package com.ralvivel.customer.auth

import com.appsflyer.AppsFlyerLib
import com.ralvivel.commons.ServicesUtils
import com.ralvivel.consumer.models.DeviceInfoResponse
import com.ralvivel.customer.appbase.AdvertisingInfo

/**
 * Arguments are evaluated left to right, one after another.
 */
suspend fun DhFlow.updateUserDataDeviceInfo(): DeviceInfoResponse = activeRepository.setDeviceInfoCoroutines(
    ServicesUtils(context).getTokenCoroutines(),
    AdvertisingInfo(context).getAdvertisingId(),
    AppsFlyerLib.getInstance().getAppsFlyerUID(context),
)
