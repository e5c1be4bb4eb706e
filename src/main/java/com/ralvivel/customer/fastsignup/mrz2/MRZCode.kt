/*
 * Holds the parsed fields of a machine-readable zone and rebuilds strings from their raw values
 * and check digits. Whether the document counts as a passport depends only on the raw document
 * type, and that choice decides which fields go into mrzString and in what order. getBACKey joins
 * the UTF-8 bytes of three field-plus-check-digit strings using AppUtil.appendByteArray.
 */
package com.ralvivel.customer.fastsignup.mrz2

import com.ralvivel.customer.fastsignup.mrz.AppUtil
import java.util.Date

data class MRZCode(
    val format: MRZFormat,
    var documentTypeField: Field,
    var countryCodeField: Field,
    var documentNumberField: ValidatedField<String>,
    var birthdateField: ValidatedField<Date?>,
    var sexField: Field,
    var expiryDateField: ValidatedField<Date?>,
    var nationalityField: Field,
    var optionalDataField: ValidatedField<String>,
    var optionalData2Field: ValidatedField<String>?,
    val namesField: Pair<String, String>,
    val finalCheckDigit: Int
) {

    /**
     * Only a raw value of exactly "P" counts as a passport, so any other value uses the
     * non-passport layout.
     */
    val isPassPort: Boolean
        get() = documentTypeField.rawValue == "P"

    val mrzString: String
        get() = if (isPassPort) {
            documentNumberField.rawValue + documentNumberField.checkDigit + birthdateField.rawValue +
                    birthdateField.checkDigit + expiryDateField.rawValue + expiryDateField.checkDigit +
                    optionalDataField.rawValue + optionalDataField.checkDigit
        } else {
            // In this layout, optionalDataField's raw value follows the document number check
            // digit without a check digit of its own.
            documentNumberField.rawValue + documentNumberField.checkDigit + optionalDataField.rawValue +
                    birthdateField.rawValue + birthdateField.checkDigit + expiryDateField.rawValue +
                    expiryDateField.checkDigit + optionalData2Field?.rawValue
        }

    // BAC key seed: document number, birth date and expiry date, each followed by its check digit
    fun getBACKey(): ByteArray {
        val documentNumberData = (documentNumberField.rawValue + documentNumberField.checkDigit).toByteArray(
            charset("UTF-8")
        )
        val dateOfBirthData = (birthdateField.rawValue + birthdateField.checkDigit).toByteArray(charset("UTF-8"))
        val dateOfExpiryData = (expiryDateField.rawValue + expiryDateField.checkDigit).toByteArray(charset("UTF-8"))
        // Byte order is fixed: document number first, then birth date, then expiry date.
        val keyData = AppUtil.appendByteArray(documentNumberData, dateOfBirthData)
        return AppUtil.appendByteArray(keyData, dateOfExpiryData)
    }
}
