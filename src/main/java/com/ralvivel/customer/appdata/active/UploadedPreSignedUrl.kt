/*
 * Maps the upload's Unit result back to the captured PreSignedUrlResponse, so the stream continues
 * with that response.
 */
package com.ralvivel.customer.appdata.active

import com.ralvivel.consumer.models.PreSignedUrlResponse
import io.reactivex.rxjava3.functions.Function

internal class UploadedPreSignedUrl(
    private val preSign: PreSignedUrlResponse
) : Function<Unit, PreSignedUrlResponse> {

    override fun apply(it: Unit) = preSign
}
