/*
 * Declares a request code constant visible only inside this file.
 */
package com.ralvivel.consumer.main.presentation.qrcode.scanner

private const val CAMERA_PERMISSION_REQUEST_CODE = 1001
