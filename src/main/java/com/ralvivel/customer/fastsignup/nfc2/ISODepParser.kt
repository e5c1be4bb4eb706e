/*
 * Reads an e-passport chip over an IsoDep connection in one of two independent ways, each of which
 * calls connect itself. unlockAndRead authenticates with keys it derives inline: it sends an
 * encrypted and MACed cryptogram and checks that the chip's reply echoes the host random. The MAC
 * comes from mac and DesMac. getDGGroups instead gets keys from BACKey, authenticates through
 * ISODepAuth, and reads data groups with ISODepReader. It then closes the connection, decodes the
 * groups into a bitmap and strings, and logs them.
 */
package com.ralvivel.customer.fastsignup.nfc2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.nfc.tech.IsoDep
import timber.log.Timber
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class ISODepParser(private var isoDep: IsoDep, private val bacKey: ByteArray) {
    /**
     * Returns normally only when the decrypted reply echoes RND_IFD. A failed transceive, a cipher
     * error or a mismatch all surface as exceptions.
     */
    @Throws(Exception::class)
    fun unlockAndRead() {
        isoDep.connect()
        // The value is in milliseconds, so each transceive below waits up to 6 seconds.
        isoDep.timeout = 6000

        // SELECT PASSPORT FILES - SECOND SELECT APDU
        var res = isoDep.transceive(byteArrayOf())

        // GET CHALLENGE: REQUEST A RANDOM NUMBER
        res = isoDep.transceive(byteArrayOf())

        // The first 8 bytes of the challenge reply are the chip's random. A reply shorter than 8
        // bytes makes copyOfRange throw.
        val RND_ICC = res.copyOfRange(0, 8)
        val RND_IFD = ByteArray(8)
        SecureRandom().nextBytes(RND_IFD)
        val K_IFD = ByteArray(16)
        SecureRandom().nextBytes(K_IFD)

        // K is the first 16 bytes of SHA-1(bacKey), and each session key is the first 16 bytes of
        // SHA-1(K followed by a counter). Unlike BACKey.convert, the parity bits are left as
        // hashed.
        val md = MessageDigest.getInstance("SHA-1")
        val H_TMP = md.digest(bacKey)
        val K = H_TMP.copyOfRange(0, 16)

        val D_ENC = md.digest(K + byteArrayOf(0, 0, 0, 1))
        val K_ENC = D_ENC.copyOfRange(0, 16)

        val D_MAC = md.digest(K + byteArrayOf(0, 0, 0, 2))
        val K_MAC = D_MAC.copyOfRange(0, 16)

        val cipher = Cipher.getInstance("DESede/CBC/NoPadding")
        var iv = byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0)
        var ivSpec = IvParameterSpec(iv)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(K_ENC, "DESede"), ivSpec)
        val blockSize = cipher.blockSize

        // pad with zeroes if the input size is not a multiple of the block size
        var dataToEncrypt = RND_IFD + RND_ICC + K_IFD

        // With 8 + 8 + 16 = 32 bytes, which is a multiple of the 8-byte block size, no zeros are
        // added here.
        if (dataToEncrypt.size % blockSize != 0) {
            val extraBytes = blockSize - (dataToEncrypt.size % blockSize)
            dataToEncrypt += ByteArray(extraBytes)
        }

        val CMD = cipher.doFinal(dataToEncrypt)
        // The 8-byte MAC is computed over the 32-byte ciphertext.
        val CMD_MAC = mac(K_MAC, byteArrayOf() + CMD)

        res = isoDep.transceive(byteArrayOf() + CMD + CMD_MAC)
        // The cipher is re-initialised for decryption with the same all-zero IV used for
        // encryption.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(K_ENC, "DESede"), ivSpec)

        System.out.println(Arrays.toString(res))

        // The last 10 bytes, an 8-byte MAC and a 2-byte status word, are dropped, so a 42-byte
        // reply leaves 32 bytes. Under NoPadding that length must be a multiple of 8, or doFinal
        // throws.
        res = cipher.doFinal(res.copyOfRange(0, res.size - 10))

        // Bytes 8 to 15 of the decrypted reply must equal the host random sent in the command.
        if (!res.copyOfRange(8, 16).contentEquals(RND_IFD)) {
            throw Exception("BAC Failed")
        }
    }

    fun mac(key: ByteArray, data: ByteArray): ByteArray {
        // A 16-byte key K1||K2 becomes the 24-byte K1||K2||K1, so the final 3DES step uses two
        // distinct keys.
        var tdesKey = key.copyOfRange(0, 8) + key.copyOfRange(8, key.size) + key.copyOfRange(0, 8)
        // A fresh DesMac is built for each call because DesMac keeps its CBC chain in iv between
        // calls.
        var des = DesMac(tdesKey)

        return des.mac(data)
    }

    /**
     * Each full 8-byte block is chained with single DES under the first 8 key bytes. The padded
     * last block is then encrypted with the full 3DES key.
     */
    class DesMac(private val key: ByteArray) {
        private var iv: ByteArray = byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0)

        fun mac(data: ByteArray): ByteArray {
            val inp = ByteArrayInputStream(data)
            val out = ByteArrayOutputStream()

            while (inp.available() >= 8) {
                val N = inp.readNBytes(8)

                out.write(xor(N, iv))

                val toEnc = out.toByteArray()
                iv = Cipher.getInstance("DES/ECB/NoPadding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.copyOfRange(0, 8), "DES")) }.doFinal(toEnc)

                out.reset();
            }

            // The loop leaves 0 to 7 bytes, so padding is always applied. Thirty-two bytes of
            // input leave none, giving an extra block of 0x80 and seven zeros, and 5 leftover
            // bytes get 0x80 and two zeros.
            var remainingData = inp.readAllBytes()

            if (remainingData.size < 8) {
                remainingData += byteArrayOf(0x80.toByte()) + ByteArray(7 - remainingData.size) // pad with 0x80 then zeroes
            }
            out.write(xor(remainingData, iv))

            val paddedData = out.toByteArray()

            // DESede in EDE order with K1||K2||K1 encrypts the block with K1, decrypts it with K2
            // and encrypts it with K1 again.
            return encrypt(paddedData)
        }

        private fun encrypt(data: ByteArray): ByteArray {
            val cipher = Cipher.getInstance("DESede/ECB/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "DESede"))

            return cipher.doFinal(data)
        }

        companion object {
            /**
             * Both arrays must be the same length, or an IllegalArgumentException is thrown.
             */
            private fun xor(a: ByteArray, b: ByteArray): ByteArray {
                if (a.size != b.size) {
                    throw java.lang.IllegalArgumentException("Arrays must have equal length")
                }

                val result = ByteArray(a.size)

                for (i in a.indices) {
                    result[i] = (a[i].toInt() xor b[i].toInt()).toByte()
                }

                return result
            }
        }
    }

    suspend fun getDGGroups() {
        isoDep.connect()

        // These keys from BACKey have their parity adjusted, unlike the keys derived in
        // unlockAndRead.
        val keys = BACKey.convert(bacKey)
        val kEnc = keys.first
        val kMac = keys.second

        // Step 2: Perform BAC (Basic Access Control) Authentication
        val bacAuthSuccess = ISODepAuth.performBACAuthentication(isoDep, kEnc, kMac)

        if (!bacAuthSuccess) {
            println("BAC Authentication failed!")
            return
        }

        // Step 3: Read EF.DG1 (Data Group 1) to get the user's name
        val dg1 = ISODepReader.readDataGroup(isoDep, 1)
        // Each group is read even if an earlier one failed, and a failed select or an exception
        // yields null for that group.
        val dg2 = ISODepReader.readDataGroup(isoDep, 2)
        val dg8 = ISODepReader.readDataGroup(isoDep, 8)
        val dg9 = ISODepReader.readDataGroup(isoDep, 9)
        val dg10 = ISODepReader.readDataGroup(isoDep, 10)
        val dg11 = ISODepReader.readDataGroup(isoDep, 11)
        val dg12 = ISODepReader.readDataGroup(isoDep, 12)
        val dg16 = ISODepReader.readDataGroup(isoDep, 16)

        // The connection is closed before parsing, which works only on the bytes already read.
        isoDep.close()

        val dg2Bitmap = if (dg2 != null) parseDG2ToBitmap(dg2) else null
        val personal = if (dg1 != null) parseTextualDG(dg1) else null
        val dateOfBirth = if (dg8 != null) parseTextualDG(dg8) else null
        val placeOfBirth = if (dg9 != null) parseTextualDG(dg9) else null
        val address = if (dg10 != null) parseTextualDG(dg10) else null
        val personal2 = if (dg11 != null) parseTextualDG(dg11) else null
        val authority = if (dg12 != null) parseTextualDG(dg12) else null
        val countryData = if (dg16 != null) parseTextualDG(dg16) else null

        Timber.d("$personal")
        Timber.d("dateOfBirth: $dateOfBirth")
        Timber.d("placeOfBirth: $placeOfBirth")
        Timber.d("address: $address")
        Timber.d("personal: $personal2")
        Timber.d("authority: $authority")
        Timber.d("countryData: $countryData")
    }

    private fun parseDG2ToBitmap(dg2: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(dg2, 0, dg2.size)
    }

    /**
     * The raw bytes are decoded as UTF-8 exactly as received, with no structure parsing, and only
     * leading and trailing whitespace is removed.
     */
    private fun parseTextualDG(dg: ByteArray): String {
        val charset = Charset.forName("UTF-8") // You can choose the appropriate encoding here.
        return String(dg, charset).trim()
    }
}
