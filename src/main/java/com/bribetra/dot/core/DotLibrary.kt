package com.bribetra.dot.core

import android.content.Context
import com.bribetra.dot.support.CameraSessionConfig
import com.bribetra.dot.support.LicensedPayload

/**
 * A library of the DOT SDK that [DotSdk] initializes with the license.
 */
interface DotLibrary {
    val id: CameraSessionConfig

    fun initialize(context: Context, licenseFile: LicensedPayload)

    fun deinitialize()
}
