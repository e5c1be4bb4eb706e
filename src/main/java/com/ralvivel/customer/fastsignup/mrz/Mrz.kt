/*
 * Parses machine readable zone text into document fields and validates it. MrzHelper splits the
 * text into lines, getType picks a layout from the first line, and each field is cut out by
 * MrzType.parseField as the properties initialize in declaration order. Name and sex are read only
 * when isFromChip is set; otherwise they stay empty. isValidKey checks the date format and three
 * check digits, and getBACKey joins those same fields into key bytes.
 */
package com.ralvivel.customer.fastsignup.mrz

import com.ralvivel.consumer.extensions.capitalize
import java.util.Locale
import timber.log.Timber

class Mrz(
    text: String,
    isFromChip: Boolean = false
) {
    private val charsetRegex =
        "".toRegex()

    /**
     * helper and type must be initialized before the fields below, because every field initializer
     * reads both.
     */
    private val helper = MrzHelper(text)
    private val type: MrzType =
        getType(helper)

    /**
     * The documentNumber and check-digit initializers read country, so it must stay declared above
     * them; an unknown type or a line too short for the field leaves it empty.
     */
    val country: String =
        type.parseField(helper, MrzField.COUNTRY)
    val documentNumber: String =
        type.parseField(
            helper,
            if (country == "") {
                MrzField.DOCUMENTNUMBERLUX
            } else {
                MrzField.DOCUMENTNUMBER
            }
        )
    val dateOfBirth: String =
        type.parseField(helper, MrzField.BIRTHDATE)
    val expirationDate: String =
        type.parseField(helper, MrzField.EXPIRYDATE)
    val nationality: String =
        type.parseField(helper, MrzField.NATIONALITY)
    private val documentNumberCheckDigit: String =
        type.parseField(
            helper,
            if (country == "") {
                MrzField.DOCUMENTNUMBERHASHLUX
            } else {
                MrzField.DOCUMENTNUMBERHASH
            }
        )
    private val dateOfBirthCheckDigit: String =
        type.parseField(helper, MrzField.BIRTHDATEHASH)
    private val expirationCheckDigit: String =
        type.parseField(helper, MrzField.EXPIRYDATEHASH)

    var firstName: String = ""
    var lastName: String = ""
    var sex: String = ""

    /**
     * This runs after every property initializer, so helper and type are already set here.
     */
    init {
        if (isFromChip) {
            sex = type.parseField(helper, MrzField.SEX)
            val name = type.parseField(helper, MrzField.SURNAMEGIVENNAME)
            firstName = parseFirstName(name)
            lastName = parseLastName(name)
        }
    }

    /**
     * The name field holds the surname, then "<<", then the given names; the part after the first
     * "<<" becomes the first name, with '<' fillers turned into spaces and each word capitalized.
     */
    private fun parseFirstName(raw: String): String {
        if (raw.isBlank()) {
            return ""
        }
        val name = raw.split("<<")[1].replace('<', ' ')
        return name.lowercase().capitalizeWords()
    }

    /**
     * The text before the first "<<" is the surname; it is lowercased, fillers become spaces, and
     * only its first letter is capitalized.
     */
    private fun parseLastName(raw: String): String {
        if (raw.isBlank()) {
            return ""
        }
        return raw.split("<<")[0]
            .lowercase()
            .replace('<', ' ')
            .capitalize(Locale.getDefault())
    }

    private fun hasValidChecksumDocumentNumber(): Boolean {
        return hasValidChecksum(
            documentNumber,
            if (country == "") {
                MrzField.DOCUMENTNUMBERHASHLUX
            } else {
                MrzField.DOCUMENTNUMBERHASH
            }
        )
    }

    private fun hasValidChecksumBirthday(): Boolean {
        return hasValidChecksum(dateOfBirth, MrzField.BIRTHDATEHASH)
    }

    private fun hasValidChecksumExpirationDate(): Boolean {
        return hasValidChecksum(expirationDate, MrzField.EXPIRYDATEHASH)
    }

    /**
     * Strips '<' from data, weights the rest with 7, 3, 1 and compares the sum modulo 10 with the
     * digit stored in field. A blank or non-numeric stored digit yields false, and so does a
     * character that charValue rejects.
     */
    private fun hasValidChecksum(data: String, field: MrzField): Boolean {
        val str = data.replace("<", "")
        return try {
            val sum = str.toCharArray().weightSum()
            val check = type.parseField(helper, field)
            if (check.isBlank()) {
                false
            } else {
                check.toIntOrNull() != null && validSum(sum, check.toInt())
            }
        } catch (_: IllegalArgumentException) {
            //probably charValue exception, probably because the parsed mrz is invalid
            false
        }
    }

    /**
     * A sum of 103 expects the check digit 3; on a mismatch, both values are logged.
     */
    private fun validSum(sum: Int, hash: Int): Boolean {
        val actual = sum % 10
        return if (actual == hash) {
            true
        } else {
            Timber.w("checksum failed; is [$hash] should be [$actual]")
            false
        }
    }

    /**
     * Only a first line that starts with P and is 44 characters long yields this layout.
     */
    fun isPassportMrz(): Boolean {
        return MrzType.TYPE_TD3 == type
    }

    /**
     * Concatenates the document number, date of birth and expiry date, each followed by its check
     * digit as read, in that order as UTF-8 bytes; '<' fillers stay in.
     */
    @Throws(Exception::class)
    fun getBACKey(): ByteArray {
        val a = (documentNumber + documentNumberCheckDigit).toByteArray()
        val b = (dateOfBirth + dateOfBirthCheckDigit).toByteArray()
        val c = (expirationDate + expirationCheckDigit).toByteArray()

        val key = AppUtil.appendByteArray(a, b)
        return AppUtil.appendByteArray(key, c)
    }

    @Suppress("SpellCheckingInspection")
    fun isValidKey(): Boolean {
        Timber.d(Mrz::class.java.name, "isValid()")

        // The date of birth must be exactly six digits. The checks then run in this order, and the
        // first failure is logged and ends the check.
        if (!"^[0-9]{6}$".toRegex().matches(dateOfBirth)) {
            Timber.w("invalid dateOfBirth [$dateOfBirth]")
            return false
        }
        if (!hasValidChecksumBirthday()) {
            Timber.w("failed checksum: birthday")
            return false
        }
        if (!hasValidChecksumDocumentNumber()) {
            Timber.w("failed checksum: document number")
            return false
        }
        if (!hasValidChecksumExpirationDate()) {
            Timber.w("failed checksum: expiration date")
            return false
        }
        if (!charsetRegex.matches(helper.top)) {
            Timber.w("top line [${helper.top}] has invalid chars")
            return false
        }
        if (!charsetRegex.matches(helper.bottom)) {
            Timber.w("bottom line [${helper.bottom}] has invalid chars")
            return false
        }
        return true
    }
}
