/*
 * Wraps HMS push-token and availability calls around a stored Context. The token is fetched with
 * the same literal id and HCM scope in three places: through an Observable, through a suspend
 * function, and during cleanup, where a background thread deletes the AAID, fetches a token and
 * then deletes it. getToken's blocking call runs on whatever thread subscribes, while
 * getTokenCoroutines moves it to the IO dispatcher. The companion constants declare QR type tags.
 */
package com.ralvivel.commons

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiApiAvailability
import com.ralvivel.customer.appbase.App
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class ServicesUtils
{
    companion object
    {
        const val SAVING_QR_TYPE: String = "SAVINGQR"
        const val NORMAL_QR_TYPE: String = "NORMALQR"
        const val PAGOPA_QR_TYPE: String = "PAGOPAQR"
    }

    internal val context: Context

    constructor(context: Context)
    {
        this.context = context
    }

    // Runs on a new thread because the HmsInstanceId calls block. Any exception is only logged as
    // a warning, so the caller sees neither a result nor an error.
    fun deletePushToken()
    {
        object : Thread() {
            override fun run() {
                try {
                    // delete aaid
                    HmsInstanceId.getInstance(context).deleteAAID();
                    // get new token
                    HmsInstanceId.getInstance(context).getToken("100868471", "HCM");
                    // delete token
                    HmsInstanceId.getInstance(context).deleteToken("100868471", "HCM");
                } catch (e : Exception) {
                    Timber.w("Cannot clean firebase token", e)
                }

            }

        }.start();
    }

    fun getToken(): Observable<String>
    {
        // No scheduler is set here, so the blocking getToken call runs on the subscribing thread
        // unless the caller adds subscribeOn. An exception thrown inside create is delivered
        // through onError.
        return Observable.create<String> { emitter ->
            val hmsInstanceId = HmsInstanceId.getInstance(context);
            val appid = "100868471";
            val tokenScope = "HCM";
            val token = hmsInstanceId.getToken(appid, tokenScope);
            emitter.onNext(token)
            emitter.onComplete()
        }
    }

    suspend fun getTokenCoroutines(): String {
        // Suspends until the launched job resumes the continuation with either the token or the
        // caught exception.
        return suspendCoroutine{cont ->
            App().dbScope.launch(){
                withContext(Dispatchers.IO){
                    try {
                        val hmsInstanceId = HmsInstanceId.getInstance(context);
                        val appid = "100868471";
                        val tokenScope = "HCM";
                        val token = hmsInstanceId.getToken(appid, tokenScope);
                        cont.resume(token)
                    } catch (e: Exception) {
                        cont.resumeWithException(e)
                    }
                }
            }
        }
    }

    fun isServiceAvailable(): Boolean
    {
        // Only ConnectionResult.SUCCESS counts as available; every other status returns false.
        return HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    fun resolveCountryAndNumberPhone(data: Intent?): Array<String>?
    {
        return null
    }

    fun showPhoneNumberHint(): PendingIntent?
    {
        return null
    }

    fun startSmsRetriever()
    {
        //do nothing
    }

    fun initFabric(): Void?
    {
        return null
    }

    fun launchOssLicensesReader()
    {
        return
    }

    fun osLicense(): String?
    {
        return null
    }

    fun removeAll()
    {
        //do nothing
    }
}
