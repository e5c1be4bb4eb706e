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
