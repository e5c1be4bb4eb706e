/*
 * One-shot effects the shop invite menu emits for the UI to perform: a share picker, an intent, a
 * URI, or contact selection.
 */
package com.ralvivel.consumer.invites.main.stores.menu.models

import android.content.Intent
import android.net.Uri

sealed interface InviteShopMenuEvent {
    data class OpenSharePicker(val url: String) : InviteShopMenuEvent
    data class NavigateToIntent(val intent: Intent) : InviteShopMenuEvent
    data class NavigateToUri(val uri: Uri) : InviteShopMenuEvent
    data object NavigateToContactSelection : InviteShopMenuEvent
}
