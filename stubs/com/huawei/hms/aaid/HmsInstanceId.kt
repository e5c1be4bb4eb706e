// Stand-in for the HMS push token service (com.huawei.hms:push), which no registry serves. There is
// no push service here: no app instance id and no token (empty strings, as HMS answers when it has
// none to give).
package com.huawei.hms.aaid

import android.content.Context

class HmsInstanceId private constructor() {

    val id: String
        get() = ""

    fun getToken(appId: String, scope: String): String = ""

    fun deleteToken(appId: String, scope: String) {}

    fun deleteAAID() {}

    companion object {
        private val instance = HmsInstanceId()

        @JvmStatic
        fun getInstance(context: Context): HmsInstanceId = instance
    }
}
