/*
 * Builds a fund's share link from its QR identifier, and renders a fund PDF after loading the
 * image at imageUrl with Coil.
 */
package com.ralvivel.consumer.fundraising

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.ralvivel.commons.tools.PDF
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionDto
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import java.io.File

/**
 * Returns null when the identifier is missing; otherwise returns the string form of the share URI.
 */
fun GroupCollectionDto.getSavingAppLink(): String? {
  val qrCodeData: String? = qrCodeIdentifier?.let {
    val linkFromQrCodeIdentifier =
      LinkHandlerBaseActivity.shareUriDownLoadQrCode(it)
    linkFromQrCodeIdentifier.toString()
  }
  return qrCodeData
}

suspend fun Activity.generatePdfFile(
  title: String,
  imageUrl: String,
  qrCodeIdentifier: String,
  footerText: String?
): File {
  val request = ImageRequest.Builder(this)
    .data(imageUrl)
    .allowHardware(false) // Disable hardware bitmaps.
    .build()

  val imageLoader = ImageLoader(this)

  // A failed load, or a drawable that is not a BitmapDrawable, yields a null bitmap, which is
  // still passed to the PDF generator.
  val drawable = (imageLoader.execute(request) as? SuccessResult)?.drawable
  val bitmap = (drawable as? BitmapDrawable)?.bitmap

  return PDF.generateFile(
    this,
    title, qrCodeIdentifier, bitmap, footerText
  )
}
