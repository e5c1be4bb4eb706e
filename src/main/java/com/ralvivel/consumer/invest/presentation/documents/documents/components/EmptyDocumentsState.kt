/*
 * Shows the placeholder for an empty documents list: an image, a title and a description, stacked
 * and centred horizontally in a full-size column. A private preview wraps it in the app theme.
 */
package com.ralvivel.consumer.invest.presentation.documents.documents.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun EmptyDocumentsState() {
    // The scroll state is remembered across recompositions, so the content can scroll when it is
    // taller than the screen. The horizontal spacing_12 padding narrows the lines of the centred
    // text.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dimensionResource(R.dimen.spacing_12))
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The drawable comes from the invest module's own R, while the text, spacing and
        // dimensions come from the shared resources R. The image has no content description.
        Image(
            painter = painterResource(com.ralvivel.consumer.invest.R.drawable.img_no_documents),
            contentDescription = null
        )
        // The spacing_4 gap separates the image from the title, and a smaller spacing_2 gap below
        // joins the title to its description.
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
        Text(
            text = stringResource(R.string.generic_no_document),
            modifier = Modifier.maestroTag("generic_no_document"),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.titleMedium
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
        Text(
            text = stringResource(R.string.plans_no_document_description),
            modifier = Modifier.maestroTag("plans_no_document_description"),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.bodySmall
        )
    }
}

/**
 * Wraps the component in SatisTheme so that the SatisTheme.typography styles it reads have values
 * to resolve against.
 */
@Composable
private fun EmptyDocumentsStatePreview() {
    SatisTheme {
        EmptyDocumentsState()
    }
}
