/*
 * Holds fixed string tags for the export feedback sheet. There are titles and subtitles for the
 * preparing, expired and not-ready states, plus a button tag used only in the expired state.
 */
package com.ralvivel.shared.profile.domain

object ProfileMaestroTags {

    const val EXPORT_FEEDBACK_SHEET_CONTENT_TITLE_PREPARING = "preparing_your_file_title"
    const val EXPORT_FEEDBACK_SHEET_CONTENT_TITLE_EXPIRED = "file_expired_title"
    const val EXPORT_FEEDBACK_SHEET_CONTENT_TITLE_NOT_READY = "document_not_ready_title"
    const val EXPORT_FEEDBACK_SHEET_CONTENT_TEXT_SUBTITLE_PREPARING = "preparing_your_file_subtitle"
    const val EXPORT_FEEDBACK_SHEET_CONTENT_TEXT_SUBTITLE_EXPIRED = "file_expired_subtitle"
    const val EXPORT_FEEDBACK_SHEET_CONTENT_TEXT_SUBTITLE_NOT_READY = "document_not_ready_subtitle"
    /**
     * Only the expired state has an action-button tag; the preparing and not-ready states define
     * just a title and a subtitle.
     */
    const val EXPORT_FEEDBACK_SHEET_ACTIONS_BUTTON_EXPIRED = "file_expired_button"
}
