/*
 * Maps an InvestDocument to a UiDocument, copying only its id and url.
 */
package com.ralvivel.consumer.invest.presentation

import com.ralvivel.consumer.invest.domain.models.UiDocument
import com.ralvivel.consumer.shared.invest.api.model.InvestDocument

internal fun InvestDocument.toUiDocument(): UiDocument = UiDocument(id = this.id, url = this.url)
