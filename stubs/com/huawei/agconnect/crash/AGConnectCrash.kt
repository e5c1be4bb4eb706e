// Stand-in for AppGallery Connect crash reporting (com.huawei.agconnect:agconnect-crash), which no
// registry serves. There is no crash service here: keys, logs and exceptions are dropped.
package com.huawei.agconnect.crash

class AGConnectCrash private constructor() {

    fun setCustomKey(key: String, value: String) {}

    fun log(message: String) {}

    fun recordException(throwable: Throwable) {}

    companion object {
        private val instance = AGConnectCrash()

        @JvmStatic
        fun getInstance(): AGConnectCrash = instance
    }
}
