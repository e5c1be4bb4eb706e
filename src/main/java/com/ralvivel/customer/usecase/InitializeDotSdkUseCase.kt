/*
 * Builds a DOT SDK configuration from the given context, license bytes taken from DotSdkManager
 * and a single face lite library, then passes it to DotSdk.initialize.
 */
package com.ralvivel.customer.usecase

import android.content.Context
import com.bribetra.dot.core.DotSdk
import com.bribetra.dot.core.DotSdkConfiguration
import com.bribetra.dot.face.lite.DotFaceLiteLibrary
import com.ralvivel.customer.liveselfie.DotSdkManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Initializes the DOT SDK on the IO dispatcher, unless it is already initialized.
 */
class InitializeDotSdkUseCase @Inject constructor(
    private val dotSdkManager: DotSdkManager
) {

    suspend operator fun invoke(context: Context) {
        // The manager's flag is the only guard, so a repeat call after setup skips license loading
        // and configuration entirely.
        if (dotSdkManager.isSdkInitialized()) return

        withContext(Dispatchers.IO) {
            val licenseBytes = dotSdkManager.getLicenseBytes()
            val dotSdkConfiguration = createDotSdkConfiguration(context, licenseBytes)
            // Any exception thrown here or while reading the license leaves withContext and
            // reaches the caller of invoke.
            DotSdk.initialize(dotSdkConfiguration)
        }
    }

    private fun createDotSdkConfiguration(context: Context, licenseBytes: ByteArray): DotSdkConfiguration {
        // The library list holds exactly one face lite library, created fresh on each call.
        return DotSdkConfiguration(
            context,
            licenseBytes,
            listOf(createDotFaceLibrary())
        )
    }

    private fun createDotFaceLibrary(): DotFaceLiteLibrary = DotFaceLiteLibrary()
}
