/*
 * Turns a CertificateResponse into CertificateData as an RxJava map step. The encrypted field is
 * Base64-decoded, decrypted with decryptPKCS5 using the kSess bytes given at construction, read as
 * UTF-8 text and parsed from JSON.
 */
package com.ralvivel.customer.appdata.active

import com.ralvivel.consumer.models.CertificateData
import com.ralvivel.consumer.models.CertificateResponse
import com.ralvivel.customer.utils.base64ToByteArray
import com.ralvivel.customer.utils.decryptPKCS5
import com.ralvivel.customer.utils.fromJson
import io.reactivex.rxjava3.functions.Function

internal class CertificateResponseDecryptor(
    private val kSess: ByteArray
) : Function<CertificateResponse, CertificateData> {

    override fun apply(it: CertificateResponse) = it.encrypted.base64ToByteArray()
        .decryptPKCS5(kSess)
        .toString(Charsets.UTF_8)
        .fromJson(CertificateData::class.java)
}
