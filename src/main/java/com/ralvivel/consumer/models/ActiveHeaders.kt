/*
 * Names of custom HTTP headers for location, real location, OS, app version, language, QR code
 * type, response type and required-actions version.
 */
package com.ralvivel.consumer.models

object ActiveHeaders {
	/**
	 * Being const, these can be used as annotation arguments.
	 */
	const val xLat = "x-ralvivel-lat"
	const val xLon = "x-ralvivel-lon"
	const val xRealLat = "x-ralvivel-rlat"
	const val xRealLon = "x-ralvivel-rlon"
	const val xOsName = "x-ralvivel-os"
	const val xOsVersion = "x-ralvivel-osv"
	const val xAppVersion = "x-ralvivel-appv"
	const val xLanguage = "x-ralvivel-lang"
	const val xQrCodeType  = "x-ralvivel-qrcodetype"
	const val xResponseType = "x-ralvivel-response-type"
	const val xRequiredActionsVersion = "x-ralvivel-required-actions-version"
}
