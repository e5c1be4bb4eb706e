/*
 * Parses a raw ISO 7816 command byte array into its four header bytes, plus optional command data
 * and expected response length (Le). Four bytes give a header only. Five bytes give a header plus
 * Le. Longer input reads byte 4 as Lc, takes Lc data bytes and may take one trailing Le byte. Any
 * other length throws IllegalArgumentException.
 */
package com.ralvivel.customer.hce

data class APDUCommand(
    val instructionClass: Byte,
    val instructionCode: Byte,
    val parameter1: Byte,
    val parameter2: Byte,
    val data: ByteArray? = null,
    val le: Int? = null
) {
    companion object {
        @Throws(IllegalArgumentException::class)
        fun parse(apdu: ByteArray): APDUCommand {
            require(apdu.size >= 4) {
                "APDU command must be at least 4 bytes long"
            }

            val instructionClass = apdu[0]
            val instructionCode = apdu[1]
            val parameter1 = apdu[2]
            val parameter2 = apdu[3]
            val data: ByteArray?
            val le: Int?

            when (apdu.size) {
                4 -> {
                    data = null
                    le = null
                }

                5 -> {
                    data = null
                    // Masking with 0xFF turns the signed byte into 0..255, so 0x80 gives 128, not
                    // -128.
                    le = apdu[4].toInt() and 0xFF
                }

                else -> {
                    val lc = apdu[4].toInt() and 0xFF
                    // For example, Lc = 2 accepts only 7 bytes (data at indices 5..6, no Le) or 8
                    // bytes (Le at index 7).
                    require(
                        apdu.size == lc + 5 || apdu.size == lc + 6
                    ) {
                        "Invalid APDU command length"
                    }

                    data = apdu.sliceArray(5..(5 + lc - 1))
                    le = if (apdu.size == 5 + lc + 1) {
                        apdu[5 + lc].toInt() and 0xFF
                    } else {
                        null
                    }
                }
            }

            return APDUCommand(
                instructionClass,
                instructionCode,
                parameter1,
                parameter2,
                data,
                le
            )
        }
    }
}
