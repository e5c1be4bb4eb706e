package com.ralvivel.customer.underage

import java.io.File

/**
 * DownloadSuccess carries the local file shown to the guardian. Signed marks the current request
 * before advancing, while GoNext only advances.
 */
sealed class UnderageTCState {
    data class DownloadSuccess(val file: File) : UnderageTCState()
    data object Signed : UnderageTCState()
    data object GoNext : UnderageTCState()
    data object Error : UnderageTCState()
}
