package com.ralvivel.customer.fastsignup.nfc2

import android.nfc.tech.IsoDep
import java.security.SecureRandom
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object ISODepAuth {

    fun performBACAuthentication(tag: IsoDep, encKey: ByteArray, macKey: ByteArray): Boolean {
        return try {
            // Step 2: Get challenge from the e-passport
            val challengeCommand = createGetChallengeAPDU()
            val challengeResponse = tag.transceive(challengeCommand)
            val nonce = extractChallengeFromResponse(challengeResponse)

            // Step 3: Generate random data and create authentication token
            val authTokenPair = createAuthenticationAPDU(nonce, encKey, macKey)
            val mutualAuthResponse = tag.transceive(createMutualAuthCommand(authTokenPair.first, authTokenPair.second))

            // Step 4: Verify the response from the e-passport
            if (verifyMutualAuthResponse(mutualAuthResponse, encKey, macKey)) {
                true
            } else {
                println("BAC Mutual Authentication failed!")
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun createGetChallengeAPDU(): ByteArray {
        // Create the APDU command to get the challenge from the e-passport
        return byteArrayOf()
    }

    private fun createAuthenticationAPDU(
        challenge: ByteArray,
        encKey: ByteArray,
        macKey: ByteArray
    ): Pair<ByteArray, ByteArray> {
        // Generate random data
        val rndIFD = generateRandomChallenge()

        // Generate authentication token
        val authData = rndIFD + challenge + ByteArray(16).also { SecureRandom().nextBytes(it) }

        // 3DES encryption in CBC mode with no padding and a zero-filled IV
        val cipher = Cipher.getInstance("DESede/CBC/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(encKey, "DESede"), IvParameterSpec(ByteArray(8)))
        val encryptedAuthData = cipher.doFinal(authData)
        val macData = computeMAC(encryptedAuthData, macKey)

        // Combine authentication token
        return Pair(rndIFD, encryptedAuthData + macData)
    }

    private fun createMutualAuthCommand(
        authenticationToken: ByteArray,
        encryptedAuthData: ByteArray
    ): ByteArray {
        return byteArrayOf() + encryptedAuthData.size.toByte() + encryptedAuthData
    }

    private fun extractChallengeFromResponse(response: ByteArray): ByteArray {
        // Extract the challenge from the e-passport's response
        val challengeLength = 8 // Assuming 8 bytes (64 bits) for the challenge
        return response.sliceArray(0 until challengeLength)
    }

    private fun verifyMutualAuthResponse(
        response: ByteArray,
        encKey: ByteArray,
        macKey: ByteArray
    ): Boolean {
        // Verify the response from the e-passport
        val macSize = 8 // Assuming 8 bytes (64 bits) for the MAC
        if (response.size < macSize) {
            return false
        }
        val receivedEncData = response.sliceArray(0 until response.size - macSize - 2)
        val receivedMac = response.sliceArray(response.size - macSize - 2 until response.size - 2)

        // Decrypt the received data with 3DES in CBC mode, no padding and a zero-filled IV
        val cipher = Cipher.getInstance("DESede/CBC/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(encKey, "DESede"), IvParameterSpec(ByteArray(8)))
        val decryptedData = cipher.doFinal(receivedEncData)

        // Compute MAC over the received encrypted data
        val computedMac = computeMAC(receivedEncData, macKey)

        // Compare the computed MAC with the received MAC
        return Arrays.equals(receivedMac, computedMac)
    }

    private fun generateRandomChallenge(): ByteArray {
        val random = SecureRandom()
        val challenge = ByteArray(8)
        random.nextBytes(challenge)
        return challenge
    }

    private fun computeMAC(data: ByteArray, macKey: ByteArray): ByteArray {
        // Padding the data
        val paddedData = padData(data)

        // ISO 9797-1 MAC algorithm 3 (Retail MAC) with the two 8-byte halves of the MAC key
        val macKey1 = macKey.sliceArray(0..7)
        val macKey2 = macKey.sliceArray(8..15)

        // Initialize a Cipher instance for single-block DES operations with no padding
        val cipher = Cipher.getInstance("DES/ECB/NoPadding")
        var blockCount = 8
        var mac = ByteArray(blockCount)

        // Process each block of the paddedData
        for (i in 0 until paddedData.size step blockCount) {
            val block = paddedData.sliceArray(i until i + blockCount)

            // XOR the block with the previous block's MAC
            for (j in block.indices) {
                mac[j] = (mac[j].toInt() xor block[j].toInt()).toByte()
            }

            // Encrypt the MAC using the first key
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(macKey1, "DES"))
            mac = cipher.doFinal(mac)
        }

        // Output transformation: decrypt with the second key, then encrypt with the first key
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(macKey2, "DES"))
        mac = cipher.doFinal(mac)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(macKey1, "DES"))
        mac = cipher.doFinal(mac)

        return mac
    }

    private fun padData(data: ByteArray): ByteArray {
        if (data.size % 8 == 0) {
            // Data length is already a multiple of 8, a full block of padding (0x80 then zeros) is added
            return data + 0x80.toByte() + ByteArray(7)
        } else {
            // Calculate the padding length
            val paddingLength = 8 - (data.size % 8)

            // Create a new array with the padded data
            val paddedData = ByteArray(data.size + paddingLength)

            // Copy the original data to the new array
            System.arraycopy(data, 0, paddedData, 0, data.size)

            // Set the first byte of the padding to 0x80
            paddedData[data.size] = 0x80.toByte()

            // Fill the rest of the padding with 0x00 (usually, zeros are used as padding)
            for (i in data.size + 1 until paddedData.size) {
                paddedData[i] = 0x00.toByte()
            }

            return paddedData
        }
    }
}
