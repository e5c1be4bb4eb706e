/*
 * Holds byte-array constants shared by the passport NFC code.
 */
package com.ralvivel.customer.fastsignup.nfc

object EacConstants {
  val M_AUTH = byteArrayOf()
  val BAC_ENC = byteArrayOf(0, 0, 0, 1)
  val BAC_MAC = byteArrayOf()
}
