// Stand-in for the HMS location settings request (com.huawei.hms:location), which no registry
// serves.
package com.huawei.hms.location

class LocationSettingsRequest private constructor(val locationRequests: List<LocationRequest>) {

    class Builder {
        private val requests = mutableListOf<LocationRequest>()
        private var alwaysShow = false

        fun addLocationRequest(request: LocationRequest): Builder = apply { requests.add(request) }

        fun setAlwaysShow(show: Boolean): Builder = apply { alwaysShow = show }

        fun build() = LocationSettingsRequest(requests.toList())
    }
}
