/*
 * A flatMap step that uploads the bytes with their media type to the pre-signed URL through
 * RalvivelBucket.putAwsObject. It then re-emits the same PreSignedUrlResponse through
 * UploadedPreSignedUrl. A null url is sent as an empty string.
 */
package com.ralvivel.customer.appdata.active

import com.ralvivel.consumer.models.PreSignedUrlResponse
import com.ralvivel.customer.appdata.RalvivelBucket
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class PreSignedUrlUpload(
    private val mediaType: String,
    private val content: ByteArray
) : Function<PreSignedUrlResponse, ObservableSource<out PreSignedUrlResponse>> {

    override fun apply(preSign: PreSignedUrlResponse) = RalvivelBucket.putAwsObject(preSign.url.orEmpty(), mediaType, content)
        .map(UploadedPreSignedUrl(preSign))
}
