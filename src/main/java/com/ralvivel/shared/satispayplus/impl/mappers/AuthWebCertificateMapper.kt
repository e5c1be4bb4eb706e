/*
 * Converts the network certificate object into the domain model by copying its bearer token and
 * encrypted certificates unchanged.
 */
package com.ralvivel.shared.satispayplus.impl.mappers

import com.ralvivel.shared.satispayplus.api.model.AuthWebCertificate
import com.ralvivel.shared.satispayplus.impl.dto.AuthWebCertificateDto

internal fun AuthWebCertificateDto.toDomain(): AuthWebCertificate =
    AuthWebCertificate(
        bearerToken = this.bearerToken,
        encryptedCertificates = this.encryptedCertificates,
    )
