package com.ralvivel.consumer.models.pagopa

import com.ralvivel.consumer.models.attribute.CustomColor

/**
 * Exposes the shared CustomColor palette to this module only.
 */
internal val carColors = CustomColor.colorList
