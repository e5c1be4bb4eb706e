/*
 * Sends the session token, advertising ID and AppsFlyer UID to the view model's active repository.
 * It returns that call's result, or Unit when any exception is thrown.
 */
package com.ralvivel.customer.auth.checkpin

import com.appsflyer.AppsFlyerLib
import com.ralvivel.customer.appbase.AdvertisingInfo

import kotlinx.coroutines.CoroutineScope

class CheckPinDeviceInfoAction (
    private val model: CheckPinViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any {
        return try {
            // The three arguments are computed before the call, so a failure while getting any of
            // them also ends in the catch.
            model.activeRepository.setDeviceInfoCoroutines(
                model.servicesUtils.getTokenCoroutines(), AdvertisingInfo(model.getAppContext()).getAdvertisingId(), AppsFlyerLib.getInstance().getAppsFlyerUID(model.getAppContext())
            )
        }
        catch (e: Exception) {
            // failures while sending device info are ignored
            Unit
        }
    }
}
