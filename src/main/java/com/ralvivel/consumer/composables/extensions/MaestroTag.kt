package com.ralvivel.consumer.composables.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Tags the element for Maestro UI flows: the tag, prefixed with `maestro:id:` as
 * [com.ralvivel.customer.domain.MobileMaestroTags] describes, is exposed as a resource id.
 */
fun Modifier.maestroTag(tag: String): Modifier =
    semantics { testTagsAsResourceId = true }.testTag("maestro:id:$tag")
