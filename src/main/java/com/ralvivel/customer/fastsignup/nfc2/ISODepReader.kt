package com.ralvivel.customer.fastsignup.nfc2

import android.nfc.tech.IsoDep

object ISODepReader {

    fun readDataGroup(tag: IsoDep, dgNumber: Int): ByteArray? {
        return try {
            // Step 1: Select the Data Group (DG) using its tag number
            val dgSelectResponse = tag.transceive(createSelectDGCommand(dgNumber))

            // Check the response status
            if (!isSelectSuccessful(dgSelectResponse)) {
                println("Failed to select DG$dgNumber!")
                return null
            }

            // Step 2: Read the data from the selected Data Group
            val dgData = tag.transceive(createReadDGCommand(dgNumber))

            dgData
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun createSelectDGCommand(dgNumber: Int): ByteArray {
        // Create the APDU command to select the Data Group (DG) using its tag number
        return byteArrayOf()
    }

    private fun createReadDGCommand(dgNumber: Int): ByteArray {
        // Create the APDU command to read data from the selected Data Group
        return byteArrayOf()
    }

    private fun isSelectSuccessful(response: ByteArray): Boolean {
        // Check the response status of the DG selection command
        // The status code 0x9000 indicates success
        return response.size >= 2 && response[response.size - 2] == 0x90.toByte() && response[response.size - 1] == 0x00.toByte()
    }
}
