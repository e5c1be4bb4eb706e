/*
 * Guesses a file's type by comparing its first four bytes with two fixed signatures. Null input,
 * fewer than four bytes or any other header gives UNKNOWN.
 */
package com.ralvivel.customer.utils

fun calculateExtension(fileBytes: ByteArray?): FileExtension {
    val pdfSignature = byteArrayOf(0x25, 0x50, 0x44, 0x46)
    val xlsxSignature = byteArrayOf(0x50, 0x4B, 0x03, 0x04)

    val header = fileBytes?.take(4)?.toByteArray()

    if (fileBytes != null && fileBytes.size >= 4) {
        return when {
            header.contentEquals(pdfSignature) -> FileExtension.PDF
            header.contentEquals(xlsxSignature) -> FileExtension.XLSX
            else -> FileExtension.UNKNOWN
        }
    }
    return FileExtension.UNKNOWN
}
