/*
 * Renders a loyalty card's code into bitmaps stored on the card itself, choosing the ZXing format
 * from the card's encodeType string.
 */
package com.ralvivel.commons

import com.google.zxing.BarcodeFormat
import com.ralvivel.consumer.extensions.buildBarcodeBitmap
import com.ralvivel.consumer.extensions.buildQrCodeBitmap
import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.extensions.roundCornerImage
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCard

val LoyaltyCard.barcodeFormat: BarcodeFormat
	get() {
		// An unknown or null encodeType falls back to CODE_128.
		return when(this.encodeType){
			"CODE_128"-> BarcodeFormat.CODE_128
			"EAN_8"-> BarcodeFormat.EAN_8
			"UPC_A"-> BarcodeFormat.UPC_A
			"UPC_E"-> BarcodeFormat.UPC_E
			"QR_CODE"-> BarcodeFormat.QR_CODE
			"CODE_39"-> BarcodeFormat.CODE_39
			"EAN_13"-> BarcodeFormat.EAN_13
			else -> BarcodeFormat.CODE_128
		}
	}

fun LoyaltyCard.generateBarcode(){

	// An empty or null code leaves barcode unchanged.
	if (!code.isNullOrEmpty()) {
		barcode = buildBarcodeBitmap(
			text = code,
			width = 300.dp,
			height = 120.dp,
			format = barcodeFormat
		)
	}

}

/**
 * Writes to barcode, the same field generateBarcode uses, so whichever of the two runs last wins.
 */
fun LoyaltyCard.generateQrcode(width: Int = 250, height: Int = 250){

	if (!code.isNullOrEmpty()) {
		barcode = buildQrCodeBitmap(
			text = code,
			width = width.dp,
			height = height.dp
		)
	}

}

/**
 * Fills barcodeExpanded with a rounded-corner image of radius 12. QR codes get a 240 square
 * through dp, while other formats are drawn at 700x303 passed directly.
 */
fun LoyaltyCard.generateBitmapCode(){

	barcodeExpanded= if (encodeType=="QR_CODE"){
		roundCornerImage(buildQrCodeBitmap(
			text = this.code,
			width = 240.dp,
			height = 240.dp
		), "", 12F)
	}else {
		roundCornerImage(buildBarcodeBitmap(
			text = this.code,
			width = 700,
			height = 303,
			format = barcodeFormat
		), "", 12F)
	}

}
