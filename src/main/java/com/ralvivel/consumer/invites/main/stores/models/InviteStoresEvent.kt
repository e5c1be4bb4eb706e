/*
 * The only effect the stores screen emits: a request to show the share bottom sheet.
 */
package com.ralvivel.consumer.invites.main.stores.models

sealed interface InviteStoresEvent {
    data object ShowShareBottomSheet : InviteStoresEvent
}
