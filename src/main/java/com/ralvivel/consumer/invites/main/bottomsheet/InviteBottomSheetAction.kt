/*
 * Events the invite bottom sheet sends to InviteBottomSheetViewModel.onUser, which routes each one
 * to a single handler.
 */
package com.ralvivel.consumer.invites.main.bottomsheet

sealed interface InviteBottomSheetAction {
    object LoadData : InviteBottomSheetAction
    data object InviteFriendsClicked : InviteBottomSheetAction
    data object InviteStoresClicked : InviteBottomSheetAction
    data object CountdownViewed : InviteBottomSheetAction
}
