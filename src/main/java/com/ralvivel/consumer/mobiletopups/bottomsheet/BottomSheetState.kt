/*
 * Empty sealed base for bottom sheet states, with no members.
 */
package com.ralvivel.consumer.mobiletopups.bottomsheet

sealed class BottomSheetState
