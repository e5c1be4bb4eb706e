/*
 * Pairs a display text with the DocumentType it stands for, so a chosen entry yields its type
 * directly.
 */
package com.ralvivel.consumer.periodicreview.presentation.uploaddocument.model

import com.ralvivel.consumer.models.signup.DocumentType

data class DocumentTypeItem(val text: String, val type: DocumentType)
