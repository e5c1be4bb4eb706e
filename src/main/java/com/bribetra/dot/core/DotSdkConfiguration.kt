package com.bribetra.dot.core

import android.content.Context

/**
 * What [DotSdk.initialize] needs: the application context, the license file's bytes, the libraries to
 * initialize and, for licenses that count transactions, the token to verify.
 */
class DotSdkConfiguration @JvmOverloads constructor(
    val context: Context,
    val licenseBytes: ByteArray,
    val libraries: List<DotLibrary>,
    val transactionCountingToken: String? = null,
)
