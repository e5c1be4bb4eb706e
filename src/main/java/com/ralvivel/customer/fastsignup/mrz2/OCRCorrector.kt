/*
 * Upper-cases an OCR'd field and swaps look-alike characters according to the field type. Numeric
 * fields turn letters into digits, alphabetic fields turn digits into letters, and the sex field
 * maps P to F. Any other field type is only upper-cased.
 */
package com.ralvivel.customer.fastsignup.mrz2

object OCRCorrector {

    fun correct(string: String, fieldType: MRZFieldType): String {
        // Upper-casing comes first, so lowercase misreads such as "o" are also caught by the
        // replacements below.
        val stringUpper = string.uppercase()
        when (fieldType) {
            MRZFieldType.SEX -> {
                return stringUpper.replace("P", "F")
            }
            MRZFieldType.HASH, MRZFieldType.BIRTHDATE, MRZFieldType.EXPIRY_DATE -> {
                return replaceLetters(stringUpper)
            }
            MRZFieldType.COUNTRY_CODE, MRZFieldType.NAMES, MRZFieldType.DOCUMENT_TYPE, MRZFieldType.NATIONALITY -> {
                return replaceDigits(stringUpper)
            }
            else -> {}
        }
        return stringUpper
    }

    /**
     * Example: "J0HN" becomes "JOHN" and "8ETTY" becomes "BETTY".
     */
    private fun replaceDigits(string: String): String {
        return string
            .replace("0", "O")
            .replace("1", "I")
            .replace("2", "Z")
            .replace("8", "B")
    }

    /**
     * Example: "O1D5Z" becomes "01052" because O and D both map to 0 and Z maps to 2.
     */
    private fun replaceLetters(string: String): String {
        return string
            .replace("O", "0")
            .replace("Q", "0")
            .replace("U", "0")
            .replace("D", "0")
            .replace("I", "1")
            .replace("Z", "2")
            .replace("B", "8")
    }

}
