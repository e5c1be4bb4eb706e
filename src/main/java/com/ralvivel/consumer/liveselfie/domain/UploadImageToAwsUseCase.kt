/*
 * Sends raw image bytes to the given URL through RalvivelBucket as an octet-stream. It suspends
 * until that call returns.
 */
package com.ralvivel.consumer.liveselfie.domain

import com.ralvivel.customer.appdata.RalvivelBucket
import javax.inject.Inject

class UploadImageToAwsUseCase @Inject constructor() {

    suspend operator fun invoke(
        url: String,
        imageBytes: ByteArray,
    ) {
        RalvivelBucket.putAwsObjectCoroutines(
            url = url,
            mediaType = "application/octet-stream",
            bytes = imageBytes,
        )
    }
}
