/*
 * Events from the QR code screen; the only one, a page scroll, carries the MainPage scrolled to.
 */
package com.ralvivel.consumer.main.presentation.main.models

import com.ralvivel.shared.main.api.models.MainPage

internal sealed interface MainQrCodeEvent {
	data class PageScrolled(val page: MainPage) : MainQrCodeEvent
}
