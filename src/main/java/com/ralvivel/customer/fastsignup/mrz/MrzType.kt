package com.ralvivel.customer.fastsignup.mrz

fun getType(helper: MrzHelper): MrzType {
    val len = helper.firstLineLength
    val firstChar = helper.firstChar
    return firstChar
        ?.let {
            MrzType.entries.firstOrNull {
                it.letters.contains(firstChar)
                    && it.length == len
            }
        } ?: MrzType.TYPE_UNKNOWN
}

/**
 * The machine readable zone formats of ICAO 9303, told apart by the first letter of the document
 * code and the length of the first line. Each field stands at a fixed place: a line and the
 * begin and end offsets in it. The LUX fields stand where the standard ones do.
 */
enum class MrzType(val letters: String, val length: Int, private val fields: Map<MrzField, Range>) {
    TYPE_TD1(
        "IAC", 30,
        mapOf(
            MrzField.DOC to Range(0, 0, 2),
            MrzField.COUNTRY to Range(0, 2, 5),
            MrzField.DOCUMENTNUMBER to Range(0, 5, 14),
            MrzField.DOCUMENTNUMBERLUX to Range(0, 5, 14),
            MrzField.DOCUMENTNUMBERHASH to Range(0, 14, 15),
            MrzField.DOCUMENTNUMBERHASHLUX to Range(0, 14, 15),
            MrzField.BIRTHDATE to Range(1, 0, 6),
            MrzField.BIRTHDATEHASH to Range(1, 6, 7),
            MrzField.SEX to Range(1, 7, 8),
            MrzField.EXPIRYDATE to Range(1, 8, 14),
            MrzField.EXPIRYDATEHASH to Range(1, 14, 15),
            MrzField.NATIONALITY to Range(1, 15, 18),
            MrzField.SURNAMEGIVENNAME to Range(2, 0, 30),
        ),
    ),
    TYPE_TD2("IACV", 36, secondLineFields(36)),
    TYPE_TD3("P", 44, secondLineFields(44)),
    TYPE_UNKNOWN("", 0, emptyMap());

    /**
     * The field's characters as they stand, fillers included; empty when this type has no such
     * field or the line is too short for it.
     */
    fun parseField(helper: MrzHelper, field: MrzField): String {
        val range = fields[field] ?: return ""
        val line = helper.getLine(range.line) ?: return ""
        return if (line.length >= range.end) line.substring(range.begin, range.end) else ""
    }
}

/**
 * TD2 and TD3 share their layout: the name fills the first line, the numbers the second.
 */
private fun secondLineFields(lineLength: Int): Map<MrzField, Range> = mapOf(
    MrzField.DOC to Range(0, 0, 2),
    MrzField.COUNTRY to Range(0, 2, 5),
    MrzField.SURNAMEGIVENNAME to Range(0, 5, lineLength),
    MrzField.DOCUMENTNUMBER to Range(1, 0, 9),
    MrzField.DOCUMENTNUMBERLUX to Range(1, 0, 9),
    MrzField.DOCUMENTNUMBERHASH to Range(1, 9, 10),
    MrzField.DOCUMENTNUMBERHASHLUX to Range(1, 9, 10),
    MrzField.NATIONALITY to Range(1, 10, 13),
    MrzField.BIRTHDATE to Range(1, 13, 19),
    MrzField.BIRTHDATEHASH to Range(1, 19, 20),
    MrzField.SEX to Range(1, 20, 21),
    MrzField.EXPIRYDATE to Range(1, 21, 27),
    MrzField.EXPIRYDATEHASH to Range(1, 27, 28),
)
