/*
 * Callback that receives the saved description and the optional chosen GIF.
 */
package com.ralvivel.consumer.recurring.create

import com.giphy.sdk.core.models.Media

interface OnDescriptionListener {
    fun onDescriptionSaved(description: String, media: Media?)
}
