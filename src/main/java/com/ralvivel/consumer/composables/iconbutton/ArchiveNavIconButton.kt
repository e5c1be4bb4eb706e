package com.ralvivel.consumer.composables.iconbutton

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.ralvivel.consumer.resources.R

/**
 * The top bar's archive action: the 24 archive drawable in the ambient content color.
 */
@Composable
fun ArchiveNavIconButton(onArchiveClicked: () -> Unit) =
    IconButton(onClick = onArchiveClicked) {
        Icon(painterResource(R.drawable.ic_archive_24), contentDescription = "archive")
    }
