// Stand-in for the HMS Core availability codes (com.huawei.hms base), which no registry serves.
package com.huawei.hms.api

object ConnectionResult {
    const val SUCCESS = 0
    const val SERVICE_MISSING = 1
}
