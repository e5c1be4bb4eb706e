/*
 * Cuts fixed-width slices out of MRZ lines and turns them into display text, name pairs, dates and
 * check digits, passing each slice through OCRCorrector first when correction is enabled.
 * MRZCodeFactory calls the create methods with offsets, and the check digit is read from the
 * single character right after the field. Dates are parsed with a strict yyyyMMdd formatter in
 * GMT, and the century is chosen from the two-digit year relative to the current year. The
 * companion object does the weighted mod-10 check digit arithmetic and builds look-alike variants
 * of a document number, keeping those that pass both the field check and the composite check.
 */
package com.ralvivel.customer.fastsignup.mrz2

import android.text.TextUtils
import timber.log.Timber
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MRZFieldFormatter(private val isOCRCorrectionEnabled: Boolean) {
    /**
     * These hold the century digits of the current year and the century before it, for example 20
     * and 19 during the 2000s. They are fixed when the instance is created.
     */
    private val currentCentennial: Int
    private val previousCentennial: Int
    private val dateFormat = "yyyyMMdd"
    private val dateFormatter: SimpleDateFormat

    init {
        currentCentennial = Calendar.getInstance().get(Calendar.YEAR) / 100
        previousCentennial = currentCentennial - 1
        dateFormatter = SimpleDateFormat(dateFormat, Locale.US)
        // Non-lenient parsing rejects impossible values such as day 32 instead of rolling them
        // over. GMT keeps the parsed instant independent of the device time zone.
        dateFormatter.isLenient = false
        dateFormatter.timeZone = TimeZone.getTimeZone("GMT+0:00")
    }

    fun createField(line: String, startIndex: Int, length: Int, fieldType: MRZFieldType): Field {
        val rawValue = getRawValue(line, startIndex, length, fieldType)
        return Field(
            value = text(rawValue),
            rawValue = rawValue
        )
    }

    fun createNamesField(line: String, startIndex: Int, length: Int): Pair<String, String> {
        val rawValue = getRawValue(line, startIndex, length, MRZFieldType.NAMES)
        return names(rawValue)
    }

    fun createDateValidatedField(line: String, startIndex: Int, length: Int, fieldType: DateValidatedFieldType): ValidatedField<Date?> {
        val rawValue = getRawValue(line, startIndex, length, fieldType.mrzFieldType)

        // The line must extend one character past startIndex + length; otherwise substring throws.
        val checkDigit = getCheckDigit(line, startIndex+length, fieldType.mrzFieldType)

        val value = when (fieldType) {
            DateValidatedFieldType.BIRTHDATE -> birthdate(rawValue)
            DateValidatedFieldType.EXPIRY_DATE -> expiryDate(rawValue)
        }

        return ValidatedField(
            value = value,
            rawValue = rawValue,
            checkDigit = checkDigit
        )
    }

    fun createStringValidatedField(
        line: String,
        startIndex: Int,
        length: Int,
        fieldType: MRZFieldType,
        checkDigitFollows:Boolean=true
    ): ValidatedField<String> {
        val rawValue = getRawValue(line, startIndex, length, fieldType)

        // A field without a trailing check digit reports -1, which verifyCheckDigit can never
        // match.
        val checkDigit = if(checkDigitFollows) getCheckDigit(line, startIndex+length, fieldType) else -1

        return ValidatedField(
            value = text(rawValue),
            rawValue = rawValue,
            checkDigit = checkDigit
        )
    }

    private fun getRawValue(line: String, startIndex: Int, length: Int, fieldType: MRZFieldType): String {
        // substring throws StringIndexOutOfBoundsException when the line is shorter than
        // startIndex + length, and nothing here catches it, so the exception reaches the caller.
        val rawValue = line.substring(startIndex, startIndex + length)
        return if (isOCRCorrectionEnabled) OCRCorrector.correct(rawValue, fieldType) else rawValue
    }

    private fun getCheckDigit(line: String, endIndex: Int, fieldType: MRZFieldType): Int {
        val hashRawValue = line.substring(endIndex, endIndex + 1)
        // The check digit character is corrected as a HASH field whatever field it follows.
        val hashValue = if (isOCRCorrectionEnabled) OCRCorrector.correct(hashRawValue, MRZFieldType.HASH) else hashRawValue

        return try {
            hashValue.toInt()
        } catch (e: Exception) {
            // A filler check digit counts as 0; any other non-numeric one gives -1 instead of throwing.
            if (hashValue == "<") 0 else -1
        }
    }

    /**
     * The value is split on the double filler into primary and secondary names, and single fillers
     * become spaces. For example, DOE<<JOHN<PAUL<<< gives (DOE, JOHN PAUL). Only the first two
     * segments are kept, and with no double filler the second name is empty.
     */
    private fun names(value: String): Pair<String, String> {
        val components = value.split("<<").map {
            it.replace("<", " ")
        }
        return Pair(components.firstOrNull() ?: "", if (components.size > 1) components[1] else "")
    }

    private fun birthdate(value: String): Date? {
        // A non-digit value, or one that is no real date such as month 13, gives null instead of
        // a date.
        if (!TextUtils.isDigitsOnly(value)) return null

        return value
            .substring(0, 2)
            .toIntOrNull()
            ?.let { year ->
                val currentYear = Calendar.getInstance()[Calendar.YEAR]
                // The two-digit year is compared with the last two digits of the current year: a
                // later year goes to the previous century and any other to the current one. For
                // example, with the current year ending in 24, 85 becomes 1985 and 10 becomes
                // 2010, so a birth year never exceeds the current year.
                val century = if (year > currentYear - currentCentennial * 100) previousCentennial else currentCentennial
                dateFormatter.parse(century.toString() + value, ParsePosition(0))
            }
    }

    private fun expiryDate(value: String): Date? {
        // Non-digit values give null, as for birthdate.
        if (!TextUtils.isDigitsOnly(value)) return null

        return value
            .substring(0, 2)
            .toIntOrNull()
            ?.let { year ->
                val currentYear = Calendar.getInstance()[Calendar.YEAR]
                // The pivot is the current two-digit year plus 50, and years at or above it go to
                // the previous century. For example, with the current year ending in 24 the pivot
                // is 74, so 30 becomes 2030 and 80 becomes 1980. Once the current two-digit year
                // reaches 50 the pivot passes 99 and every year stays in the current century.
                val century = if (year >= currentYear - currentCentennial * 100 + 50) previousCentennial else currentCentennial
                dateFormatter.parse(century.toString() + value, ParsePosition(0))
            }
    }

    private fun text(value: String): String {
        // This only swaps filler for spaces and does not trim, so "AB<<" becomes "AB" followed by
        // two spaces.
        return value.replace("<", " ")
    }


    companion object {

        /**
         * Keeps each variant from getSubstitutions whose own check digit matches and whose string
         * variant + checkDigit + totalString matches finalCheckDigit. Variant order is preserved,
         * so the original spelling comes first if it passes. An empty list means no reading
         * passed.
         */
        fun generateListOfCheckDigitVerifiedMrz(documentNumber:String, checkDigit:Int, totalString:String, finalCheckDigit:Int):List<String>{
            val passportNumbers = getSubstitutions(documentNumber)
            Timber.d("Substitutes: $passportNumbers")

            val validDatInput = mutableListOf<String>()

            passportNumbers.forEach {

                val fullDataInput = it + checkDigit + totalString
                Timber.d("Full: $fullDataInput")

                val validDocCheck = verifyCheckDigit(it, checkDigit)
                val validString = validDocCheck && verifyCheckDigit(fullDataInput, finalCheckDigit)

                if (validDocCheck and validString) {
                    validDatInput += it
                }
            }

            return validDatInput.distinct()
        }

        /**
         * Values from number() are multiplied by the repeating weights 7, 3, 1 and summed, and the
         * sum modulo 10 is compared with checkDigit. For example, AB2 gives 10*7 + 11*3 + 2*1 =
         * 105, which matches check digit 5. A character that number() cannot map, such as a
         * lowercase letter, fails the !! and the catch returns false.
         */
        fun verifyCheckDigit(mrzData: String, checkDigit: Int): Boolean {
            try {

                // weights table based on position
                val weights = (1..mrzData.length).map {
                    // Position 1 gets weight 7, position 2 gets 3 and position 3 gets 1, and the
                    // pattern then repeats.
                    when (it % 3) {
                        0 -> 1
                        1 -> 7
                        else -> 3
                    }
                }

                val numericValues = (0 until mrzData.length).map {
                    val char = mrzData[it]
                    if (char.isDigit()) {
                        char.toString().toInt()
                    } else number(char)!!
                }

                val charValues = (0 until mrzData.length).map {
                    mrzData[it]
                }

                Timber.i("char values  : $charValues (${charValues.size})")
                Timber.i("numericValues: $numericValues (${numericValues.size})")
                Timber.i("weights      : $weights (${weights.size})")

                // multiply values by weights
                val step1 = weights.zip(numericValues).map {
                    it.first * it.second
                }

                val total = step1.sum()

                Timber.i("total", total.toString())

                // total modulo 10 should equal check digit
                return (total % 10 == checkDigit)

            } catch (e: Exception) {
                return false
            }
        }

        private fun number(character: Char): Int? {

            // Uppercase letters map to their code minus 55, so A is 10 and Z is 35. The filler
            // counts as 0, and any other character gives null.
            if (character.isUpperCase()) {
                return character.code - 55
            }

            if (character.isDigit()) {
                return Character.getNumericValue(character)
            }

            return if (character == '<') {
                0
            } else null
        }

        /**
         * Returns the input plus variants in which one or two characters are swapped for a
         * look-alike, using only the first substitute for each character. The variants are built
         * from the uppercased input, while the first entry keeps the input's original case. For
         * example, A01 has swappable positions 1 and 2 and yields A01, AO1, AOI and A0I.
         */
        private fun getSubstitutions(input: String): List<String> {
            val result = mutableListOf<String>()
            val uppercaseInput = input.uppercase()

            // Add the original input as one of the results
            result.add(input)

            // List to keep track of all substitutable positions with their substitute characters
            val substitutablePositions = mutableListOf<Pair<Int, Char>>()

            // Identify all first substitutable positions for each digit or letter
            for (i in uppercaseInput.indices) {
                val char = uppercaseInput[i]
                val substitutes = if (char.isDigit()) {
                    getDigitSubstitutions(char)
                } else if (char.isLetter()) {
                    getLetterSubstitutions(char)
                } else {
                    emptyList()
                }
                if (substitutes.isNotEmpty()) {
                    substitutablePositions.add(i to substitutes[0]) // Keep track of the first substitute
                }
            }

            // Generate all combinations of substitutions up to two positions
            for (firstIdx in substitutablePositions.indices) {
                // Ordered pairs over all positions give up to n*n strings before distinct. When
                // both indices are equal the second write repeats the first, which gives a single
                // swap.
                for (secondIdx in substitutablePositions.indices) {
                    val firstPosition = substitutablePositions[firstIdx]
                    val secondPosition = substitutablePositions[secondIdx]

                    val charArray = uppercaseInput.toCharArray()
                    charArray[firstPosition.first] = firstPosition.second
                    val firstSubstituted = String(charArray)

                    val secondCharArray = firstSubstituted.toCharArray()
                    secondCharArray[secondPosition.first] = secondPosition.second
                    val doubleSubstituted = String(secondCharArray)

                    result.add(doubleSubstituted)
                }
            }

            // Ensure that there are no duplicates in the result list
            return result.distinct()
        }

        // Helper function to get substitutions for digits
        private fun getDigitSubstitutions(digit: Char): List<Char> {
            return when (digit) {
                '0' -> listOf('O')
                '1' -> listOf('I')
                '2' -> listOf('Z')
                '8' -> listOf('B')
                else -> emptyList()
            }
        }

        // Helper function to get substitutions for letters
        private fun getLetterSubstitutions(letter: Char): List<Char> {
            return when (letter) {
                'I' -> listOf('1')
                'D', 'O', 'Q', 'U' -> listOf('0')
                'Z' -> listOf('2')
                'B' -> listOf('8')
                else -> emptyList()
            }
        }

    }

}
