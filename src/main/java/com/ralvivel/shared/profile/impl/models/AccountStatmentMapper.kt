/*
 * Converts the DTO to the domain model: null strings become empty, and a null status becomes
 * ERROR.
 */
package com.ralvivel.shared.profile.impl.models

import models.AccountStatement
import models.ExportTransactionDocumentStatus

internal fun AccountStatementDto.toAccountStatement(): AccountStatement {
    return AccountStatement(
        id ?: "",
        consumerId ?: "",
        status ?: ExportTransactionDocumentStatus.ERROR,
        fileUrl ?: ""
    )
}
