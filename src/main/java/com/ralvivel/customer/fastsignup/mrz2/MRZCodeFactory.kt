/*
 * Turns the raw text lines of a machine-readable zone into MRZCode candidates by cutting fields at
 * fixed offsets for the TD1 or TD3 layout through an MRZFieldFormatter. Every field except the
 * document number is read once. The document number is then expanded by
 * MRZFieldFormatter.generateListOfCheckDigitVerifiedMrz into look-alike character variants, and a
 * variant survives only if its own check digit and the final composite check digit both match.
 * Each surviving variant yields one MRZCode that shares all the other fields, so the returned list
 * can be empty, hold one entry or hold several ambiguous readings.
 */
package com.ralvivel.customer.fastsignup.mrz2

import kotlin.text.toIntOrNull

class MRZCodeFactory {

    fun create(mrzLines: List<String>, format: MRZFormat, formatter: MRZFieldFormatter): List<MRZCode> {
        // Both formats read the first two lines here, and TD1 also reads mrzLines[2] below, so a
        // list shorter than the format's linesCount throws IndexOutOfBoundsException.
        val firstRawString = mrzLines[0]
        val secondRawString = mrzLines[1]

        // Document type and issuing state sit at the same offsets in the first line of both
        // layouts: one character at index 0 and three characters at indices 2 to 4.
        val documentType = formatter.createField(firstRawString, 0, 1, MRZFieldType.DOCUMENT_TYPE)
        val issuingState = formatter.createField(firstRawString, 2, 3, MRZFieldType.COUNTRY_CODE)

        val mrzCodes = mutableListOf<MRZCode>()

        // Assigned exactly once in each branch of the exhaustive when below.
        val finalDigit: Int

        when (format) {

            MRZFormat.TD1 -> {

                // The composite check digit is the last character of line two. A non-numeric value
                // becomes -1, which no non-negative mod-10 sum can equal, so no candidate is
                // produced.
                finalDigit =
                    formatter.createField(secondRawString, 29, 1, MRZFieldType.HASH).rawValue.toIntOrNull() ?: -1

                // The nine-character number at indices 5 to 13 has its check digit at 14. The
                // optional data at 15 to 29 has no check digit of its own, so its checkDigit is
                // -1.
                val documentNumber = formatter.createStringValidatedField(firstRawString, 5, 9, MRZFieldType.DOCUMENT_NUMBER)
                val optionalData1 = formatter.createStringValidatedField(firstRawString, 15, 15, MRZFieldType.OPTIONAL_DATA, checkDigitFollows = false)
                val birthdate = formatter.createDateValidatedField(secondRawString, 0, 6, DateValidatedFieldType.BIRTHDATE)
                val sex = formatter.createField(secondRawString, 7, 1, MRZFieldType.SEX)
                val expiryDate = formatter.createDateValidatedField(secondRawString, 8, 6, DateValidatedFieldType.EXPIRY_DATE)
                val nationality = formatter.createField(secondRawString, 15, 3, MRZFieldType.NATIONALITY)
                val optionalData2 = formatter.createStringValidatedField(secondRawString, 18, 11, MRZFieldType.OPTIONAL_DATA, checkDigitFollows = false)
                // In TD1 the names fill the whole 30-character third line.
                val names = formatter.createNamesField(mrzLines[2], 0, 30)

                // This is the composite input without the document number part;
                // generateListOfCheckDigitVerifiedMrz prepends each variant and its check digit to
                // it.
                val fullString = optionalData1.rawValue + birthdate.rawValue + birthdate.checkDigit + expiryDate.rawValue + expiryDate.checkDigit + optionalData2.rawValue
                val possibleMRZ = MRZFieldFormatter.generateListOfCheckDigitVerifiedMrz(documentNumber.rawValue, documentNumber.checkDigit, fullString, finalDigit)

                possibleMRZ.forEach {

                    // value and rawValue are both the variant string, so filler '<' is not turned
                    // into spaces here, unlike fields built by the formatter.
                    val possibleDocumentNumber = ValidatedField(it, it, documentNumber.checkDigit)

                    mrzCodes += MRZCode(format = format,
                        documentTypeField = documentType,
                        countryCodeField = issuingState,
                        documentNumberField = possibleDocumentNumber,
                        birthdateField = birthdate,
                        sexField = sex,
                        expiryDateField = expiryDate,
                        nationalityField = nationality,
                        optionalDataField = optionalData1,
                        optionalData2Field = optionalData2,
                        namesField = names,
                        finalCheckDigit = finalDigit)
                }
            }

            MRZFormat.TD3 -> {

                // Same rule as TD1, read at index 43 of the 44-character second line.
                finalDigit =
                    formatter.createField(secondRawString, 43, 1, MRZFieldType.HASH).rawValue.toIntOrNull() ?: -1

                // TD3 keeps the names on line one after the five-character type and state prefix,
                // running 39 characters to the end of the line.
                val names = formatter.createNamesField(firstRawString, 5, 39)
                val documentNumber = formatter.createStringValidatedField(secondRawString, 0, 9, MRZFieldType.DOCUMENT_NUMBER)
                val nationality = formatter.createField(secondRawString, 10, 3, MRZFieldType.NATIONALITY)
                val birthdate = formatter.createDateValidatedField(secondRawString, 13, 6, DateValidatedFieldType.BIRTHDATE)
                val sex = formatter.createField(secondRawString, 20, 1, MRZFieldType.SEX)
                val expiryDate = formatter.createDateValidatedField(secondRawString, 21, 6, DateValidatedFieldType.EXPIRY_DATE)
                // The 14-character personal number at indices 28 to 41 has its own check digit at
                // 42, and both go into the composite string below.
                val personalNumber = formatter.createStringValidatedField(secondRawString, 28, 14, MRZFieldType.OPTIONAL_DATA)

                val fullString = birthdate.rawValue + birthdate.checkDigit + expiryDate.rawValue + expiryDate.checkDigit + personalNumber.rawValue + personalNumber.checkDigit

                val possibleMRZ = MRZFieldFormatter.generateListOfCheckDigitVerifiedMrz(documentNumber.rawValue, documentNumber.checkDigit, fullString, finalDigit)

                possibleMRZ.forEach {

                    val possibleDocumentNumber = ValidatedField(it, it, documentNumber.checkDigit)

                    mrzCodes += MRZCode(format = format,
                        documentTypeField = documentType,
                        countryCodeField = issuingState,
                        documentNumberField = possibleDocumentNumber,
                        birthdateField = birthdate,
                        sexField = sex,
                        expiryDateField = expiryDate,
                        nationalityField = nationality,
                        optionalDataField = personalNumber,
                        optionalData2Field = null,
                        namesField = names,
                        finalCheckDigit = finalDigit)
                }
            }
        }

        return mrzCodes
    }
}
