/*
 * Builds a full-width category row on top of ActionItem, with a category icon at the start and a
 * chevron at the end. It passes the title and click handler straight through and gives no
 * subtitle, so the subtitle parameter keeps its null default. Each icon passes the same drawable
 * as both the selected and placeholder image.
 */
package com.ralvivel.consumer.stores.search.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun CategoryActionItem(
    title: String, onClick: () -> Unit
) {
    ActionItem(
        modifier = Modifier.fillMaxWidth(),
        leadingIcon = {
            DelayedLoadingImage(
                selectedImageRes = R.drawable.ic_category,
                placeholderRes = R.drawable.ic_category
            )
        }, title = title, trailingIcon = {
            DelayedLoadingImage(
                selectedImageRes = R.drawable.ic_chevron,
                placeholderRes = R.drawable.ic_chevron
            )
        }, onClick = onClick
    )
}

/**
 * The preview passes an empty trailing lambda as onClick, so tapping the row does nothing.
 */
@Preview(showBackground = true)
@Composable
private fun CategoryActionItemPreview() {
    SatisTheme {
        CategoryActionItem(
            title = "Category Name"
        ) { }
    }
}
